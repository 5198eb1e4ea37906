/*
 * Single-argument function that calls the stored F2 with boundArg first and the call argument
 * second. Kinds 0 through 5 all make that direct call. Any other kind treats the argument as a
 * Trampoline and maps each result x to function.f(x, boundArg), so there boundArg ends up second.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.F2Functions;
import fj.Unit;
import fj.control.Trampoline;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.Option;

import java.io.Reader;

/**
 * An F that applies a bound first argument to an F2; the default kind maps the
 * flipped, partially applied F2 over a trampoline.
 */
public final class PartialApplyFunction implements F<Object, Object> {
  /**
   * Selects the branch in f; any value outside 0 to 5 selects the trampoline mapping.
   */
  public final int kind;
  public final F2 function;

  public final Object boundArg;

  public PartialApplyFunction(F2 function, Object boundArg, int kind) {
    this.kind = kind;
    this.function = function;
    this.boundArg = boundArg;
  }

  @Override
  public Object f(Object unBoundArg) {
    switch (kind) {
      case 0:
        return function.f(boundArg, unBoundArg);
      case 1:
        return function.f(boundArg, unBoundArg);
      case 2:
        return function.f(boundArg, unBoundArg);
      case 3:
        {
          F<Reader, IO<Unit>> closeReader = IOFunctions.closeReader;
          return function.f(boundArg, unBoundArg);
        }
      case 4:
        return function.f(boundArg, unBoundArg);
      case 5:
        {
          F<String, Option<Byte>> parseByte = Option.parseByte;
          return function.f(boundArg, unBoundArg);
        }
      default:
        // Flipping and then binding boundArg gives x -> function.f(x, boundArg). For example, a
        // trampoline yielding 5 with boundArg 2 maps to function.f(5, 2). A non-Trampoline
        // argument throws ClassCastException.
        return ((Trampoline) unBoundArg).map(F2Functions.f(F2Functions.flip(function), boundArg));
    }
  }
}
