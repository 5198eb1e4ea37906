/*
 * Supplies a stream from a three-element vector when called. Kind 0 gives the last two elements
 * through tail(); any other kind gives all three.
 */
package unnamed;

import fj.F0;
import fj.data.vector.V3;

public final class VectorStreamSupplier implements F0 {
   public final int kind;
   public final V3 vector;

   public VectorStreamSupplier(V3 vector, int kind) {
      this.kind = kind;
      this.vector = vector;
   }

   @Override
   public final Object f() {
      switch(this.kind) {
      case 0:
         return this.vector.tail().toStream();
      default:
         return this.vector.toStream();
      }
   }
}
