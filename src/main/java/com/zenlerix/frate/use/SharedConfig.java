package com.zenlerix.frate.use;

/** The app's shared configuration; SingletonHolder keeps its one instance. */
public final class SharedConfig {
}
