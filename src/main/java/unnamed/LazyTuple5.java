package unnamed;

import fj.F;
import fj.F0;
import fj.P1;
import fj.P5;
import fj.Unit;

/**
 * A tuple of five elements T1, T2, T3, T4 and T5.
 *
 * @param <T1> The type of the first element of this product.
 * @param <T2> The type of the second element of this product.
 * @param <T3> The type of the third element of this product.
 * @param <T4> The type of the fourth element of this product.
 * @param <T5> The type of the fifth element of the product.
 */
public final class LazyTuple5<T1, T2, T3, T4, T5> extends P5<T1, T2, T3, T4, T5> {

    /**
     * Depending on kind, each field holds either a plain element or something that yields one.
     */
    public final Object first, second, third, fourth, fifth;
    /**
     * 0 means plain values, 1 means F over Unit, 2 means F0, and anything else means P1. Kinds 1
     * and 2 re-run the function on every access, because nothing is cached here.
     */
    public final int kind;

    /**
     * Constructs a product-5 from the given arguments.
     *
     * @param first  The first element of the product.
     * @param second The second element of the product.
     * @param third  The third element of the product.
     * @param fourth The fourth element of the product.
     * @param fifth The fifth element of the product.
     */
    public LazyTuple5(final T1 first, final T2 second, final T3 third, final T4 fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Each element of p is wrapped in a memoized P1. It is computed on first access and then
     * reused.
     */
    public LazyTuple5(final P5<T1, T2, T3, T4, T5> p) {
        this.kind = 3;
        this.first = P1.memo(new LazyTuple5Function0(p, 0));
        this.second = P1.memo(new LazyTuple5Function0(p, 1));
        this.third = P1.memo(new LazyTuple5Function0(p, 2));
        this.fourth = P1.memo(new LazyTuple5Function0(p, 3));
        this.fifth = P1.memo(new LazyTuple5Function0(p, 4));
    }

    @Override
    public T1 _1() {
        switch (kind) {
            case 0: {
                // Unchecked cast, so a wrongly typed element surfaces only where the caller uses
                // it.
                return (T1) first;
            }
            case 1: {
                F<Unit, T1> p = (F<Unit, T1>) first;
                return p.f(Unit.unit());
            }
            case 2: {
                F0<T1> p = (F0<T1>) first;
                return p.f();
            }
            // Covers kind 3 from the copy constructor and any other unlisted kind.
            default: {
                P1<T1> p = (P1<T1>) first;
                return p._1();
            }
    }
}

@Override
public T2 _2() {
        switch (kind) {
            case 0: {
                return (T2) second;
            }
            case 1: {
                F<Unit, T2> p = (F<Unit, T2>) second;
                return p.f(Unit.unit());
            }
            case 2: {
                F0<T2> p = (F0<T2>) second;
                return p.f();
            }
            default: {
                P1<T2> p = (P1<T2>) second;
                return p._1();
            }
        }
    }

        @Override
        public T3 _3() {
        switch (kind) {
            case 0: {
                return (T3) third;
            }
            case 1: {
                F<Unit, T3> p = (F<Unit, T3>) third;
                return p.f(Unit.unit());
            }
            case 2: {
                F0<T3> p = (F0<T3>) third;
                return p.f();
            }
            default: {
                P1<T3> p = (P1<T3>) third;
                return p._1();
            }
        }
    }

            @Override
            public T4 _4() {
        switch (kind) {
            case 0: {
                return (T4) fourth;
            }
            case 1: {
                F<Unit, T4> p = (F<Unit, T4>) fourth;
                return p.f(Unit.unit());
            }
            case 2: {
                F0<T4> p = (F0<T4>) fourth;
                return p.f();
            }
            default: {
                P1<T4> p = (P1<T4>) fourth;
                return p._1();
            }
        }
    }

            @Override
            public T5 _5() {
        switch (kind) {
            case 0: {
                return (T5) fifth;
            }
            case 1: {
                F<Unit, T5> p = (F<Unit, T5>) fifth;
                return p.f(Unit.unit());
            }
            case 2: {
                F0<T5> p = (F0<T5>) fifth;
                return p.f();
            }
            default: {
                P1<T5> p = (P1<T5>) fifth;
                return p._1();
            }
        }
    }

}
