/*
 * Multimap view that exposes the multimap it filters and the predicate it applies.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

public interface FilteredMultimap2 extends Multimap {
    Multimap unfiltered();

    Predicate predicate();
}
