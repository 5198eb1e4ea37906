/*
 * Turns a tap on a row's dismiss button into a DELETE event that carries the holder's current row
 * and is published on the holder's shared event subject.
 */
package com.melnofen.android.bblearnstream.adapter;

import android.view.View;

/**
 * Used for handling click events on dismiss
 *
 */

public final class DismissClickListener
     implements View.OnClickListener {

    public final StreamAdapter.ViewHolderItem holder;

    public DismissClickListener( StreamAdapter.ViewHolderItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.clickSubject.onNext(new StreamAdapter.Event(this.holder.row, StreamAdapter.Event.DELETE));
    }
}
