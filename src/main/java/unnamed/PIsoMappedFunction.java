/*
 * Lifts a function through a PIso. Each call converts the input with transform.get and applies
 * function to it. It then does one of three things: maps an IsoMapper built from the same iso over
 * the container the function returned, converts the result back with reverseGet, or returns the
 * result as is. The mode fixed at construction picks which type the result is cast to: Validation,
 * V2, Either, IO, Trampoline, Promise, List, Option, Stream, P1 or a function.
 */
package unnamed;

import fj.F;
import fj.Function;
import fj.P1;
import fj.control.Trampoline;
import fj.control.parallel.Promise;
import fj.data.Either;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;
import fj.data.Validation;
import fj.data.optic.PIso;
import fj.data.vector.V2;

public final class PIsoMappedFunction implements F {

    public final F function;

    public final PIso transform;

    public final int mode;

    /**
     * Sets mode 12, which no case matches, so calls take the default branch and return function's
     * result without converting it back.
     */
    public PIsoMappedFunction(final F value, final PIso shape) {
        this.mode = 12;
        this.function = value;
        this.transform = shape;
    }

    /**
     * mode must match what function returns. For example, with mode 8 a function returning
     * anything but an fj List fails with ClassCastException when f is called.
     */
    public PIsoMappedFunction(final PIso polyIso, final F function, final int mode) {
        this.mode = mode;
        this.transform = polyIso;
        this.function = function;
    }

    @Override
    public Object f(Object a) {
        switch (this.mode) {
            // Each container case passes IsoMapper its own mode number: 5 for Validation here,
            // then 4, 14, 13 and 12 through the following cases, down to 6 for P1 in case 11. Keep
            // these pairings intact if a case is added or moved.
            case 0: {
                final Object target = this.transform.get(a);
                return ((Validation)this.function.f(target)).map(
                        new IsoMapper(this.transform, 5));
            }
            case 1: {
                final Object item = this.transform.get(a);
                return ((V2)this.function.f(item)).map(
                        new IsoMapper(this.transform, 4));
            }
            case 2: {
                final Object current = this.transform.get(a);
                // Here function's result is a plain value and is converted back directly, with no
                // container around it.
                return this.transform.reverseGet(this.function.f(current));
            }
            case 3: {
                final Object base = this.transform.get(a);
                // compose runs the returned function first and the IsoMapper on its output,
                // producing a new function rather than calling it now.
                return Function.compose(
                        new IsoMapper(this.transform, 14),
                        (F) this.function.f(base));
            }
            case 4: {
                final Object next = this.transform.get(a);
                // Only the right side is mapped; a Left passes through unchanged, and the call
                // yields an Either.
                return ((Either)this.function.f(next)).right().map(
                        new IsoMapper(this.transform, 13));
            }
            case 5: {
                final Object value = this.transform.get(a);
                return IOFunctions.map(
                        (IO)this.function.f(value),
                        new IsoMapper(this.transform, 12));
            }
            case 6: {
                final Object value3 = this.transform.get(a);
                return ((Trampoline)this.function.f(value3)).map(
                        new IsoMapper(this.transform, 11));
            }
            case 7: {
                final Object value4 = this.transform.get(a);
                // Promise takes fmap instead of map; the mapping applies to the value once the
                // promise holds it.
                return ((Promise)this.function.f(value4)).fmap(
                        new IsoMapper(this.transform, 10));
            }
            case 8: {
                final Object value5 = this.transform.get(a);
                return ((List)this.function.f(value5)).map(
                        new IsoMapper(this.transform, 9));
            }
            case 9: {
                final Object value6 = this.transform.get(a);
                return ((Option)this.function.f(value6)).map(
                        new IsoMapper(this.transform, 8));
            }
            case 10: {
                final Object value7 = this.transform.get(a);
                return ((Stream)this.function.f(value7)).map(
                        new IsoMapper(this.transform, 7));
            }
            case 11: {
                final Object value8 = this.transform.get(a);
                return ((P1)this.function.f(value8)).map(
                        new IsoMapper(this.transform, 6));
            }
            // Reached by mode 12 and by any mode outside 0 to 11.
            default: {
                final Object value2 = this.transform.get(a);
                return this.function.f(value2);
            }
        }
    }
}
