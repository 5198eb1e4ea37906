/*
 * Holds a four-argument curried function with three fixed arguments and waits for one more. The
 * incoming value always fills the third slot, and arg3 fills the fourth.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class CurriedFunction2 implements F {

  public final int type;
  public final F function;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public CurriedFunction2(F f, Object obj, Object obj1, Object obj2, int flag) {
    type = flag;
    function = f;
    arg1 = obj;
    arg2 = obj1;
    arg3 = obj2;
  }

  @Override
  public final Object f(Object obj) {
    Object r;
    switch (type) {
      default:
        // Any type outside 0 to 3 applies the function at once. For example, values a, b and d
        // with input c call f(a, b, c, d).
        return Function.uncurryF4(function).f(arg1, arg2, obj, arg3);
      case 0:
        // Types 0 to 3 do not apply the function. They wrap all four values in a CurriedFunction5
        // that carries the same type.
        r = new CurriedFunction5(function, arg1, arg2, obj, arg3, 0);
        break;

      case 1:
        r = new CurriedFunction5(function, arg1, arg2, obj, arg3, 1);
        break;

      case 2:
        r = new CurriedFunction5(function, arg1, arg2, obj, arg3, 2);
        break;

      case 3:
        r = new CurriedFunction5(function, arg1, arg2, obj, arg3, 3);
        break;
    }
    return r;
  }
}
