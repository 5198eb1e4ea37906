/*
 * A function over a POptional whose kind picks one of seven operations on the argument, from
 * getOrModify splits through pair-aware variants to a plain getOption for kind 6 and any other
 * unlisted value.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.data.Either;
import fj.data.optic.POptional;

public final class OptionalAccessorFunction implements F {

    public final int kind;
    public final POptional optional;

    public OptionalAccessorFunction(POptional optional, int kind) {
        super();
        this.kind = kind;
        this.optional = optional;
    }

    @Override
    public Object f(Object object) {
        switch(this.kind) {
            case 0:
                // getOrModify gives an Either. Its left value is re-wrapped with Either.left_ for
                // kind 0 and Either.right_ for kind 1, while a right result passes through
                // unchanged.
                return this.optional.getOrModify(object).left().map(Either.left_());
            case 1:
                return this.optional.getOrModify(object).left().map(Either.right_());
            case 2: {
                P2 pair = (P2) object;
                // Kind 2 expects a P2. It looks up the pair's first element and bimaps both
                // outcomes with projections that also see the whole pair. Kind 4 does the same
                // with the second element.
                return this.optional.getOrModify(pair._1()).bimap(new P2ProjectionFunction(pair, 8), new P2ProjectionFunction(pair, 9));
            }
            case 3:
                return new P2OptionalFunction(this.optional, (P2)object, 0);
            case 4: {
                P2 pair = (P2) object;
                return this.optional.getOrModify(pair._2()).bimap(new P2ProjectionFunction(pair, 10), new P2ProjectionFunction(pair, 7));
            }
            case 5:
                return new P2OptionalFunction(this.optional, (P2)object, 1);
            default:
                return this.optional.getOption(object);
        }
    }
}
