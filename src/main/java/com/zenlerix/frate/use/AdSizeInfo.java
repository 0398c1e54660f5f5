package com.zenlerix.frate.use;

/** Size information of an ad web view. */
public interface AdSizeInfo {
}
