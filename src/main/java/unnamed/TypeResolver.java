/*
 * Rebuilds a reflected Type with each wildcard that has no lower bound replaced by a fresh capture
 * type variable. Resolution recurses through array component types, parameterized type arguments
 * and owner types, and every resolver created along the way shares one counter, so capture ids
 * stay unique across the whole walk and across calls using that counter; DEFAULT holds one such
 * counter for shared use.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.concurrent.atomic.AtomicInteger;

public class TypeResolver {
    public static final TypeResolver DEFAULT = new TypeResolver(new AtomicInteger());
    public final AtomicInteger captureCounter;

    public TypeResolver(AtomicInteger captureCounter) {
        this.captureCounter = captureCounter;
    }

    /**
     * Ids come from incrementAndGet, so the first capture is 1; bounds are joined by their
     * toString, e.g. the first capture of ? extends Number is named "capture#1-of ? extends class
     * java.lang.Number".
     */
    public TypeVariable captureWildcard(Type[] upperBounds) {
        int captureId = this.captureCounter.incrementAndGet();
        String name = "capture#" + captureId + "-of ? extends " + Joiner.on('&').join(upperBounds);
        return TypeNames.newTypeVariable(TypeResolver.class, name, upperBounds);
    }

    public final Type resolve(Type type) {
        Preconditions.checkNotNull(type);
        // Classes and type variables hold no wildcards to capture, so they are returned as they
        // are.
        if (type instanceof Class) {
            return type;
        } else if (type instanceof TypeVariable) {
            return type;
        } else if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            return TypeNames.newArrayType(new TypeResolver(this.captureCounter).resolve(arrayType.getGenericComponentType()));
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Class<?> rawType = (Class) parameterizedType.getRawType();
            TypeVariable<?>[] typeVariables = rawType.getTypeParameters();
            Type[] typeArguments = parameterizedType.getActualTypeArguments();
            // Assumes one actual argument per declared type parameter of the raw type; each
            // argument is resolved by a TypeVariableResolver told which parameter it fills, and
            // the results are written back into the array from getActualTypeArguments, which is
            // then used to build the new type.
            for (int i = 0; i < typeArguments.length; i++) {
                typeArguments[i] = new TypeVariableResolver(this.captureCounter, typeVariables[i]).resolve(typeArguments[i]);
            }
            TypeResolver resolver = new TypeResolver(this.captureCounter);
            Type ownerType = parameterizedType.getOwnerType();
            return TypeNames.newParameterizedType(ownerType == null ? null : resolver.resolve(ownerType), rawType, typeArguments);
        } else if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            // An unbounded ? reports Object as its only upper bound, so it is captured too; a
            // wildcard with a lower bound, such as ? super Integer, is returned unchanged.
            if (wildcardType.getLowerBounds().length == 0) {
                return captureWildcard(wildcardType.getUpperBounds());
            }
            return type;
        } else {
            // Reached only by a Type implementation outside the five handled kinds.
            throw new AssertionError("must have been one of the known types");
        }
    }
}
