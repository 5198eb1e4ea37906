/*
 * Reports a tapped recent-school row, by item id, to the static click listener shared through
 * BbLoginRecentSchoolsLayout. The row position is read at click time and checked against the
 * adapter's list, so a position of -1 (RecyclerView.NO_POSITION) or one past the list end is
 * ignored.
 */
package com.melnofen.android.bblogin.view;

import android.view.View;

import unnamed.RecentSchoolViewHolder;

public final class BbLoginRecentSchoolClickListener implements View.OnClickListener {
    public final RecentSchoolViewHolder holder;

    public BbLoginRecentSchoolClickListener(RecentSchoolViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        BbLoginRecentSchoolsLayout.RecentSchoolsClickListener recentSchoolsClickListener = BbLoginRecentSchoolsLayout.recentSchoolsClickListener;
        int position = holder.getAdapterPosition();
        if (recentSchoolsClickListener != null && position >= 0 && position < holder.adapter.recentSchools.size()) {
            recentSchoolsClickListener.onRecentSchoolItemClick(holder.adapter.recentSchools.get(position).getRecentItemId());
        }

    }
}
