/*
 * Turns a tap on an expander control into a TOGGLE event for the holder's current row, published
 * on the holder's event subject when one is set; the listener changes no view itself.
 */
package com.melnofen.android.bblearnstream.adapter;

import android.view.View;

/**
 * Used for handling click events on expander
 *
 */

public final class ExpanderClickListener
     implements View.OnClickListener {

    public final StreamAdapter.ViewHolderItemWithExpander holder;

    public ExpanderClickListener( StreamAdapter.ViewHolderItemWithExpander holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.clickSubject != null) {
            this.holder.clickSubject.onNext(new StreamAdapter.Event(this.holder.row, StreamAdapter.Event.TOGGLE));
        }
    }
}
