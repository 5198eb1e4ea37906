package com.melnofen.android.bbcoursecalendar.schedule.week.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;

/**
 * Compound view holder for the course calendar schedule view holder for day view.
 */
public class CourseCalendarScheduleDaySimpleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final LinearLayout colorView;
    public final EventClickListener eventClickListener;

    public CourseCalendarScheduleDaySimpleViewHolder(@NonNull View itemView,
                                                     EventClickListener eventClickListener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.bb_course_calendar_tv_all_dy_evnt_nm);
        colorView = itemView.findViewById(R.id.bb_course_calendar_ll_all_dy_evnt);
        this.eventClickListener = eventClickListener;
    }

    /**
     * Update the views in this view holder with the item data
     */
    public void updateViews(CourseCalendarScheduleItem scheduleItem) {
        String title = scheduleItem.getCalendarItem().getTitle();
        // Only the item's own color is used here, never the course color.
        String color = scheduleItem.getCalendarItem().getColor();

        titleView.setText(title);
        // A null color clears any color filter left on the background by a previously bound
        // item.
        if (color != null) {
            colorView.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        } else {
            colorView.getBackground().clearColorFilter();
        }

        // Set again on each bind so the click reports the currently bound item. A null listener
        // makes it a no-op.
        itemView.setOnClickListener(v -> {
            if (eventClickListener != null) {
                eventClickListener.onEventClicked(scheduleItem);
            }
        });
    }
}
