package com.zenlerix.frate.use;

/** The kind of map that MapFactory.emptyMap is asked for. */
public interface MapProvider {
}
