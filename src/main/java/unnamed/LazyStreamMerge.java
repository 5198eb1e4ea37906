/*
 * Defers one step of combining two streams under ord. When forced, f() calls Stream.a with ord and
 * both streams, after first moving one of them past its head.
 */
package unnamed;

import fj.F0;
import fj.Ord;
import fj.data.Stream;

public final class LazyStreamMerge implements F0
{
    public final int variant;
    public final Ord ord;
    public final Stream left;
    public final Stream right;
    
    public LazyStreamMerge(final Ord ord, final Stream left, final Stream right, final int variant) {
        this.variant = variant;
        this.ord = ord;
        this.left = left;
        this.right = right;
    }
    
    @Override
    public final Object f() {
        switch (this.variant) {
            default: {
                return Stream.a(this.ord, (Stream)this.left.tail()._1(), this.right);
            }
            // Variant 0 advances the right stream, and any other variant advances the left.
            case 0: {
                return Stream.a(this.ord, this.left, (Stream)this.right.tail()._1());
            }
        }
    }
}
