/*
 * A Functional Java function over a StringBuilder it was given, with the behaviour chosen by kind.
 * Kind 0 tests whether another builder holds the same characters; any other kind appends a
 * character to the builder.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.Unit;

public final class StringBuilderFunction implements F
{
    public final int kind;
    public final StringBuilder builder;

    public StringBuilderFunction(StringBuilder builder, int kind)
    {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object f(Object value)
    {
        switch (this.kind)
        {
            case 0:
                // compares the builder's contents with the given builder
                StringBuilder own = this.builder;
                StringBuilder other = (StringBuilder)value;
                Boolean equal = Boolean.TRUE;
                Boolean notEqual = Boolean.FALSE;
                Equal<Boolean> booleanEqual = Equal.booleanEqual;
                // Lengths are compared first, so the loop never indexes past the end of the other
                // builder. For example, ab against abc is false without reading any characters,
                // while equal lengths are checked character by character.
                if(own.length() == other.length())
                {
                    for(int i = 0; i < own.length(); ++i)
                    {
                        if(own.charAt(i) != other.charAt(i))
                        {
                            return notEqual;
                        }
                    }
                    return equal;
                }
                else
                {
                    return notEqual;
                }
            default:
                // value must be a Character; the builder is changed in place and Unit is returned.
                this.builder.append((Character)value);
                return Unit.unit();
        }
    }
}
