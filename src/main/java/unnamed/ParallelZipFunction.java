/*
 * Two-argument fj function that zips two sequences element by element with the stored zipper,
 * evaluating in parallel under the given Strategy. It returns whatever parZipWith yields for that
 * sequence type. Arguments that are not the List or Array type expected for the kind throw
 * ClassCastException.
 */
package unnamed;

import fj.F2;
import fj.control.parallel.Strategy;
import fj.data.Array;
import fj.data.List;

public final class ParallelZipFunction implements F2 {
   public final int kind;
   public final Strategy strategy;
   public final F2 zipper;

   public ParallelZipFunction(Strategy strategy, F2 zipper, int kind) {
      this.kind = kind;
      this.strategy = strategy;
      this.zipper = zipper;
   }

   // Kind 0 zips lists, any other kind zips arrays.
   @Override
   public final Object f(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            List firstList = (List)first;
            List secondList = (List)second;
            return this.strategy.parZipWith(this.zipper, firstList, secondList);
         }
         default: {
            Array firstArray = (Array)first;
            Array secondArray = (Array)second;
            return this.strategy.parZipWith(this.zipper, firstArray, secondArray);
         }
      }
   }
}
