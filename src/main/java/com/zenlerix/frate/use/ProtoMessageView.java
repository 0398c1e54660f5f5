package com.zenlerix.frate.use;

/** The same thing as LiteMessageOrBuilder, under the name the config builder uses. */
public interface ProtoMessageView extends LiteMessageOrBuilder {
}
