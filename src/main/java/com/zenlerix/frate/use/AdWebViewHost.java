/*
 * The page receives events by name, with a raw, untyped parameter Map.
 */
package com.zenlerix.frate.use;

import java.util.Map;

/** Hands named events with their parameters to an ad web view's page. */
public interface AdWebViewHost {
    void dispatchEvent(String name, Map params);
}
