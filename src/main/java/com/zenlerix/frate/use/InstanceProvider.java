package com.zenlerix.frate.use;

/** The same thing as ValueProvider, under the name the ad factories use. */
public interface InstanceProvider<T> extends ValueProvider<T> {
}
