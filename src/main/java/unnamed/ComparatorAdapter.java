/*
 * A Comparator whose rule is chosen by kind, each kind using delegate in a different way. The
 * kinds are null-aware wrappers around another comparator, comparison of map entries by key,
 * comparison of peeking iterators by their next element, and a chain of key-selector functions.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import com.google.common.collect.PeekingIterator;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ComparatorAdapter implements Comparator
{
    public final int kind;
    public final Object delegate;

    public ComparatorAdapter(int kind, Object delegate)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object obj, Object obj2)
    {
        switch (this.kind)
        {
            case 0:
                // nulls last
                Comparator comparator = (Comparator)this.delegate;
                // Identical references, including two nulls, compare as 0 before the delegate is
                // consulted.
                return obj == obj2 ? 0 : (obj == null ? 1 : (obj2 == null ? -1 : comparator.compare(obj, obj2)));
            case 1:
                // nulls first
                Comparator comparator2 = (Comparator)this.delegate;
                return obj == obj2 ? 0 : (obj == null ? -1 : (obj2 == null ? 1 : comparator2.compare(obj, obj2)));
            case 2:
                Comparator comparator3 = (Comparator)this.delegate;
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                Ordering ordering = ImmutableSortedMap.n;
                // Null entries fail here with NullPointerException instead of reaching the key
                // comparison.
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                return comparator3.compare(entry.getKey(), entry2.getKey());
            case 3:
                Comparator comparator4 = (Comparator)this.delegate;
                // peek reads each iterator's next element without advancing it, so the iterators
                // are left where they were.
                return comparator4.compare(((PeekingIterator)obj).peek(), ((PeekingIterator)obj2).peek());
            default:
                // delegate must be a Function1 array. Selectors run in order and the first
                // non-zero result decides; for example, with selectors for age then name, names
                // are compared only when ages tie.
                for (Function1 function : (Function1[])this.delegate)
                {
                    int result = Comparisons.compareValues((Comparable) function.invoke(obj), (Comparable) function.invoke(obj2));
                    if (result != 0)
                    {
                        return result;
                    }
                }
                return 0;
        }
    }
}
