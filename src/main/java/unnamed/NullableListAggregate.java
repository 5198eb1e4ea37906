/*
 * Gathers the results of a list of futures into one list, with each result at its input position.
 * The constructor fills nullableList with one null slot per future before calling init.
 * collectValue wraps each value in a ValueHolder at its index, and handleAllCompleted unwraps the
 * slots into an unmodifiable list that it passes to set, leaving null wherever nothing was stored.
 * releaseResources clears both references, after which the other two callbacks do nothing.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class NullableListAggregate extends FutureAggregator {

    public List nullableList;

    public NullableListAggregate(ImmutableList immutableList, boolean bl) {
        super(immutableList, bl, true);
        int n;
        List list;
        // An empty input uses Collections.emptyList; the fill loop below then runs zero times, so
        // nothing is ever added to that immutable list.
        if (immutableList.isEmpty()) {
            list = Collections.emptyList();
        } else {
            n = immutableList.size();
            list = Lists.newArrayListWithCapacity(n);
        }
        n = 0;
        while (n < immutableList.size()) {
            list.add(null);
            ++n;
        }
        this.nullableList = list;
        // collectValue writes by index with List.set, which needs the slot to exist already, so
        // the list is filled before init.
        this.init();
    }

    @Override
    public final void collectValue(int n, Object object) {
        List list = this.nullableList;
        if (list != null) {
            ValueHolder present = new ValueHolder(object);
            list.set(n, present);
        }
    }

    @Override
    public final void handleAllCompleted() {
        List list = this.nullableList;
        if (list != null) {
            int n = list.size();
            ArrayList arrayList = Lists.newArrayListWithCapacity(n);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object result;
                ValueHolder present = (ValueHolder) iterator.next();
                if (present != null) {
                    result = present.value;
                } else {
                    result = null;
                }
                arrayList.add(result);
            }
            this.set(Collections.unmodifiableList(arrayList));
        }
    }

    @Override
    public final void releaseResources(ReleaseReason reason) {
        Preconditions.checkNotNull(reason);
        this.futures = null;
        this.nullableList = null;
    }
}
