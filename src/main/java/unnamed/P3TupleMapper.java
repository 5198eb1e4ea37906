/*
 * Presents a triple in which one position is passed through function, chosen by kind: 0 maps the
 * first element, 1 the second, and 2 or any other value the third. The other two positions come
 * straight from source. Each accessor reads source and applies function again on every call, so no
 * result is cached.
 */
package unnamed;

import fj.F;
import fj.P3;

public final class P3TupleMapper extends P3
{

    @Override
    public final Object _1()
    {
        switch(kind)
        {
        case 0: // '\0'
            return function.f(source._1());
        case 1: // '\001'
            return source._1();
        case 2: // '\002'
        default:
            return source._1();
        }
    }

    @Override
    public final Object _2()
    {
        switch(kind)
        {
        case 0: // '\0'
            return source._2();
        case 1: // '\001'
            return function.f(source._2());
        case 2: // '\002'
        default:
            return source._2();
        }
    }

    @Override
    public final Object _3()
    {
        switch(kind)
        {
        case 0: // '\0'
            return source._3();
        case 1: // '\001'
            return source._3();
        case 2: // '\002'
        default:
            return function.f(source._3());
        }
    }

    public final F function;
    public final int kind;
    public final P3 source;

    /**
     * Example: kind 1 with x -> x + 1 over (1, 2, 3) reads back as (1, 3, 3).
     */
    public P3TupleMapper(P3 p3, F f, int i)
    {
        super();
        kind = i;
        source = p3;
        function = f;
    }
}
