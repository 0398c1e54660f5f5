/*
 * A one-method check that maps any int to valid or not.
 */
package com.zenlerix.frate.use;

/** Tells whether a number stands for a constant of an enum. */
public interface EnumVerifier {
    boolean isValid(int number);
}
