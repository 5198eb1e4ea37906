/*
 * Forwards a tap on a stream row to the holder's shared event subject, tagging it as either a
 * multiple course item or a plain click. Nothing is sent when the holder has no subject.
 */
package com.melnofen.android.bblearnstream.adapter;

import android.view.View;

import com.melnofen.android.bblearnstream.data.StreamItemCourseItemMultiple;

/**
 * Used for handling click events on item
 *
 */

public final class ContentClickListener
     implements View.OnClickListener {

    public final StreamAdapter.ViewHolderItem holder;

    public ContentClickListener( StreamAdapter.ViewHolderItem holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.clickSubject != null) {
            // Multiple course item rows get their own code so subscribers can tell them apart from
            // ordinary row clicks.
            if (this.holder.row instanceof StreamItemCourseItemMultiple) {
                this.holder.clickSubject.onNext(new StreamAdapter.Event(this.holder.row, StreamAdapter.Event.CLICK_COURSE_ITEM_MULTIPLE));
            } else {
                this.holder.clickSubject.onNext(new StreamAdapter.Event(this.holder.row, StreamAdapter.Event.CLICK));
            }
        }
    }
}
