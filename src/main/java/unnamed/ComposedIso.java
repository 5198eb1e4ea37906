package unnamed;

import fj.F;
import fj.data.optic.PIso;

/**
 * Isomorphism composed of two isomorphisms, built from two functions, or reversing another
 * {@code ComposedIso}; {@code kind} selects the variant.
 *
 * @param <S> The source of this isomorphism.
 * @param <T> The modified source of this isomorphism.
 * @param <A> The target of this isomorphism.
 * @param <B> The modified target of this isomorphism.
 * @see PIso#reverse()
 */
public final class ComposedIso<S, T, A, B> extends PIso<S, T, A, B> {

    public final Object outer;
    public final Object inner;
    /**
     * 0 reverses a kind-1 iso, and 1 composes outer then inner. 2 reverses a function-built iso.
     * Any other kind is built from two functions: inner for get, outer for reverseGet.
     */
    public final int kind;

    public ComposedIso(final PIso outer, final PIso inner, int kind) {
        this.kind = kind;
        this.outer = outer;
        this.inner = inner;
    }

    /**
     * Argument order differs from the other constructor: inner comes before outer.
     */
    public ComposedIso(int kind, Object inner, Object outer) {
        this.kind = kind;
        this.inner = inner;
        this.outer = outer;
    }

    @Override
    public final A get(final S source) {
        switch (kind) {
            case 0: {
                ComposedIso outerIso = (ComposedIso) outer;
                // Runs the original's reverseGet, inner's reverseGet before outer's.
                return (A) ((PIso) outerIso.outer).reverseGet(((PIso) outerIso.inner).reverseGet(source));
            }
            case 1: {
                // Get applies outer first. Reverse get undoes inner first.
                return (A) ((PIso) inner).get(((PIso) outer).get(source));
            }
            case 2: {
                ComposedIso outerIso = (ComposedIso) outer;
                return (A) ((F) outerIso.outer).f(source);
            }
            default: {
                return (A) ((F) inner).f(source);
            }
        }

    }

    @Override
    public final T reverseGet(final B target) {
        switch (kind) {
            case 0: {
                ComposedIso outerIso = (ComposedIso) outer;
                return (T) ((PIso) outerIso.inner).get(((PIso) outerIso.outer).get(target));
            }
            case 1: {
                return (T) ((PIso) outer).reverseGet(((PIso) inner).reverseGet(target));
            }
            case 2: {
                ComposedIso outerIso = (ComposedIso) outer;
                return (T) ((F) outerIso.inner).f(target);
            }
            default: {
                return (T) ((F) outer).f(target);
            }
        }

    }

    @Override
    public final PIso<B, A, T, S> reverse() {
        switch (kind) {
            case 0: {
                // Reversing a reverse returns the original instance rather than wrapping it again.
                return (ComposedIso<B, A, T, S>) inner;
            }
            case 1: {
                // Both fields hold this. The kind-0 iso reads the original through outer and
                // returns it from inner.
                return new ComposedIso<B, A, T, S>(this, this, 0);
            }
            case 2: {
                return (ComposedIso<B, A, T, S>) inner;
            }
            default: {
                return new ComposedIso<B, A, T, S>(this, this, 2);
            }
        }
    }
}
