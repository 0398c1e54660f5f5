package com.zenlerix.frate.use;

/** A message or its builder. */
public interface LiteMessageOrBuilder {
}
