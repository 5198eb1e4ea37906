/*
 * Adapts a predicate into a function returning Boolean, boxing each result. Equality and hashing
 * delegate to the wrapped predicate, so wrappers around equal predicates compare equal and hash
 * alike; toString names it as Functions.forPredicate of that predicate.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.io.Serializable;

public final class PredicateFunction<T> implements Function<T, Boolean>, Serializable {
   public final Predicate<T> predicate;

   public PredicateFunction(Predicate<T> predicate) {
      super();
      // Null is rejected here, so apply, equals and hashCode can use the predicate without checks.
      this.predicate = Preconditions.checkNotNull(predicate);
   }

   @Override
   public final Boolean apply(T t) {
      return this.predicate.apply(t);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof PredicateFunction) {
         PredicateFunction that = (PredicateFunction)obj;
         return this.predicate.equals(that.predicate);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.predicate.hashCode();
   }

   @Override
   public final String toString() {
      return "Functions.forPredicate(" + this.predicate + ")";
   }
}
