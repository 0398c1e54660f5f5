package com.zenlerix.frate.use;

/** The same thing as ValueFactory, under the name the ad factories use. */
public interface ProviderFactory<T> extends ValueFactory<T>, InstanceProvider<T> {
}
