package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearncourses.adapter.apt.AptSearchCourseAdapter;

/**
 * A course row of AptSearchCourseAdapter: the course icon, title, subtitle and bottom border, which the adapter
 * looks up and fills.
 */
public final class AptSearchCourseItemViewHolder extends RecyclerView.ViewHolder {
    public final AptSearchCourseAdapter adapter;
    public View iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View borderBottomView;

    public AptSearchCourseItemViewHolder(AptSearchCourseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
