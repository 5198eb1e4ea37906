/*
 * Composes two POptionals into one: outerOptional focuses from a whole value s to a part a, and
 * innerOptional focuses from a to the final target, so a read succeeds only when both find
 * something. Writes work inside out: each update that innerOptional builds for the target is
 * lifted by outerOptional to act on the whole value. Every modify*F method follows the same
 * nesting for its own effect type (List, Option, Validation, V2, Either, Stream, IO, Promise, P1,
 * Function, Trampoline).
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.Option;
import fj.data.optic.POptional;

public final class ChainedOptional extends POptional {
    public final POptional base;
    public final POptional outerOptional;
    public final POptional innerOptional;

    public ChainedOptional(POptional base, POptional outerOptional, POptional innerOptional) {
        this.base = base;
        this.outerOptional = outerOptional;
        this.innerOptional = innerOptional;
    }

    @Override
    public Option getOption(final Object s) {
        // bind yields none when either the outer or the inner lookup fails, and otherwise yields
        // the inner result.
        return this.outerOptional.getOption(s).bind(this.innerOptional::getOption);
    }

    @Override
    public F set(final Object b) {
        // set(b) becomes an inner setter run inside the outer modify, so only the part reached by
        // outerOptional is rewritten.
        return this.outerOptional.modify(this.innerOptional.set(b));
    }

    @Override
    public Either getOrModify(final Object s) {
        // Right carries the target when both steps hit. If outerOptional misses, its Left passes
        // through; if innerOptional misses, its Left (the part a) is set back into s, so a Left
        // always holds a whole value.
        return this.outerOptional.getOrModify(s).right().bind((a) -> this.innerOptional.getOrModify(a).left().map((a1) -> this.outerOptional.set(a1).f(s)));
    }

    @Override
    public F modify(final F f) {
        return this.outerOptional.modify(this.innerOptional.modify(f));
    }

    @Override
    public F modifyListF(final F f) {
        return this.outerOptional.modifyListF(this.innerOptional.modifyListF(f));
    }

    @Override
    public F modifyOptionF(final F f) {
        return this.outerOptional.modifyOptionF(this.innerOptional.modifyOptionF(f));
    }

    @Override
    public F modifyValidationF(final F f) {
        return this.outerOptional.modifyValidationF(this.innerOptional.modifyValidationF(f));
    }

    @Override
    public F modifyV2F(final F f) {
        return this.outerOptional.modifyV2F(this.innerOptional.modifyV2F(f));
    }

    @Override
    public F modifyEitherF(final F f) {
        return this.outerOptional.modifyEitherF(this.innerOptional.modifyEitherF(f));
    }

    @Override
    public F modifyStreamF(final F f) {
        return this.outerOptional.modifyStreamF(this.innerOptional.modifyStreamF(f));
    }

    @Override
    public F modifyIOF(final F f) {
        return this.outerOptional.modifyIOF(this.innerOptional.modifyIOF(f));
    }

    @Override
    public F modifyPromiseF(final F f) {
        return this.outerOptional.modifyPromiseF(this.innerOptional.modifyPromiseF(f));
    }

    @Override
    public F modifyP1F(final F f) {
        return this.outerOptional.modifyP1F(this.innerOptional.modifyP1F(f));
    }

    @Override
    public F modifyFunctionF(final F f) {
        return this.outerOptional.modifyFunctionF(this.innerOptional.modifyFunctionF(f));
    }

    @Override
    public F modifyTrampolineF(final F f) {
        return this.outerOptional.modifyTrampolineF(this.innerOptional.modifyTrampolineF(f));
    }
}
