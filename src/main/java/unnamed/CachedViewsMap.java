/*
 * Lazily builds and caches the three collection views of an AbstractMap. Subclasses must supply
 * the entry set, while the key and value views default to KeySetView2 and ValuesView wrappers
 * around this map. Each accessor creates its view on the first call and returns that same instance
 * on every later call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class CachedViewsMap<K, V> extends AbstractMap<K, V> {
  /**
   * These caches are transient, so they start null again after deserialization and are rebuilt on
   * demand.
   */
  public transient Set entrySetCache;
  public transient Set keySetCache;
  public transient Collection valuesCache;

  public abstract Set createEntrySet();

  public Set createKeySet() {
    return new KeySetView2(this);
  }

  public Collection createValues() {
    return new ValuesView(this);
  }

  @Override
  public final Set entrySet() {
    Set s = this.entrySetCache;
    if (s == null) {
      s = createEntrySet();
      this.entrySetCache = s;
    }
    return s;
  }

  @Override
  public Set keySet() {
    Set s = this.keySetCache;
    if (s == null) {
      s = createKeySet();
      this.keySetCache = s;
    }
    return s;
  }

  @Override
  public Collection values() {
    Collection collection = this.valuesCache;
    if (collection == null) {
      collection = createValues();
      this.valuesCache = collection;
    }
    return collection;
  }
}
