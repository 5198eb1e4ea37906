/*
 * Proxy handler that forwards calls on a boundary interface to a delegate object. invoke looks up
 * a matching method through the delegate's own class loader with dupeMethod and calls it
 * reflectively. Equality and hashing go straight to the delegate.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class BoundaryInvocationHandler implements InvocationHandler {
   public final Object mDelegate;

   public BoundaryInvocationHandler(Object delegate) {
      this.mDelegate = delegate;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         // Two handlers are equal when their delegates are equal. Any other object is compared
         // with the delegate, so a handler can equal its own delegate.
         return o instanceof BoundaryInvocationHandler ? this.mDelegate.equals(((BoundaryInvocationHandler)o).mDelegate) : this.mDelegate.equals(o);
      }
   }

   @Override
   public final int hashCode() {
      return this.mDelegate.hashCode();
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      ClassLoader mainClassLoader = this.mDelegate.getClass().getClassLoader();

      try {
         Method invokeMethod = BoundaryInterfaceReflectionUtil.dupeMethod(method, mainClassLoader);
         return invokeMethod.invoke(this.mDelegate, args);
      } catch (InvocationTargetException e) {
         // Rethrows what the delegate threw rather than the reflection wrapper.
         throw e.getTargetException();
      } catch (ReflectiveOperationException e) {
         // Other reflective failures, such as no matching method in the delegate's loader, become
         // a RuntimeException that names the method.
         throw new RuntimeException("Reflection failed for method " + method, e);
      }
   }
}
