package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.bbstudentshared.adapter.GradingCriteriaExpandableListAdapter;

/**
 * The views of one grading criterion row (GradingCriteriaExpandableListAdapter): expand
 * indicator, divider, name and level count.
 */
public final class GroupViewHolder {
    public ImageView indicator;
    public View divider;
    public TextView titleView;
    public TextView contentView;

    /**
     * Neither argument is used (the adapter passes itself and null).
     */
    public GroupViewHolder(GradingCriteriaExpandableListAdapter adapter, Object unused) {
    }
}
