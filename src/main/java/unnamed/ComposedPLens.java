/*
 * Composes two lenses: get reads through first and then through second. Every modify variant wraps
 * the function with second and then passes the result to the same variant on first, so the
 * function reaches the inner part of the whole source. The functor-specific variants differ only
 * in which matching method they call on both lenses. set turns the new value into a modifier with
 * second.set and applies it across first with modify, so only the inner part is replaced.
 */
package unnamed;

import fj.F;
import fj.data.optic.PLens;

public final class ComposedPLens extends PLens
{
    public final PLens second;
    public final PLens first;

    /**
     * The constructor takes the inner lens (second) before the outer one (first); swapping them
     * changes which lens reads the source.
     */
    public ComposedPLens(PLens second, PLens first)
    {
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object get(Object source)
    {
        // Example: if first focuses a person's address and second an address's street, get returns
        // the person's street.
        Object v = first.get(source);
        return second.get(v);
    }

    @Override
    public final F modify(F f)
    {
        // The inner lens wraps f first, so the function handed to first.modify works on the whole
        // intermediate value.
        F g = second.modify(f);
        return first.modify(g);
    }

    @Override
    public final F modifyFunctionF(F f)
    {
        F g = second.modifyFunctionF(f);
        return first.modifyFunctionF(g);
    }

    @Override
    public final F modifyTrampolineF(F f)
    {
        F g = second.modifyTrampolineF(f);
        return first.modifyTrampolineF(g);
    }

    @Override
    public final F modifyIOF(F f)
    {
        F g = second.modifyIOF(f);
        return first.modifyIOF(g);
    }

    @Override
    public final F modifyOptionF(F f)
    {
        F g = second.modifyOptionF(f);
        return first.modifyOptionF(g);
    }

    @Override
    public final F modifyP1F(F f)
    {
        F g = second.modifyP1F(f);
        return first.modifyP1F(g);
    }

    @Override
    public final F modifyPromiseF(F f)
    {
        F g = second.modifyPromiseF(f);
        return first.modifyPromiseF(g);
    }

    @Override
    public final F modifyStreamF(F f)
    {
        F g = second.modifyStreamF(f);
        return first.modifyStreamF(g);
    }

    @Override
    public final F modifyValidationF(F f)
    {
        F g = second.modifyValidationF(f);
        return first.modifyValidationF(g);
    }

    @Override
    public final F modifyV2F(F f)
    {
        F g = second.modifyV2F(f);
        return first.modifyV2F(g);
    }

    @Override
    public final F modifyEitherF(F f)
    {
        F g = second.modifyEitherF(f);
        return first.modifyEitherF(g);
    }

    @Override
    public final F modifyListF(F f)
    {
        F g = second.modifyListF(f);
        return first.modifyListF(g);
    }

    @Override
    public final F set(Object v)
    {
        // The inner lens's set yields a function on the intermediate value, which first.modify
        // lifts to a function on the whole source.
        F v1 = second.set(v);
        return first.modify(v1);
    }
}
