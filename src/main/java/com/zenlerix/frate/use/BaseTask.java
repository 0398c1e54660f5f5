/*
 * Holds a protected int type that subclasses set; it reads 0 until they do.
 */
package com.zenlerix.frate.use;

/** A task whose result goes to a WebActionListener; its type tells what came of it. */
public abstract class BaseTask {
    protected int type;

    public int getType() {
        return type;
    }
}
