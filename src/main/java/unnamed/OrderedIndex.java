package unnamed;

/**
 * Keeps track of both an index and an order. Order has higher priority over the index.
 */
public final class OrderedIndex implements Comparable {
  public int order;
  public int index;

  @Override
  public final int compareTo(final Object o) {
    OrderedIndex other = (OrderedIndex) o;
    // Order decides first, and index breaks ties. Example: (order 1, index 5) sorts before (order
    // 2, index 0).
    if (order != other.order)
      return order - other.order;
    else
      return index - other.index;
  }

  @Override
  public final String toString() {
    return StringBuilderHelper.appendAndBuild(
        new StringBuilder("Order{order=").append(order).append(", index="), index, '}');
  }
}
