package unnamed;

import android.widget.TextView;

/**
 * The view of one row of a bottom sheet list, kept as the row's tag.
 */
public final class BottomSheetListViewHolder {
    public TextView text;
}
