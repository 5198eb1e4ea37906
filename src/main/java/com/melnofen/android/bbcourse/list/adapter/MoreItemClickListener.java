/*
 * Routes a card's more-options click either to the tablet callback, which also receives the
 * clicked view, or to the phone callback, depending on DeviceUtil.isTablet. Both pass the adapter
 * term's id and the card. Nothing is called when no listener is set.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.view.View;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public final class MoreItemClickListener implements View.OnClickListener {
    public final CourseListBaseAdapter adapter;
    public final CourseCard card;

    public MoreItemClickListener(CourseListBaseAdapter adapter, CourseCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        if (DeviceUtil.isTablet(v.getContext())) {
            CourseListBaseAdapter.OnRecyclerViewItemClickListener listener = adapter.mOnItemClickListener;
            if (listener != null) {
                // adapter.getTerm() must be non-null at click time, since getTermId is called on
                // it without a check.
                listener.onMoreItemTabletClick(adapter.getTerm().getTermId(), v, card);
            }
        } else {
            CourseListBaseAdapter.OnRecyclerViewItemClickListener listener = adapter.mOnItemClickListener;
            if (listener != null) {
                listener.onMoreItemClick(adapter.getTerm().getTermId(), card);
            }
        }
    }
}
