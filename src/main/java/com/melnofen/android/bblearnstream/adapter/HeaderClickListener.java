/*
 * Turns a tap on a row's course header into an ITEM_HEADER_CLICK event that carries the holder's
 * current row, published on the holder's shared event subject.
 */
package com.melnofen.android.bblearnstream.adapter;

import android.view.View;

/**
 * Used for handling click events on header
 *
 */

public final class HeaderClickListener
     implements View.OnClickListener {

    public final StreamAdapter.ViewHolderItem holder;

    public HeaderClickListener( StreamAdapter.ViewHolderItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.clickSubject.onNext(new StreamAdapter.Event(this.holder.row, StreamAdapter.Event.ITEM_HEADER_CLICK));

    }
}
