/*
 * A HashMap that also records its keys in first-insertion order in a list. Every overridden
 * mutator keeps that list in step, and the list is created lazily on first use.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderedHashMap<E, F> extends HashMap<E, F> {
  public List orderedKeys;

  public List<E> getOrderedKeys() {
    if (orderedKeys == null) {
      orderedKeys = CollectionUtil.newArrayList();
    }
    return orderedKeys;
  }

  @Override
  public F put(E key, F value) {
    if (orderedKeys == null) {
      orderedKeys = CollectionUtil.newArrayList();
    }
    // Keys already present keep their position; only the value is replaced.
    if (!containsKey(key)) {
      orderedKeys.add(key);
    }
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<? extends E, ? extends F> map) {
    if (orderedKeys == null) {
      orderedKeys = CollectionUtil.newArrayList();
    }

    List lists = orderedKeys;
    Set<? extends E> keySet = map.keySet();
    for (E key : keySet) {
      // New keys are recorded before super.putAll, since containsKey would be true for them
      // afterwards.
      if (!containsKey(key)) {
        lists.add(key);
      }
    }

    super.putAll(map);
  }

  @Override
  public F remove(Object key) {
    getOrderedKeys().remove(key);
    return super.remove(key);
  }

  @Override
  public void clear() {
    getOrderedKeys().clear();
    super.clear();
  }
}
