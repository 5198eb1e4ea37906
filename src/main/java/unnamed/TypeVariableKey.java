/*
 * Wraps a TypeVariable for use as a map key. Equality depends only on the declaring generic
 * element and the variable's name, not on the TypeVariable object's own equals. hashCode is built
 * from the same two parts, which keeps it consistent with equals.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.lang.reflect.TypeVariable;

public final class TypeVariableKey
{

    public TypeVariableKey(TypeVariable typevariable)
    {
        // Null is rejected here with a NullPointerException, so the other methods can dereference
        // variable without checks.
        variable = Preconditions.checkNotNull(typevariable);
    }

    public final boolean isSameVariable(TypeVariable typevariable)
    {
        // Example: a T declared on two different methods is unequal, even though the names match.
        return variable.getGenericDeclaration().equals(typevariable.getGenericDeclaration()) && variable.getName().equals(typevariable.getName());
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof TypeVariableKey)
        {
            return isSameVariable(((TypeVariableKey)obj).variable);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return Objects.hashCode(new Object[] {
            variable.getGenericDeclaration(), variable.getName()
        });
    }

    @Override
    public final String toString()
    {
        return variable.toString();
    }

    public final TypeVariable variable;
}
