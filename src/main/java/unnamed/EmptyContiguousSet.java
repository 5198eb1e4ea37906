/*
 * Represents a ContiguousSet with no elements over a given discrete domain. Every query answers as
 * empty: size 0, contains false, iterators taken from EmptyIterators.EMPTY, and each subset or
 * intersection returns this same instance. first, last and both range methods throw
 * NoSuchElementException because an empty set has no bounds.
 */
package unnamed;

import com.google.common.collect.BoundType;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;
import java.util.Set;

/**
 * An empty contiguous set.
 */
public final class EmptyContiguousSet extends ContiguousSet<Comparable<?>> {

  public EmptyContiguousSet(DiscreteDomain<Comparable<?>> domain) {
    super(domain);
  }

  @Override
  public Comparable<?> first() {
    throw new NoSuchElementException();
  }

  @Override
  public Comparable<?> last() {
    throw new NoSuchElementException();
  }

  @Override
  public int size() {
    return 0;
  }

  @Override
  public ContiguousSet<Comparable<?>> intersection(ContiguousSet<Comparable<?>> other) {
    // Intersecting with anything stays empty, so no new set is built.
    return this;
  }

  @Override
  public Range<Comparable<?>> range() {
    throw new NoSuchElementException();
  }

  @Override
  public Range<Comparable<?>> range(BoundType lowerBoundType, BoundType upperBoundType) {
    throw new NoSuchElementException();
  }

  @Override
  public boolean contains(Object object) {
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public UnmodifiableIterator<Comparable<?>> iterator() {
    // Casting through UnmodifiableIterator<?> lets the shared EmptyIterators.EMPTY value be
    // returned as this element type; the compiler cannot check that, hence the suppressed warning.
    return (UnmodifiableIterator<Comparable<?>>) (UnmodifiableIterator<?>) EmptyIterators.EMPTY;
  }

  @SuppressWarnings("unchecked")
  @Override
  public UnmodifiableIterator<Comparable<?>> descendingIterator() {
    return (UnmodifiableIterator<Comparable<?>>) (UnmodifiableIterator<?>) EmptyIterators.EMPTY;
  }

  @Override
  public boolean e() {
    return false;
  }

  @Override
  public ImmutableSortedSet<Comparable<?>> k() {
    // Returns an empty sorted set under reversed natural ordering instead of this set.
    return ImmutableSortedSet.emptySet(Ordering.natural().reverse());
  }

  @Override
  public ContiguousSet<Comparable<?>> m(Comparable<?> toElement, boolean inclusive) {
    // m, n and o all return this, since any bounded slice of an empty set is empty whatever the
    // bounds.
    return this;
  }

  @Override
  public ContiguousSet<Comparable<?>> n(Comparable<?> fromElement, boolean fromInclusive,
      Comparable<?> toElement, boolean toInclusive) {
    return this;
  }

  @Override
  public ContiguousSet<Comparable<?>> o(Comparable<?> fromElement, boolean inclusive) {
    return this;
  }

  @Override
  public ImmutableList<Comparable<?>> asList() {
    return ImmutableList.of();
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public String toString() {
    return "[]";
  }

  @Override
  public boolean equals(Object object) {
    // Equal to any empty Set, such as an empty HashSet, and unequal to non-Set objects such as an
    // empty List.
    if (object instanceof Set) {
      Set<?> that = (Set<?>) object;
      return that.isEmpty();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 0 is the hash of a set with no elements, keeping hashCode consistent with equals against
    // other empty sets.
    return 0;
  }

}
