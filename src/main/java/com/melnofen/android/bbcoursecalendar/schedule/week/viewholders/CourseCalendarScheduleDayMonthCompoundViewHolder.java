/*
 * Binds one calendar item to an event row used by both the month and the day views: a duration
 * line, the title, a tinted background and a due indicator. updateViews branches on the item's
 * filter selection. In DAY_VIEW it always shows the computed duration and uses the item's own
 * color. Otherwise it shows the all-day label for all-day events and prefers the course color. The
 * click handler is rebound on each call so it reports the current item.
 */
package com.melnofen.android.bbcoursecalendar.schedule.week.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;
import com.melnofen.android.calendar.FilterSelection;

/**
 * Compound view holder for the course calendar schedule view holder for month view and day view
 */
public class CourseCalendarScheduleDayMonthCompoundViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView durationView;
    public final TextView titleView;
    public final ConstraintLayout container;
    public final View dueContainer;
    public final TextView dueText;
    public final ImageView dueIcon;
    public final EventClickListener eventClickListener;

    public CourseCalendarScheduleDayMonthCompoundViewHolder(@NonNull View itemView, EventClickListener eventClickListener) {
        super(itemView);
        context = itemView.getContext();
        this.eventClickListener = eventClickListener;
        durationView = itemView.findViewById(R.id.bb_course_calendar_tv_evnt_tm_mnth);
        titleView = itemView.findViewById(R.id.bb_course_calendar_tv_evnt_nm_mnth);
        container = itemView.findViewById(R.id.ll_mnth_evnt);
        dueContainer = itemView.findViewById(R.id.incl_due_itm_mnth);
        dueText = itemView.findViewById(R.id.bb_course_calendar_tv_due);
        dueIcon = itemView.findViewById(R.id.bb_course_calendar_iv_due_icn);
    }

    /**
     * Update the views in this view holder with the item data
     */
    public void updateViews(CourseCalendarScheduleItem scheduleItem) {
        CalendarItemsModel item = scheduleItem.getCalendarItem();
        boolean isDueItem = CourseCalendarUtil.isDueItem(item);
        String titleText = item.getTitle();
        String durationText;
        String color;
        // The selection is dereferenced here, so every item bound to this holder must carry one.
        if (scheduleItem.getFilterselection().equals(FilterSelection.DAY_VIEW)) {
            durationText = CourseCalendarUtil.getDurationTime(item, context);
            color = item.getColor();
        } else {
            // Outside the day view, an all-day event shows the localized all-day label instead of
            // a computed duration.
            durationText = item.isAllDayEvent() ? context.getString(R.string.bbduedates_all_day) :
                    CourseCalendarUtil.getDurationTime(item, context);
            color = item.getCourse() != null ? item.getCourse().getCourseColor() : item.getColor();
        }
        durationView.setText(durationText);
        titleView.setText(titleText);
        // The filter tints the container's background drawable and replaces any filter left by an
        // earlier bind. The chosen color must parse, or parseColor throws.
        container.getBackground().setColorFilter(Color.parseColor(color),
                PorterDuff.Mode.SRC_IN);
        // Grey for due items and the overdue color for late ones, applied to both text and icon.
        // The else branch hides the container on recycled rows.
        if (isDueItem) {
            dueContainer.setVisibility(View.VISIBLE);
            int originColor = context.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey);
            int overDueColor = context.getColor(R.color.calendar_over_due_item);
            int dueColor = item.isOverDue() ? overDueColor : originColor;
            dueText.setTextColor(dueColor);
            dueIcon.setColorFilter(dueColor, PorterDuff.Mode.SRC_IN);
        } else {
            dueContainer.setVisibility(View.GONE);
        }
        // Rebound on every call so the captured scheduleItem is always the one shown.
        itemView.setOnClickListener(v -> {
            if (eventClickListener != null) {
                eventClickListener.onEventClicked(scheduleItem);
            }
        });
    }
}
