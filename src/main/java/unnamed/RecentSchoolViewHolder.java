/*
 * Row holder for the recent schools list. It looks up the row's text view once and keeps its
 * adapter, whose recentSchools list holds the data for the row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.view.BbLoginRecentSchoolClickListener;

/**
 * One recent-school row; a click reports the school at this row's current position.
 */
public final class RecentSchoolViewHolder extends RecyclerView.ViewHolder {
    public final RecentSchoolsAdapter adapter;
    public final TextView textView;

    public RecentSchoolViewHolder(RecentSchoolsAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.textView = (TextView) itemView.findViewById(R.id.tv_login_recent);
        // The listener is attached once per holder, not once per bind, so it receives the holder
        // itself rather than a fixed position.
        itemView.setOnClickListener(new BbLoginRecentSchoolClickListener(this));
    }
}
