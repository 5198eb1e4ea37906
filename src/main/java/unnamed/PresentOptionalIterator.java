/*
 * Iterator over an iterable of Optionals that yields only the present values and sets its state to
 * DONE once the source runs out.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class PresentOptionalIterator extends AbstractSplitIterator {
    public final Iterator iterator;
    public final Iterable iterable;

    public PresentOptionalIterator(Iterable iterable) {
        super();
        this.iterable = iterable;
        this.iterator = (Iterator) Preconditions.checkNotNull(iterable.iterator());
    }

    @Override
    public final Object computeNext() {
        // Absent Optionals are skipped inside this loop, so a long run of them is consumed within
        // a single computeNext call.
        while (true) {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                this.state = SplitterState.DONE;
                return null;
            }
            Optional optional = (Optional) it.next();
            if (optional.isPresent()) {
                return optional.get();
            }
        }
    }
}
