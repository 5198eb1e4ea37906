/*
 * Effect that drives a Promise from a P2 of message and promise. A left message carries a value:
 * it is stored, the latch is released, and the value goes to each queued actor. A right message
 * carries an actor, which is queued while no value exists or is sent the stored value at once.
 */
package unnamed;

import fj.P1;
import fj.P2;
import fj.control.parallel.Actor;
import fj.control.parallel.Promise;
import fj.data.Either;
import fj.data.Option;
import fj.function.Effect1;

import java.util.LinkedList;

public final class PromiseCompleter implements Effect1 {

  @Override
  public void f(Object o) {
    P2 p2 = (P2) o;
    Promise promise = (Promise) p2._2();
    LinkedList waiters = promise.e;
    if (((Either) p2._1()).isLeft()) {
      Object value = ((P1) ((Either) p2._1()).left().value())._1();
      promise.d = Option.some(value);
      promise.c.countDown();
      // Removing while draining empties the queue, so each waiting actor gets the value only once.
      while (!waiters.isEmpty()) {
        ((Actor) waiters.remove()).act(value);
      }
    } else if (promise.d.isNone()) {
      waiters.add(((Either) p2._1()).right().value());
    } else {
      ((Actor) ((Either) p2._1()).right().value()).act(promise.d.some());
    }
  }
}
