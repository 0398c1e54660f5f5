package com.zenlerix.frate.use;

/** Request information a ComponentHolder holds. */
public interface RequestInfo {
}
