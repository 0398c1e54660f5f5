/*
 * Returns the shared immutable empty map and ignores the given MapProvider.
 */
package com.zenlerix.frate.use;

import java.util.Collections;
import java.util.Map;

public final class MapFactory {

    public static Map emptyMap(MapProvider type) {
        return Collections.emptyMap();
    }
}
