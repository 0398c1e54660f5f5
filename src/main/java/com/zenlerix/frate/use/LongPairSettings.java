/*
 * Two long settings stored as a serialized map under keys 0 and 1, both -1 when parsing returns
 * null; toMap writes them back under the same keys.
 */
package com.zenlerix.frate.use;

import java.util.HashMap;

public final class LongPairSettings extends SerializedMap<Integer, Long> {
    public long first;
    public long second;

    public LongPairSettings(String data) {
        this.first = -1L;
        this.second = -1L;
        // A non-null parsed map must hold Long values under both keys, since each is unboxed into
        // a long field.
        HashMap map = SerializedMap.parse(data);
        if (map != null) {
            first = (Long) map.get(0);
            second = (Long) map.get(1);
        }
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, first);
        map.put(1, second);
        return map;
    }
}
