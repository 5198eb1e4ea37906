/*
 * Prism built from a function that returns an Option, plus a reverse function. getOption returns
 * that Option, getOrModify turns it into an Either, and reverseGet applies the reverse function.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.Option;
import fj.data.optic.PPrism;

public final class OptionPrism extends PPrism {
   public final F getFunction;
   public final F reverseFunction;

   public OptionPrism(F getFunction, F reverseFunction) {
      this.getFunction = getFunction;
      this.reverseFunction = reverseFunction;
   }

   @Override
   public final Option getOption(Object source) {
      return (Option)this.getFunction.f(source);
   }

   @Override
   public final Either getOrModify(Object source) {
      // An empty Option gives Left holding the original source, and a present value gives Right of
      // that value. On a miss the caller gets its input back.
      Either result = (Either)((Option)this.getFunction.f(source)).option(Either.left(source), Either.right_());
      return result;

   }

   @Override
   public final Object reverseGet(Object focus) {
      return this.reverseFunction.f(focus);
   }
}
