/*
 * Prism built from a function that returns an Either, plus a reverse function. The right side of
 * the Either is the focus: getOption keeps only the right, and getOrModify returns the Either as
 * is.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.Option;
import fj.data.optic.PPrism;

public final class EitherPrism extends PPrism {
   public final F getFunction;
   public final F reverseFunction;

   public EitherPrism(F getFunction, F reverseFunction) {
      this.getFunction = getFunction;
      this.reverseFunction = reverseFunction;
   }

   @Override
   public final Option getOption(Object source) {
      Either e = (Either)this.getFunction.f(source);
      // A left result becomes an empty Option, and the left's contents are dropped.
      return e.right().toOption();
   }

   @Override
   public final Either getOrModify(Object source) {
      return (Either)this.getFunction.f(source);
   }

   @Override
   public final Object reverseGet(Object focus) {
      return this.reverseFunction.f(focus);
   }
}
