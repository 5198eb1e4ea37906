/*
 * Applies an isomorphism to a value, with kind choosing direction and position. Kinds 0–3 map one
 * element of a pair and keep the other: 0 and 1 map the first element with get or reverseGet, 2
 * and 3 the second. Every other kind applies reverseGet to the whole input.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P2;
import fj.data.optic.PIso;

public final class IsoMapper implements F {
   public final int kind;
   public final PIso iso;

   public IsoMapper(PIso iso, int kind) {
      this.kind = kind;
      this.iso = iso;
   }

   @Override
   public final Object f(Object pt) {
      switch(this.kind) {
      case 0:
         // Traces with pair (x, y): kind 0 gives (iso.get(x), y), and kind 3 gives (x,
         // iso.reverseGet(y)). Pair kinds build a new pair with P.p.
         P2 pair = (P2)pt;
         return P.p(iso.get(pair._1()), pair._2());
      case 1:
         pair = (P2)pt;
         return P.p(iso.reverseGet(pair._1()), pair._2());
      case 2:
         pair = (P2)pt;
         return P.p(pair._1(), iso.get(pair._2()));
      case 3:
         pair = (P2)pt;
         return P.p(pair._1(), iso.reverseGet(pair._2()));
      case 4:
         return iso.reverseGet(pt);
      case 5:
         return iso.reverseGet(pt);
      case 6:
         return iso.reverseGet(pt);
      case 7:
         return iso.reverseGet(pt);
      case 8:
         return iso.reverseGet(pt);
      case 9:
         return iso.reverseGet(pt);
      case 10:
         return iso.reverseGet(pt);
      case 11:
         return iso.reverseGet(pt);
      case 12:
         return iso.reverseGet(pt);
      case 13:
         return iso.reverseGet(pt);
      default:
         return this.iso.reverseGet(pt);
      }
   }
}
