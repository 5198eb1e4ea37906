/*
 * Right case of functional-java's Either. It holds one value and always reports right. either()
 * applies only the second function to that value.
 */
package unnamed;

import fj.F;
import fj.data.Either;

public final class RightEither<A, B> extends Either<A, B> {
    public final B value;

    public RightEither(B b) {
        this.value = b;
    }

    @Override
    public final <X> X either(F<A, X> f, F<B, X> f2) {
        return f2.f(this.value);
    }

    @Override
    public final boolean isLeft() {
        return false;
    }

    @Override
    public final boolean isRight() {
        return true;
    }
}
