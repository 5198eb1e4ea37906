/*
 * Click handler for one session row that passes that row's session id to the join listener held by
 * the holder's adapter.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;

public final class CollabSessionJoinClickListener implements View.OnClickListener {

    public final CourseCollabLiveSessionsAdapter.ViewHolder holder;
    public final CourseCollabSessionItem sessionItem;

    public CollabSessionJoinClickListener(CourseCollabLiveSessionsAdapter.ViewHolder holder, CourseCollabSessionItem sessionItem) {
        this.holder = holder;
        this.sessionItem = sessionItem;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's joinListener is read at click time rather than at construction, so it must
        // be non-null by the time a row is clicked.
        holder.adapter.joinListener.onCollabJoin(sessionItem.getSessionId());
    }
}
