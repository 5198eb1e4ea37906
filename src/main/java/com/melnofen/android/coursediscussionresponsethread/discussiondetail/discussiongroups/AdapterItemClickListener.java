/*
 * Forwards a tap on one row of DiscussionGroupsListAdapter to the adapter's item listener, passing
 * the row position captured when the row was bound.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.discussiongroups;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
   public final DiscussionGroupsListAdapter adapter;
   public final int position;

   public AdapterItemClickListener(DiscussionGroupsListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      adapter.itemClickListener.onItemClick(this.position);
   }
}
