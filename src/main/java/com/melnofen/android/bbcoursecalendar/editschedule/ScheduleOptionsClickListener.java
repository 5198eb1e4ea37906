/*
 * Click listener for an event row's options control that passes the captured event model to the
 * sheet's OnAdapterClickListener.
 */
package com.melnofen.android.bbcoursecalendar.editschedule;

import android.view.View;

import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;

import unnamed.ScheduleEventViewHolder;

public final class ScheduleOptionsClickListener implements View.OnClickListener {

    public final ScheduleEventViewHolder holder;
    public final CalendarItemsModel model;

    public ScheduleOptionsClickListener(final ScheduleEventViewHolder holder,
                                 final CalendarItemsModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(final View v) {
        // The listener is found through the holder's parent adapter at click time rather than
        // stored here.
        holder.parentAdapter.clickListener.onAdapterClickListener.onOptionsClick(model);
    }
}
