/*
 * Combines two functional-java folds, and kind decides how foldMap joins them. Any nonzero kind
 * chains them, with the second fold's result passed into the first. Kind zero returns a
 * FoldMapFunction that holds this fold, the monoid, the function and the second fold.
 */
package unnamed;

import fj.F;
import fj.Monoid;
import fj.data.optic.Fold;

public final class CombinedFold extends Fold {
    public final int kind;
    public final Fold first;
    public final Fold second;

    public CombinedFold(Fold f, Fold s, int kind) {
        super();
        this.kind = kind;
        this.first = f;
        this.second = s;
    }

    @Override
    public final F foldMap(Monoid mon, F st1)
    {
        // Kind is fixed at construction, so each instance always takes the same branch.
        int v = kind;
        if (v != 0) {
            // The second fold's result feeds the first fold
            F innerFold = second.foldMap(mon, st1);
            return first.foldMap(mon, innerFold);
        } else
            return new FoldMapFunction(5, this, mon, st1, second);
    }
}
