/*
 * A single-method test that says whether a value matches.
 */
package com.zenlerix.frate.use;

public interface Predicate<T>{

    boolean evaluate(T t);
}
