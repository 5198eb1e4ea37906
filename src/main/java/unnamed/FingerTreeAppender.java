/*
 * Adds a node, and any single value, to a finger tree, with kind choosing the end. Kinds 0 and 1
 * append with snoc, and other kinds prepend with cons. The argument's shape, Empty or Single,
 * decides whether a value follows the node.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Empty;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Single;

public final class FingerTreeAppender implements F {
   public final int kind;
   public final Node node;
   public final FingerTree tree;

   public FingerTreeAppender(FingerTree tree, Node node, int kind) {
      this.kind = kind;
      this.tree = tree;
      this.node = node;
   }

   @Override
   public final Object f(Object t) {
      switch(this.kind) {
      case 0:
         Empty empty = (Empty)t;
         return this.tree.snoc(this.node);
      case 1:
         Single single = (Single)t;
         // Traces with tree [a], node n and single s: kind 1 gives [a, n, s], while kind 3 gives
         // [s, n, a] because each cons goes to the front.
         return this.tree.snoc(this.node).snoc(single.value());
      case 2:
         empty = (Empty)t;
         return this.tree.cons(this.node);
      default:
         single = (Single)t;
         return this.tree.cons(this.node).cons(single.value());
      }
   }
}
