/*
 * Hands out one AtomicReference per string key. Each one starts empty on first request and is
 * reused afterwards.
 */
package com.zenlerix.frate.use;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceMap<T> {

  public final Map<String, AtomicReference<T>> map = new HashMap<String, AtomicReference<T>>();

  public final AtomicReference<T> getReference(String key) {
    // The lock makes the check and the insert one step, so concurrent first calls for a key share
    // one holder.
    synchronized (this) {
      if (!map.containsKey(key)) {
        AtomicReference<T> reference = new AtomicReference<>();
        map.put(key, reference);
      }
      return map.get(key);
    }
  }
}
