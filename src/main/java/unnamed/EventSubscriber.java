/*
 * Binds one subscriber method on one target object to a Guava EventBus and calls that method
 * through reflection for each event. The executor is copied from the bus at construction. Equality
 * compares the target by identity and the method by equals, so two distinct targets that are equal
 * to each other still form two separate subscribers.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class EventSubscriber {
  public final EventBus bus;
  public final Executor executor;
  public final Method method;
  public final Object target;

  public EventSubscriber(EventBus eventBus, Object target, Method method) {
    this.bus = eventBus;
    this.target = Preconditions.checkNotNull(target);
    this.method = method;
    // setAccessible lets dispatch call subscriber methods that are not public.
    method.setAccessible(true);
    this.executor = eventBus.b;
  }

  public void dispatch(Object event) {
    try {
      // A null event fails with NullPointerException before the method is invoked.
      this.method.invoke(this.target, new Object[]{Preconditions.checkNotNull(event)});
    } catch (IllegalArgumentException e) {
      throw new Error("Method rejected target/argument: " + event, e);
    } catch (IllegalAccessException accessException) {
      throw new Error("Method became inaccessible: " + event, accessException);
    } catch (InvocationTargetException invocationException) {
      // An Error thrown by the subscriber propagates unchanged. Any other cause, checked or not,
      // is rethrown unwrapped through sneakyThrow.
      if (invocationException.getCause() instanceof Error) {
        throw ((Error) invocationException.getCause());
      }
      // Rethrows the checked exception without declaring it.
      throw sneakyThrow(invocationException.getCause());
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof EventSubscriber)) {
      return false;
    }
    EventSubscriber eventSubscriber = (EventSubscriber) obj;
    if (this.target == eventSubscriber.target && this.method.equals(eventSubscriber.method)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // identityHashCode matches equals, which compares targets by reference. The XOR with 0 leaves
    // the value as it is.
    return (System.identityHashCode(this.target) + ((this.method.hashCode() + 31) * 31)) ^ 0;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets any Throwable be thrown without a throws clause, and the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
