/*
 * Chooses how to compute a class's owner type so that it matches what the running JVM reports in a
 * generic superclass. One constant always returns the enclosing class, and the other returns null
 * for local classes. JVM_BEHAVIOR is picked once, at class initialization, by probing.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

public enum OwnerTypeResolver {
   OWNED_BY_ENCLOSING_CLASS {
      @Override
      public Class<?> getOwnerType(Class<?> subclass) {
         return subclass.getEnclosingClass();
      }
   },
   LOCAL_CLASS_HAS_NO_OWNER {
      @Override
      public Class<?> getOwnerType(Class<?> subclass) {
         if (subclass.isLocalClass()) {
            return null;
         } else {
            return subclass.getEnclosingClass();
         }
      }
   };

   static final OwnerTypeResolver JVM_BEHAVIOR = detectJvmBehavior();

   private OwnerTypeResolver() {
   }

   public abstract Class<?> getOwnerType(Class<?> subclass);

   // Picks the behavior whose owner type matches what the running JVM reports for a probe class.
   private static OwnerTypeResolver detectJvmBehavior() {
      ParameterizedType genericSuperclass = (ParameterizedType) OwnerTypeProbe.class.getGenericSuperclass();
      Objects.requireNonNull(genericSuperclass);
      for (OwnerTypeResolver behavior : values()) {
         // Compares Class references with ==. If the runtime reports a null owner, only a behavior
         // that returns null can match.
         if (behavior.getOwnerType(OwnerTypeProbe.class) == genericSuperclass.getOwnerType()) {
            return behavior;
         }
      }
      // If neither behavior matches, class initialization fails with this error.
      throw new AssertionError();
   }
}
