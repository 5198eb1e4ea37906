/*
 * Binds one row of the course calendar month timeline: two text labels, a full-width start line
 * and a nested list of events. The constructor finds the views once. updateViews shows the start
 * line only at position 0, sets both labels from the item and rebuilds the nested event list on
 * each bind. Unlike the day holder, it does not check the item's view type.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarTimelineStaticItem;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.CourseCalendarTimelineEventAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CourseCalendarTimelineMonthViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final BbKitTextView primaryTextView;
    public final BbKitTextView secondaryTextView;

    public final View timeLineView;

    public final RecyclerView eventsRecyclerView;
    public CourseCalendarTimelineEventAdapter eventAdapter;
    public final EventClickListener eventClickListener;

    public CourseCalendarTimelineMonthViewHolder(@NonNull View itemView, EventClickListener eventClickListener) {
        super(itemView);
        context = itemView.getContext();
        this.eventClickListener = eventClickListener;
        primaryTextView = (BbKitTextView) itemView.findViewById(R.id.bb_course_calendar_tv_primary);
        // The secondary label uses the id bb_course_calendar_tv_day_primary, the same id the day
        // holder uses for its primary label.
        secondaryTextView = (BbKitTextView) itemView.findViewById(R.id.bb_course_calendar_tv_day_primary);

        eventsRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_events_month);
        timeLineView = itemView.findViewById(R.id.bb_course_calendar_vw_time_line_hzntal_start_full);
    }

    public void updateViews(CourseCalendarTimelineStaticItem item, int itemPosition) {
        // Only position 0 shows the line, so the caller must pass the row's adapter position for
        // the line to appear once, at the top.
        if (itemPosition == 0) {
            timeLineView.setVisibility(View.VISIBLE);
        } else {
            timeLineView.setVisibility(View.GONE);
        }
        primaryTextView.setText(item.getPrimaryText());
        secondaryTextView.setText(item.getSecondaryText());

        // A null or empty list hides the nested list. Otherwise a new adapter and layout manager
        // replace whatever the recycled holder held before.
        if (item.getItemList() != null && item.getItemList().size() >= 1) {
            eventsRecyclerView.setVisibility(View.VISIBLE);
            eventAdapter = new CourseCalendarTimelineEventAdapter(item.getItemList(), eventClickListener);
            eventAdapter.setmEventClickListener(eventClickListener);
            eventsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            eventsRecyclerView.setAdapter(eventAdapter);
        } else {
            eventsRecyclerView.setVisibility(View.GONE);
        }
    }
}
