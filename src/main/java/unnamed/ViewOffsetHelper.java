package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Utility helper for managing the 'offsetting' of {@link View}s.
 */
public final class ViewOffsetHelper {

    public final View view;

    public int offsetTop;
    public int offsetLeft;
    public int layoutTop;
    public int layoutLeft;
    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * layoutTop and layoutLeft must hold the position from layout, before any offset, or the
     * deltas will be wrong.
     */
    public final void applyOffsets() {
        int currentTop = this.view.getTop();
        int targetTop = this.offsetTop;
        // getTop() minus layoutTop is the offset already applied, so only the difference is added.
        // Example: layout 100, top 110, target 25 shifts by 15.
        int relativeTopOffset = targetTop - (currentTop - this.layoutTop);
        ViewCompat.offsetTopAndBottom(this.view, relativeTopOffset);

        int currentLeft = this.view.getLeft();
        int targetLeft = this.offsetLeft;
        int relativeLeftOffset = targetLeft - (currentLeft - this.layoutLeft);
        ViewCompat.offsetLeftAndRight(this.view, relativeLeftOffset);
    }

    /**
     * Set the top and bottom offset and apply it when vertical offsetting is enabled.
     *
     * @param offset the new top offset in pixels
     * @return `true` if the offset has changed
     */
    public final boolean setTopOffset(int offset) {
        // While vertical offsetting is disabled, the offset is neither stored nor applied, and
        // false is returned.
        if (this.verticalEnabled) {
            int currentOffset = this.offsetTop;
            if (currentOffset != offset) {
                this.offsetTop = offset;
                // This also reapplies the horizontal offset, which moves nothing if offsetLeft is
                // unchanged.
                applyOffsets();
                return true;
            }
        }
        return false;
    }
}
