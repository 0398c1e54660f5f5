/*
 * A token type with a private constructor, so outside code can pass only null.
 */
package com.zenlerix.frate.use;

/** Marks a builder's constructor as the message runtime's own; it is passed as null. */
public final class BuilderToken {
    private BuilderToken() {
    }
}
