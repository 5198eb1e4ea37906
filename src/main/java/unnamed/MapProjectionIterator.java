/*
 * Iterator over map entries that yields each entry's key in mode 0 and its value in mode 1. The
 * single-iterator constructor expects the delegate to produce Map.Entry objects. The
 * MultimapCollection constructor takes the entry iterator of the projection's source map.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public final class MapProjectionIterator extends UnmodifiableIterator {
  public final int mode;
  public final UnmodifiableIterator<?> delegate;

  public MapProjectionIterator(UnmodifiableIterator<?> delegate) {
    this.mode = 0;
    this.delegate = delegate;
  }

  public MapProjectionIterator(MultimapCollection projection) {
    this.mode = 1;
    this.delegate = (((ImmutableMapBase) projection.source)).entrySet().unmodifiableIterator();
  }

  @Override
  public boolean hasNext() {
    // Both modes defer straight to the delegate, so exhaustion follows the underlying entries.
    switch (this.mode) {
      case 0:
      default:
        return this.delegate.hasNext();
    }
  }

  @Override
  public Object next() {
    switch (this.mode) {
      case 0:
        return ((Map.Entry) delegate.next()).getKey();
      default:
        return ((Map.Entry) delegate.next()).getValue();
    }
  }

}
