/*
 * Empty final class with no fields or methods.
 */
package com.zenlerix.frate.use;

public final class Placeholder2 {}
