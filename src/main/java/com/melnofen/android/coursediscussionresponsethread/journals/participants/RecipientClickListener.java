/*
 * Click handler bound to one list row that forwards the row position, the item's user profile id
 * and its membership id to the adapter's ItemClickListener.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.participants;

import android.view.View;

public final class RecipientClickListener implements View.OnClickListener {
    public final JournalParticipantListAdapter adapter;
    public final int position;

    public RecipientClickListener(JournalParticipantListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The item is fetched from the adapter's current list at click time, so the position must
        // still exist there and the item must have a user.
        adapter.itemClickListener.onItemClick(position, adapter.items.get(position).getUser().getProfileId(), adapter.items.get(position).getMembershipId());
    }
}
