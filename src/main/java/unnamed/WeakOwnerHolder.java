/*
 * Record that pairs a weak SnackbarHolder reference, which lets the holder be collected, with a
 * mutable state and an active flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakOwnerHolder {
    public final WeakReference ownerRef;
    public boolean isActive;
    public int state;

    public WeakOwnerHolder(int state, SnackbarHolder holder) {
        this.ownerRef = new WeakReference(holder);
        this.state = state;
    }
}
