/*
 * Set view over a wrapped collection that holds the mutex while it computes equals and hashCode,
 * so that neither reads the set while another synchronized call changes it.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public class SynchronizedSetWrapper
extends SynchronizedCollectionWrapper
implements Set {

  public SynchronizedSetWrapper(Object obj, Object localObject) {
    super(obj, localObject);
  }

  @Override
  public boolean equals(Object obj) {
    // The identity check runs before taking the lock, so comparing the wrapper to itself never
    // locks.
    if (obj == this) {
      return true;
    }
    synchronized (mutex) {
      return asSet().equals(obj);
    }
  }

  @Override
  public final int hashCode() {
    synchronized (mutex) {
      return asSet().hashCode();
    }
  }

  /**
   * Casts the wrapped delegate to a Set, and delegate returns the same object.
   */
  public Set asSet() {
    return (Set) delegate;
  }

  @Override
  public Collection delegate() {
    return asSet();
  }
}
