package unnamed;

import java.util.Comparator;

/**
 * An {@code Iterable} whose elements come in the order of its {@link #comparator()}.
 *
 * @param <T> the element type
 */
public interface SortedIterable<T> extends Iterable<T> {

  /**
   * This comparator fixes the iteration order of the elements.
   */
  Comparator<? super T> comparator();
}
