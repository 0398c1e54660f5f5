/*
 * Maps a remote binder object to its local interface, with both typed as plain Object.
 */
package com.zenlerix.frate.use;

/** Turns a remote object (a binder) into its local interface. */
public interface RemoteConverter {
    Object convert(Object obj);
}
