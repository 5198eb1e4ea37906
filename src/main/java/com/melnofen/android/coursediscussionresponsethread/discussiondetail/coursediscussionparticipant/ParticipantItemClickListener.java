/*
 * Click handler for one participant row: on click it takes the participant at its stored position
 * from the adapter's list and passes it to the adapter's item click listener.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant;

import android.view.View;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantModel;

public final class ParticipantItemClickListener implements View.OnClickListener {
  public final DiscussionRecipientAdapter adapter;
  public final int position;

  public ParticipantItemClickListener(DiscussionRecipientAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The position is fixed when the listener is built, so it has to still match the adapter's
    // list when the click happens.
    adapter.itemClickListener.onItemClick((ParticipantModel) adapter.mParticipants.get(position));
  }
}
