/*
 * An F that takes the fifth of six arguments after the other five were captured at construction.
 * For modes 0 and 1, it returns a PartialApplication of all six values carrying that mode. For any
 * other mode, it uncurries function into a six-argument function and calls it at once.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class CurriedFunction3 implements F {

    public final int mode;
    
    public final F function;
    public final Object first, second, third, fourth, sixth;

    public CurriedFunction3(final F function, final Object first, final Object second, final Object third, final Object fourth, final Object sixth, final int mode) {
        this.mode = mode;
        this.function = function;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    @Override
    public Object f(final Object fifth) {
    	switch (mode) {
			case 0:
				return new PartialApplication(function, first, second, third, fourth, fifth, sixth, 0);
			case 1:
				return new PartialApplication(function, first, second, third, fourth, fifth, sixth, 1);
    	}
    	// Reached for every mode other than 0 and 1.
    	return Function.uncurryF6(function).f(first, second, third, fourth, fifth, sixth);
    }
}
