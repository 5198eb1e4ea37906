/*
 * Wraps a cause in a new exception of the requested class by trying its public constructors in a
 * fixed order. The constructors are sorted with the static ordering. Each one is tried only if
 * every parameter is a String, filled with cause.toString(), or a Throwable, filled with the
 * cause. The first instance built is returned, with the cause attached if the constructor did not
 * set one. If no constructor works, an IllegalArgumentException carrying the cause is thrown.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ExceptionFactory {
    public static final Ordering<Constructor<?>> constructorOrdering;

    static {
        // Each constructor is compared by its IterableFlattenFunction mode 4 result. Those results
        // are ordered by the reverse of a comparison on mode 2 keys, with ties broken by mode 3
        // keys.
        constructorOrdering = Ordering.natural().onResultOf(new IterableFlattenFunction(2)).compound(Ordering.natural().onResultOf(new IterableFlattenFunction(3))).reverse().onResultOf(new IterableFlattenFunction(4));
    }

    public static Exception createWithCause(Throwable cause, Class exceptionClass) {
        List list = Arrays.asList(exceptionClass.getConstructors());
        Iterator<Constructor<?>> it = constructorOrdering.sortedCopy(list).iterator();
        while (true) {
            Exception exception = null;
            if (!it.hasNext()) {
                break;
            }
            Constructor constructor = (Constructor) it.next();
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            Object[] args = new Object[parameterTypes.length];
            int i = 0;
            // This loop either fills every argument and attempts construction, or stops at the
            // first unsupported parameter type. In that case exception stays null and the next
            // constructor is tried. Example: (String, Throwable) gets (cause.toString(), cause),
            // while a constructor taking (int) is skipped.
            while (true) {
                if (i < parameterTypes.length) {
                    Class<?> paramType = parameterTypes[i];
                    if (paramType.equals(String.class)) {
                        args[i] = cause.toString();
                    } else if (paramType.equals(Throwable.class)) {
                        args[i] = cause;
                    } else {
                        break;
                    }
                    i++;
                } else {
                    try {
                        exception = (Exception) constructor.newInstance(args);
                    } catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException ignored) {
                    }
                    break;
                }
            }
            if (exception != null) {
                // A no-argument constructor reaches this point with an empty args array. The cause
                // is attached only when none is set, because initCause throws
                // IllegalStateException once a cause exists.
                if (exception.getCause() == null) {
                    exception.initCause(cause);
                }
                return exception;
            }
        }
        throw new IllegalArgumentException("No appropriate constructor for exception of type " + exceptionClass + " in response to chained exception", cause);
    }
}
