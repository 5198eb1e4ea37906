/*
 * Sets an adapter's drop-down theme only when it differs from the current one.
 * ObjectsCompat.equals handles null on either side, and an equal theme leaves the adapter
 * untouched.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

public abstract class ThemedSpinnerAdapterHelper {
    @DoNotInline
    public static void applyDropDownTheme(@NonNull ThemedSpinnerAdapter themedSpinnerAdapter, @Nullable Resources.Theme theme) {
        if (!ObjectsCompat.equals(themedSpinnerAdapter.getDropDownViewTheme(), theme)) {
            themedSpinnerAdapter.setDropDownViewTheme(theme);
        }
    }
}
