/*
 * Click handler for row holders. On each tap it emits the holder's current mData into the subject,
 * so the item reported is the one the holder was last bound to, not the one it had when it was
 * created.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import android.view.View;

import rx.subjects.PublishSubject;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final ViewHolderBase viewHolder;
    public final PublishSubject subject;

    public ViewHolderClickListener(ViewHolderBase viewHolder, PublishSubject subject) {
        this.viewHolder = viewHolder;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        subject.onNext(viewHolder.mData);
    }
}
