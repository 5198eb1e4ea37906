package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearncourses.adapter.apt.AptSearchCourseAdapter;

/**
 * A section header of AptSearchCourseAdapter: its container and title text, which the adapter looks up and
 * fills.
 */
public final class AptSearchCourseHeaderViewHolder extends RecyclerView.ViewHolder {
    public final AptSearchCourseAdapter adapter;
    public ViewGroup headerContainer;
    public TextView headerTextView;

    public AptSearchCourseHeaderViewHolder(AptSearchCourseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
