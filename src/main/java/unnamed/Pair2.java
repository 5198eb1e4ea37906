/*
 * Immutable pair of two values of independent types, read through public final fields.
 */
package unnamed;

public final class Pair2<F, S> {
   public final F first;
   public final S second;

   public Pair2(F first, S second) {
      this.first = first;
      this.second = second;
   }
}
