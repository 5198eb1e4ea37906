/*
 * Effect that casts its argument to Future, passes it to Strategy.obtain().f and calls _1 on the
 * result.
 */
package unnamed;

import fj.control.parallel.Strategy;
import fj.function.Effect1;

import java.util.concurrent.Future;

public final class FutureAwaitEffect implements Effect1 {

  public static final FutureAwaitEffect INSTANCE = new FutureAwaitEffect();

  @Override
  public final void f(Object o) {
    Future future = (Future) o;
    Strategy.obtain().f(future)._1();
  }
}
