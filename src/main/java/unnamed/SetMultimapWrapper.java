/*
 * A SetMultimap view that also exposes the unfiltered SetMultimap beneath it.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

public interface SetMultimapWrapper extends FilteredMultimap2, SetMultimap {
   SetMultimap unfiltered();
}
