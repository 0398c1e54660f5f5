package com.zenlerix.frate.use;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceMap<T> {

  public final Map<String, AtomicReference<T>> map = new HashMap<String, AtomicReference<T>>();

  /**
   * Returns the same AtomicReference for a key each time, creating an empty one on first request.
   * A null key is accepted like any other.
   */
  public final AtomicReference<T> getReference(String str) {
    synchronized (this) {
      if (!map.containsKey(str)) {
        AtomicReference<T> reference = new AtomicReference<>();
        map.put(str, reference);
      }
      return map.get(str);
    }
  }
}
