/*
 * Reverse-order view of another ImmutableList. Index i maps to size - 1 - i in the forward list,
 * and reversing the view again returns the forward list itself.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

public final class ReversedImmutableList extends ImmutableList{
  public final transient ImmutableList forwardList;

  public ReversedImmutableList(ImmutableList backingList) {
    this.forwardList = backingList;
  }

  @Override
  public final boolean contains(Object object) {
    return this.forwardList.contains(object);
  }

  @Override
  public final boolean isPartialView() {
    return this.forwardList.isPartialView();
  }

  /***
   * Returns a view of this immutable list in the reverse order. For example,
   * {@code ImmutableList.of(1, 2, 3).reverse()} is equivalent to {@code
   * ImmutableList.of(3, 2, 1)}.
   */
  @Override
  public final ImmutableList reverse() {
    return forwardList;
  }

  @Override
  public final int indexOf(Object object) {
    // The first match in reverse order is the last match in forward order; e.g. in forward [a, b,
    // a], lastIndexOf(a) is 2, which gives 3 - 1 - 2 = 0.
    int index = forwardList.lastIndexOf(object);
    return index >= 0 ? size() - 1 - index : -1;
  }

  @Override
  public final UnmodifiableIterator iterator() {
    return super.iterator();
  }

  @Override
  public final int lastIndexOf(Object object) {
    // Mirrors indexOf: the first forward match becomes the last reverse match.
    int index = forwardList.indexOf(object);
    return index >= 0 ? size() - 1 - index : -1;
  }

  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    // A reverse range [from, to) covers forward [size - to, size - from); e.g. with size 5,
    // subList(1, 3) takes forward indexes 2 and 3 and reverses them into reverse indexes 1 and 2.
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
    return forwardList
        .subList(size() - toIndex, size() - fromIndex)
        .reverse();
  }

  @Override
  public final Object get(int index) {
    // Checked against this view's size, so the failure reports the caller's index rather than the
    // mirrored one.
    Preconditions.checkElementIndex(index, size());
    return forwardList.get(size() - 1 - index);
  }

  @Override
  public final int size() {
    return forwardList.size();
  }
}
