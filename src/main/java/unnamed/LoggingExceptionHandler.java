/*
 * Logs exceptions thrown by event bus subscribers at SEVERE level. Each bus gets its own
 * java.util.logging logger, named after the EventBus class plus the bus identifier. The message
 * names the subscriber method and its parameter type, the subscriber and the event. It is built
 * only when SEVERE is loggable.
 */
package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.eventbus.SubscriberExceptionHandler;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple logging-based subscriber exception handler.
 */
public final class LoggingExceptionHandler implements SubscriberExceptionHandler {

  public static final LoggingExceptionHandler INSTANCE = new LoggingExceptionHandler();

  @Override
  public final void handleException(Throwable exception, SubscriberExceptionContext context) {
    Logger logger = Logger.getLogger(EventBus.class.getName() + "." + context.getEventBus().identifier());
    if (logger.isLoggable(Level.SEVERE)) {
      logger.log(Level.SEVERE, message(context), exception);
    }
  }

  private static String message(SubscriberExceptionContext context) {
    Method method = context.getSubscriberMethod();
    // Index 0 is valid because Guava event bus subscriber methods take exactly one parameter, the
    // event.
    return "Exception thrown by subscriber method "
        + method.getName() + "(" + method.getParameterTypes()[0].getName() + ")"
        + " on subscriber " + context.getSubscriber()
        + " when dispatching event: " + context.getEvent();
  }

}
