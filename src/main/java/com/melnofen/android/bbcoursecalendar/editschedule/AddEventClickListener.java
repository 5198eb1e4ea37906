package com.melnofen.android.bbcoursecalendar.editschedule;

import android.view.View;

import com.melnofen.android.bbcoursecalendar.model.schedule.ScheduleItemModel;

import unnamed.ScheduleViewHolder;

/**
 * Reports the item fixed at construction, whatever the holder shows later.
 */
public final class AddEventClickListener
        implements View.OnClickListener {

    public final ScheduleViewHolder host;
    public final ScheduleItemModel item;

    public AddEventClickListener(ScheduleViewHolder host, ScheduleItemModel item) {
        this.host = host;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        // host.adapter.onAdapterClickListener is resolved on each click; a null link in that chain throws here.
        host.adapter.onAdapterClickListener.onAddEventClick(item);
    }
}
