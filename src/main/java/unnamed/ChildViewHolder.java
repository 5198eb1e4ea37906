package unnamed;

import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbstudentshared.adapter.GradingCriteriaExpandableListAdapter;

/**
 * The views of one grading criteria level row (GradingCriteriaExpandableListAdapter): name,
 * description, points and divider.
 */
public final class ChildViewHolder {
    public TextView titleView;
    public TextView contentView;
    public TextView pointIndicator;
    public View divider;

    /**
     * Neither argument is used (the adapter passes itself and null).
     */
    public ChildViewHolder(GradingCriteriaExpandableListAdapter adapter, Object unused) {
    }
}
