/*
 * A type visitor that adds the raw Class of each visited type to a shared ImmutableSet builder.
 * Classes and parameterized types add their class directly, and generic arrays add the array class
 * of their raw component type. Type variables and wildcards recurse into their upper bounds, so
 * one variable can add several classes.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class RawTypeCollector extends TypeVisitor {

    public final ImmutableSet.Builder builder;

    public RawTypeCollector(ImmutableSet.Builder builder) {
        super();
        this.builder = builder;
    }

    @Override
    public final void visitClass(Class type) {
        this.builder.add(type);
    }

    @Override
    public final void visitGenericArrayType(GenericArrayType genericArrayType) {
        ImmutableSet.Builder target = this.builder;
        // Example: for T[] with T bounded by Number, the component's raw type is Number, and a
        // zero-length Number array supplies Number[].class.
        Class componentType = TypeToken.of(genericArrayType.getGenericComponentType()).getRawType();
        Joiner joiner = TypeNames.JOINER;
        target.add(Array.newInstance(componentType, 0).getClass());
    }

    @Override
    public final void visitParameterizedType(ParameterizedType type) {
        this.builder.add(((Class)type.getRawType()));
    }

    @Override
    public final void visitTypeVariable(TypeVariable typeVariable) {
        this.visit(typeVariable.getBounds());
    }

    @Override
    public final void visitWildcardType(WildcardType wildcardType) {
        this.visit(wildcardType.getUpperBounds());
    }
}
