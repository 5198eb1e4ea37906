/*
 * Holds one transient bottom bar, set once at construction and never changed.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHolder {
    public final BaseTransientBottomBar snackbar;

    public SnackbarHolder(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }
}
