/*
 * Adapts a plain Comparator to Guava's Ordering: compare, equals, hashCode and toString all
 * delegate to the wrapped comparator, so two instances wrapping equal comparators are equal and
 * hash alike.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering<T> extends Ordering<T> implements Serializable {
  public final Comparator<T> comparator;

  public ComparatorOrdering(Comparator<T> comparator) {
    // A null comparator fails here with NullPointerException instead of on the first compare.
    this.comparator = Preconditions.checkNotNull(comparator);
  }

  @Override
  public int compare(T a, T b) {
    return comparator.compare(a, b);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ComparatorOrdering) {
      ComparatorOrdering<?> that = (ComparatorOrdering<?>) object;
      return this.comparator.equals(that.comparator);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return comparator.hashCode();
  }

  @Override
  public String toString() {
    return comparator.toString();
  }

}
