package com.zenlerix.frate.use;

/** The listener paired with the background executor while the experimental one is off. */
public interface StandardListener {
}
