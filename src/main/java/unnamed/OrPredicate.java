/*
 * A Guava predicate that is true when any predicate in its list accepts the input, tried in list
 * order and stopping at the first match; an empty list gives false.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.io.Serializable;
import java.util.List;

public final class OrPredicate implements Predicate, Serializable {
   public final List predicates;

   public OrPredicate(List predicates) {
      this.predicates = predicates;
   }

   public final boolean apply(Object input) {
      for(int index = 0; index < this.predicates.size(); ++index) {
         if(((Predicate)this.predicates.get(index)).apply(input)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Only another OrPredicate with an equal list, in the same order, counts as equal.
    */
   public final boolean equals(Object other) {
      if(other instanceof OrPredicate) {
         OrPredicate that = (OrPredicate)other;
         return this.predicates.equals(that.predicates);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // A fixed constant is added to the list's hash, so equal lists still give equal hashes as
      // equals requires.
      return this.predicates.hashCode() + 87855567;
   }

   public final String toString() {
      return Predicates.a("or", this.predicates);
   }
}
