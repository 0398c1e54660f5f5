/*
 * A single-method contract; recycle takes no arguments and returns nothing.
 */
package com.zenlerix.frate.use;

/** A resource that gives back what it holds when recycled. */
public interface RecyclableResource<T> {
    void recycle();
}
