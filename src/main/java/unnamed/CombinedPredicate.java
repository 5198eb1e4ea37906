/*
 * Combines a stored predicate with a second operand chosen by mode. Modes 0 and 1 pass a second
 * predicate and the input to the first predicate's b or c method. Mode 2, set by the Class
 * constructor, holds a Class and tests the input only after an instance check and cast.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
  public final int mode;
  public final Predicate first;
  public final Object second;

  public CombinedPredicate(Predicate first, Predicate second, int i) {
    this.mode = i;
    this.first = first;
    this.second = second;
  }

  public CombinedPredicate(Class cls, Predicate predicate) {
    this.mode = 2;
    this.second = cls;
    this.first = predicate;
  }

  @Override // androidx.core.util.Predicate
  public final boolean test(Object input) {
    switch (this.mode) {
      case 0:
        Predicate secondPredicate = (Predicate) this.second;
        return this.first.b(secondPredicate, input);

      case 1:
        Predicate secondPredicate2 = (Predicate) this.second;
        return this.first.c(secondPredicate2, input);

      // Any mode other than 0 or 1 lands here and treats the second field as a Class.
      default:
        Class cls = (Class) this.second;
        // A failed instance check returns false without calling the wrapped predicate, and so does
        // a null input, since isInstance(null) is false.
        if (cls.isInstance(input)) {
          Object castObj = cls.cast(input);
          if (this.first.test(castObj)) {
            return true;
          }
        }
        return false;
    }
  }
}
