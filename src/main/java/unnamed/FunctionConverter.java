/*
 * Guava Converter built from two functions: forward conversion applies forwardFunction and
 * backward conversion applies backwardFunction, with no checks of its own. Equality and hashing
 * depend on both functions and their order.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class FunctionConverter extends Converter implements Serializable {
    
    public final Function backwardFunction;
    public final Function forwardFunction;
    
    /**
     * checkNotNull throws NullPointerException for either null function, so both fields are always
     * set.
     */
    public FunctionConverter(final Function forwardFunction, final Function backwardFunction) {
        this.forwardFunction = Preconditions.checkNotNull(forwardFunction);
        this.backwardFunction = Preconditions.checkNotNull(backwardFunction);
    }
    
    @Override
    public final Object doBackward(final Object o) {
        return this.backwardFunction.apply(o);
    }
    
    @Override
    public final Object doForward(final Object o) {
        return this.forwardFunction.apply(o);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof FunctionConverter) {
            final FunctionConverter functionConverter = (FunctionConverter)o;
            if (this.forwardFunction.equals(functionConverter.forwardFunction) && this.backwardFunction.equals(functionConverter.backwardFunction)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Example: forward hash 1 and backward hash 2 give 1*31+2 = 33, while the swapped pair
        // gives 2*31+1 = 63, so order matters.
        return this.forwardFunction.hashCode() * 31 + this.backwardFunction.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Converter.from(" + this.forwardFunction + ", " + this.backwardFunction + ")";
    }
}
