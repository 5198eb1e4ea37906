/*
 * Lazy Guava FluentIterable view over topic, where kind selects filtering (0, msg as Predicate),
 * mapping (1, msg as Function) or, otherwise, merging sorted inner sequences with msg as
 * Comparator. Each iterator() call starts a fresh pass over topic, and a msg of the wrong type
 * fails only there.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;

import java.util.Comparator;
import java.util.Iterator;

public final class IterableView2 extends FluentIterable {
    public final int kind;
    public final Object msg;
    public final Iterable topic;
    public IterableView2(Iterable newTopic, int caseCode, Object msg) {
        this.kind = caseCode;
        this.topic = newTopic;
        this.msg = msg;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return Iterators.filter(topic.iterator(), (Predicate) msg);
            case 1:
                return Iterators.transform(topic.iterator(), (Function) msg);
            default:
                IterableFlattenFunction transformFunction2 = new IterableFlattenFunction(1);
                // mergeSorted expects each inner sequence to be already ordered by the comparator.
                return Iterators.mergeSorted(Iterables.transform(this.topic, transformFunction2), (Comparator) msg);
        }
    }
}
