/*
 * Finds the sun.misc.Unsafe singleton reflectively. It scans Unsafe's declared fields, makes each
 * accessible, and returns the first value that is an Unsafe. run exposes the same lookup as a
 * PrivilegedExceptionAction for use with AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction<Unsafe> {
    public static Unsafe getUnsafe() throws IllegalAccessException {
      Field[] arr = Unsafe.class.getDeclaredFields();
      int length = arr.length;
      for (int i = 0; i < length; i++) {
        Field field = arr[i];
        field.setAccessible(true);
        Object obj = field.get(null);
        if (Unsafe.class.isInstance(obj)) {
          return Unsafe.class.cast(obj);
        }
      }
      // Reached only when no declared field held an Unsafe instance.
      throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public Unsafe run() throws IllegalAccessException {
      return getUnsafe();
    }
}
