/*
 * Turns a long value into display text, using Android resources for the wording.
 */
package unnamed;

import android.content.res.Resources;

public interface DurationFormatter {
   String format(long value, Resources resources);
}
