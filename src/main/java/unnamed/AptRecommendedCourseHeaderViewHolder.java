package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearncourses.adapter.apt.AptRecommendedCourseAdapter;

/**
 * A section header of AptRecommendedCourseAdapter: its container and title text, which the adapter looks up and
 * fills.
 */
public final class AptRecommendedCourseHeaderViewHolder extends RecyclerView.ViewHolder {
    public final AptRecommendedCourseAdapter adapter;
    public ViewGroup headerContainer;
    public TextView headerTextView;

    public AptRecommendedCourseHeaderViewHolder(AptRecommendedCourseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
