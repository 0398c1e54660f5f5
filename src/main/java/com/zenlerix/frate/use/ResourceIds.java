/*
 * Holds three int constants, which are inlined into callers at compile time.
 */
package com.zenlerix.frate.use;

public final class ResourceIds {
    public static final int firstId = 2131492951;
    public static final int secondId = 2131492953;
    public static final int thirdId = 2131492954;
}
