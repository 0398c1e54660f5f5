/*
 * Hands out the JDK's shared immutable empty map, so callers cannot add headers to it.
 */
package com.zenlerix.frate.use;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Response header maps of data sources. */
public final class HeaderMaps {

    public static Map<String, List<String>> empty() {
        return Collections.emptyMap();
    }
}
