package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls the refreshable list smoothly to the new content the new-content bar points at, and
 * brings it to the top of the list.
 */
public class NewContentHelper extends LinearSmoothScroller {

    public NewContentHelper(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
