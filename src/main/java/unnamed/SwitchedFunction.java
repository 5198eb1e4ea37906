/*
 * A Functional Java F whose behaviour is fixed by kind. Kind 0 applies the function uncurried to
 * the input and the stored argument. Kinds 1 to 6 build CurriedFunction objects with modes 5 down
 * to 0. Kind 8 applies the function to the stored argument. Kind 9 composes a ListOperation with
 * the function's result. Kind 10 folds an Option. Kind 7 and kinds 11 onward apply the function to
 * the input and then to the argument. The two-argument constructor selects kind 10.
 */
package unnamed;

import fj.F;
import fj.Function;
import fj.P2;
import fj.data.List;
import fj.data.Option;

public final class SwitchedFunction implements F {
    public final int kind;
    public final F function;
    public final Object argument;

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                // uncurryF2 turns a -> b -> c into (a, b) -> c, with the input as the first value
                // and the stored argument as the second. For curried addition, input 3 and
                // argument 4 give 7.
                return Function.uncurryF2(this.function).f(obj, this.argument);
            case 1:
                // For kinds 1 to 6 the CurriedFunction mode is 6 minus kind: kind 1 gives 5, kind
                // 6 gives 0.
                return new CurriedFunction(this.function, obj, this.argument, 5);
            case 2:
                return new CurriedFunction(this.function, obj, this.argument, 4);
            case 3:
                return new CurriedFunction(this.function, obj, this.argument, 3);
            case 4:
                return new CurriedFunction(this.function, obj, this.argument, 2);
            case 5:
                return new CurriedFunction(this.function, obj, this.argument, 1);
            case 6:
                return new CurriedFunction(this.function, obj, this.argument, 0);
            case 7:
                return ((F) this.function.f(obj)).f(this.argument);
            case 8:
                P2 pair = (P2) obj;
                return (Boolean) this.function.f(this.argument);
            case 9:
                List list = (List) obj;
                // Dereferences the list so a null input fails immediately.
                list.getClass();
                // Returns a function, not a value. fj's compose runs its second argument first, so
                // input goes to function(argument) and its result then goes to ListOperation mode
                // 8 over this list.
                return Function.compose(new ListOperation(list, 8), (F) this.function.f(this.argument));
            case 10:
                Option option = (Option) obj;
                // Yields the stored argument for none; for some value x it yields the function
                // applied to x.
                return option.option(this.argument, this.function);
            case 11:
                // Feeds the input first and the stored argument second to a curried function. With
                // a -> b -> a - b, input 10 and argument 3 give 7.
                return ((F) this.function.f(obj)).f(this.argument);
            case 12:
                return ((F) this.function.f(obj)).f(this.argument);
            case 13:
                return ((F) this.function.f(obj)).f(this.argument);
            case 14:
                return ((F) this.function.f(obj)).f(this.argument);
            case 15:
                return ((F) this.function.f(obj)).f(this.argument);
            case 16:
                return ((F) this.function.f(obj)).f(this.argument);
            case 17:
                return ((F) this.function.f(obj)).f(this.argument);
            case 18:
                return ((F) this.function.f(obj)).f(this.argument);
            case 19:
                return ((F) this.function.f(obj)).f(this.argument);
            case 20:
                return ((F) this.function.f(obj)).f(this.argument);
            case 21:
                return ((F) this.function.f(obj)).f(this.argument);
            case 22:
                return ((F) this.function.f(obj)).f(this.argument);
            case 23:
                return ((F) this.function.f(obj)).f(this.argument);
            case 24:
                return ((F) this.function.f(obj)).f(this.argument);
            case 25:
                return ((F) this.function.f(obj)).f(this.argument);
            case 26:
                return ((F) this.function.f(obj)).f(this.argument);
            case 27:
                return ((F) this.function.f(obj)).f(this.argument);
            case 28:
                return ((F) this.function.f(obj)).f(this.argument);
            default:
                // Kinds above 28, and negative kinds, take this same input-then-argument path.
                return ((F) this.function.f(obj)).f(this.argument);
        }
    }

    public SwitchedFunction(int i, F f, Object obj) {
        this.kind = i;
        this.function = f;
        this.argument = obj;
    }

    public SwitchedFunction(F f, Object obj) {
        this(10, f, obj);
    }
}
