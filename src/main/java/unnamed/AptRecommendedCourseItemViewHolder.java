package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearncourses.adapter.apt.AptRecommendedCourseAdapter;

/**
 * A course row of AptRecommendedCourseAdapter: the course icon, title, subtitle and bottom border, which the adapter
 * looks up and fills.
 */
public final class AptRecommendedCourseItemViewHolder extends RecyclerView.ViewHolder {
    public final AptRecommendedCourseAdapter adapter;
    public View iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View borderBottomView;

    public AptRecommendedCourseItemViewHolder(AptRecommendedCourseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
