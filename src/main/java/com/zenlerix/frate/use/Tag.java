/*
 * Marker interface that declares no methods.
 */
package com.zenlerix.frate.use;

public interface Tag {}
