/*
 * Applies mapper to the argument and folds the resulting Either. A Left value goes to a function
 * that selector chooses. A Right value goes to a RightBranchFunction built from the two stored
 * functions, the original argument and an integer code tied to the selector.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.control.Trampoline;
import fj.data.Either;
import fj.data.Option;
import fj.data.Stream;

public final class EitherHandler implements F {
  public final int selector;
  public final F mapper;
  public final F firstFunction;
  public final F secondFunction;
  
  public EitherHandler(F mapper, F firstFunction, F secondFunction, int selector) {
    this.selector = selector;
    this.mapper = mapper;
    this.firstFunction = firstFunction;
    this.secondFunction = secondFunction;
  }
  
  @Override
  public final Object f(Object object) {
    // Selectors 0 to 5 choose the IO, Trampoline, Promise, List, Option and Stream variants, and
    // any other value falls through to P1. The code passed on runs from 23 down to 17 in the same
    // order; e.g. selector 4 uses Option.some_() and code 19.
    switch (selector) {
      case 0:
        // mapper must return an Either in every branch, or the cast throws ClassCastException.
        Either io = (Either) mapper.f(object);
        return io.either(EitherWrapper.IO_UNIT, new RightBranchFunction(firstFunction, secondFunction, object, 23));
      case 1:
        Either trampoline = (Either) mapper.f(object);
        return trampoline.either(Trampoline.pure(), new RightBranchFunction(firstFunction, secondFunction, object, 22));
      case 2:
        Either promise = (Either) mapper.f(object);
        return promise.either(EitherLeftFunctions.LEFT_TO_PROMISE, new RightBranchFunction(firstFunction, secondFunction, object, 21));
      case 3:
        Either list = (Either) mapper.f(object);
        return list.either(EitherLeftFunctions.LEFT_TO_LIST, new RightBranchFunction(firstFunction, secondFunction, object, 20));
      case 4:
        Either option = (Either) mapper.f(object);
        return option.either(Option.some_(), new RightBranchFunction(firstFunction, secondFunction, object, 19));
      case 5:
        Either stream = (Either) mapper.f(object);
        return stream.either(Stream.single(), new RightBranchFunction(firstFunction, secondFunction, object, 18));
      default:
        Either p1 = (Either) mapper.f(object);
        return p1.either(P.p1(), new RightBranchFunction(firstFunction, secondFunction, object, 17));
    }
  }
}
