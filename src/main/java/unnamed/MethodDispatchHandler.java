/*
 * Dispatches proxy calls by name to the public methods declared directly on DispatchHolder. The
 * name table is built once when the class loads; invoke looks up the called method's name, runs
 * the matching method on the stored target and rethrows whatever that method threw.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

public final class MethodDispatchHandler implements InvocationHandler {
   public static final ImmutableMap METHODS;
   public final DispatchHolder target;


   static {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      Method[] methods = DispatchHolder.class.getMethods();
      int index = 0;

      for(int count = methods.length; index < count; ++index) {
         Method method = methods[index];
         Class declaringClass = method.getDeclaringClass();
         // Inherited methods, such as those of Object, are skipped, so calling them on the proxy
         // throws UnsupportedOperationException.
         boolean declaredHere = declaringClass.equals(DispatchHolder.class);
         if(declaredHere) {
            try {
               method.setAccessible(true);
            } catch (AccessControlException ignored) {
            }

            String name = method.getName();
            builder.put(name, method);
         }
      }

      // Overloads share a name; buildKeepingLast keeps the last one seen instead of failing on the
      // duplicate key.
      METHODS = builder.buildKeepingLast();
   }

   public MethodDispatchHandler(DispatchHolder target) {
      this.target = target;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      String name = method.getName();
      Method handlerMethod = (Method)METHODS.get(name);
      if(handlerMethod == null) {
         UnsupportedOperationException error = new UnsupportedOperationException(name);
         throw error;
      } else {
         try {
            Object result = handlerMethod.invoke(this.target, args);
            return result;
         } catch (InvocationTargetException e) {
            // Unwrapping the cause makes the proxy throw the holder's own exception rather than
            // the reflection wrapper.
            throw e.getCause();
         }
      }
   }
}
