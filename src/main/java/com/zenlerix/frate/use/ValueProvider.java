/*
 * Generic source of values read through get; implementations decide whether each call gives a
 * fresh value.
 */
package com.zenlerix.frate.use;

/** Gives a value on each call of get(). */
public interface ValueProvider<T> {
    T get();
}
