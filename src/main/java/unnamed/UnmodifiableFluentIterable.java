/*
 * FluentIterable over another Iterable whose iterators reject remove, because each one is wrapped
 * by Iterators.unmodifiableIterator; toString delegates to the wrapped iterable.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class UnmodifiableFluentIterable<E> extends FluentIterable<E> {
  public final Iterable<E> iterable;

  public UnmodifiableFluentIterable(Iterable<E> iterable) {
    this.iterable = iterable;
  }

  @Override
  public Iterator<E> iterator() {
    return Iterators.unmodifiableIterator((this.iterable).iterator());
  }

  @Override
  public String toString() {
    return (this.iterable).toString();
  }
}
