package com.zenlerix.frate.use;

/** Information about the ad an ad web view shows. */
public interface AdInfo {
}
