/*
 * Wraps another ThreadFactory and adjusts each thread it returns. The delegate builds the thread,
 * then each non-null setting is applied on top of it. A null field leaves the delegate's choice
 * alone, so one class covers any mix of name, daemon flag, priority and uncaught-exception
 * handler.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ConfiguredThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;
  public final String nameFormat;
  /**
   * Counter that numbers the thread names. It is read only when nameFormat is set, and it must
   * then be non-null.
   */
  public final AtomicLong count;
  public final Boolean daemon;
  public final Integer priority;
  public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

  public ConfiguredThreadFactory(
      ThreadFactory delegate,
      String nameFormat,
      AtomicLong count,
      Boolean daemon,
      Integer priority,
      Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
    this.delegate = delegate;
    this.nameFormat = nameFormat;
    this.count = count;
    this.daemon = daemon;
    this.priority = priority;
    this.uncaughtExceptionHandler = uncaughtExceptionHandler;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // A null thread from the delegate fails here with NullPointerException instead of later.
    Thread result = Objects.requireNonNull(delegate.newThread(runnable));
    if (nameFormat != null) {
      Objects.requireNonNull(count);
      // getAndIncrement gives each thread a distinct number, starting from the counter's current
      // value. With format "worker-%d" and a counter at 0, the first two threads are named
      // worker-0 and worker-1. Locale.ROOT keeps the digits unlocalized.
      result.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
    }
    if (daemon != null) {
      result.setDaemon(daemon.booleanValue());
    }
    if (priority != null) {
      result.setPriority(priority.intValue());
    }
    if (uncaughtExceptionHandler != null) {
      result.setUncaughtExceptionHandler(uncaughtExceptionHandler);
    }
    return result;
  }
}
