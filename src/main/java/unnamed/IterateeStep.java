/*
 * Iteratee step holding one input element. Kind 0 finishes with the pair's first value and keeps
 * el as the remaining input. Other kinds pass el to a continuation function and return the next
 * step.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.data.Iteratee;

public final class IterateeStep implements F {
   public final int kind;
   public final Iteratee.Input el;

   public IterateeStep(Iteratee.Input el, int kind) {
      this.kind = kind;
      this.el = el;
   }

   @Override
   public final Object f(Object a) {
      switch(this.kind) {
      case 0:
         P2 pair = (P2)a;
         return Iteratee.IterV.done(pair._1(), this.el);
      default:
         return (Iteratee.IterV)((F)a).f(this.el);
      }
   }
}
