/*
 * Holds one integer identifier, assigned once in the static initializer.
 */
package com.zenlerix.frate.use;

public final class LayoutIds {

    public static final int layoutId;

    static {
        layoutId = 2131755199;
    }

}
