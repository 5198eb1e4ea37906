/*
 * Shows a backing list in reverse without copying it, so changes through either list appear in the
 * other. Element accessors map index i to size-1-i. Insertion points, iterator starts and sublist
 * bounds use reversePosition instead, which maps gap position p to size-p.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** List view with elements reversed. */
public class ReversedList3<T> extends AbstractList<T> {

  public final List<T> list;

  public ReversedList3(List<T> list) {
    this.list = Preconditions.checkNotNull(list);
  }

  /**
   * Returns the position in the original list that corresponds to the given position in this list.
   *
   * @throws IndexOutOfBoundsException if {@code 0 <= index <= size()} is not true */
  public final int reversePosition(int index) {
    int size = this.size();
    Preconditions.checkPositionIndex(index, size);
    // Positions are gaps between elements. For size 3, position 0, before the first reversed
    // element, maps to 3, the end of the backing list.
    return size - index;
  }

  @Override
  public final void add(int index, T element) {
    // For backing [a,b,c], adding x at position 0 inserts at backing index 3. The backing list
    // becomes [a,b,c,x] and the view becomes [x,c,b,a].
    list.add(reversePosition(index), element);
  }

  @Override
  public final void clear() {
    list.clear();
  }

  @Override
  public final T get(int index) {
    int size = list.size();
    Preconditions.checkElementIndex(index, size);
    return list.get(size - 1 - index);
  }

  @Override
  public final Iterator<T> iterator() {
  	return this.listIterator();
  }

  @Override
  public final ListIterator<T> listIterator(int index) {
    int start = reversePosition(index);
    final ListIterator<T> forwardIterator = list.listIterator(start);

    return new ReversedListIterator(this, forwardIterator);
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    subList(fromIndex, toIndex).clear();
  }

  @Override
  public final T remove(int index) {
    int size = list.size();
    Preconditions.checkElementIndex(index, size);
    return list.remove(size - 1 - index);
  }

  @Override
  public final T set(int index, T element) {
    int size = list.size();
    Preconditions.checkElementIndex(index, size);
    return list.set(size - 1 - index, element);
  }

  @Override
  public final int size() {
    return list.size();
  }

  @Override
  public final List<T> subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
    // For size 5, a view sublist from 1 to 3 maps to backing positions 2 to 4. Those are backing
    // indices 2 and 3, reversed again to match the view's order.
    return Lists.reverse(list.subList(reversePosition(toIndex), reversePosition(fromIndex)));
  }
}
