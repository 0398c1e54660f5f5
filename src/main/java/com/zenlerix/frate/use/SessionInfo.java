package com.zenlerix.frate.use;

/** Session information a ComponentHolder holds. */
public interface SessionInfo {
}
