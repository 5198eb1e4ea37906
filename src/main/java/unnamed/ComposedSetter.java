package unnamed;

import fj.F;
import fj.data.optic.PSetter;

/**
 * Composition of two PSetter
 *
 * @param <S> The source of this PSetter.
 * @param <T> The modified source of this PSetter.
 * @param <A> The target of this PSetter.
 * @param <B> The modified target of this PSetter.
 */
public final class ComposedSetter<S, T, A, B> extends PSetter<S, T, A, B> {
  public final PSetter<S, T, A, B> outer;
  public final PSetter<A, B, A, B> inner;

  public ComposedSetter(final PSetter<S, T, A, B> outer, final PSetter<A, B, A, B> inner) {
    this.outer = outer;
    this.inner = inner;
  }

  @Override
  public final F<S, T> modify(final F<A, B> f) {
    // inner turns f into a change of A. outer then lifts that change into a function from S to T.
    return outer.modify(inner.modify(f));
  }

  @Override
  public final F<S, T> set(final B b) {
    // outer receives a constant function, not the value itself.
    return outer.modify(inner.set(b));
  }
}
