/*
 * An iterator view that maps each element of the wrapped iterator as it is read. Mode 0 yields the
 * function's result; any other mode yields an immutable entry pairing the original element with
 * that result.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Iterator;

public final class TransformingIterator extends AbstractIteratorView {
   public final Function function;
   public final int mode;

   public TransformingIterator(Iterator iterator, Function function, int mode) {
      super(iterator);
      this.mode = mode;
      this.function = function;
   }

   @Override
   public final Object transform(Object element) {
      switch(this.mode) {
      case 0:
         return this.function.apply(element);
      default:
         return Maps.immutableEntry(element, this.function.apply(element));
      }
   }
}
