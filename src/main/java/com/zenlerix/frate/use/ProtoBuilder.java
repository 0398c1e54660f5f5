/*
 * Holds the default message instance that a builder begins from; B is the builder's own type.
 */
package com.zenlerix.frate.use;

/** A message builder: it starts from its message type's default instance. */
public abstract class ProtoBuilder<M, B extends ProtoBuilder<M, B>> {
    public final M defaultInstance;

    protected ProtoBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
