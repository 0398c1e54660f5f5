/*
 * Contract for turning a string into a hash held in a byte array.
 */
package com.zenlerix.frate.use;

/** Hashes a string to bytes. */
public interface StringHasher {
    byte[] hash(String text);
}
