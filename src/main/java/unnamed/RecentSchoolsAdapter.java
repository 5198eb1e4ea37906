/*
 * Supplies the rows of the recent schools list. Each row is inflated from one layout and wrapped
 * in a RecentSchoolViewHolder that points back to this adapter. It is then bound to the display
 * string of the school at its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.pojo.LoginRecentData;

import java.util.List;

/**
 * Rows of BbLoginRecentSchoolsLayout: one text per recent school, clicked through
 * BbLoginRecentSchoolClickListener.
 */
public final class RecentSchoolsAdapter extends RecyclerView.Adapter<RecentSchoolViewHolder> {
    /**
     * Set from outside, and assigning it redraws nothing by itself. A null list gives a count of
     * 0, so no rows are bound and the get in onBindViewHolder is never reached.
     */
    public List<LoginRecentData> recentSchools;

    @NonNull
    @Override
    public final RecentSchoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bblogin_recent_items_layout, parent, false);
        return new RecentSchoolViewHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecentSchoolViewHolder holder, int position) {
        holder.textView.setText(recentSchools.get(position).getRecentItemDisplayString());
    }

    @Override
    public final int getItemCount() {
        return recentSchools == null ? 0 : recentSchools.size();
    }
}
