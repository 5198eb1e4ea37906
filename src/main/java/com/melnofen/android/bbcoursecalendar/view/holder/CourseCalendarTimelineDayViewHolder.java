/*
 * Binds one time row of the course calendar day timeline. The constructor looks up the row's views
 * once. updateViews then acts only on items of VIEW_TYPE_DAY: it shows the current-time marker on
 * the row flagged as now, writes the time label and builds the nested list of the row's events.
 * Each bind with events creates a new CourseCalendarTimelineEventAdapter and LinearLayoutManager,
 * so the nested list does not reuse a previous row's adapter.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarTimelineStaticItem;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.CourseCalendarTimelineEventAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CourseCalendarTimelineDayViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final BbKitTextView primaryTextView;

    public final View timeLineView;
    public final LinearLayout timeLinearLayout;
    public final FrameLayout overlayFrameLayout;

    public final RecyclerView eventsRecyclerView;
    public CourseCalendarTimelineEventAdapter eventAdapter;
    /**
     * Supplied by whoever creates the holder and handed to every event adapter built in
     * updateViews.
     */
    public final EventClickListener eventClickListener;

    public CourseCalendarTimelineDayViewHolder(@NonNull View itemView, EventClickListener eventClickListener) {
        super(itemView);
        context = itemView.getContext();
        this.eventClickListener = eventClickListener;
        primaryTextView = (BbKitTextView) itemView.findViewById(R.id.bb_course_calendar_tv_day_primary);

        eventsRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_events_day);
        timeLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_time);
        timeLineView = itemView.findViewById(R.id.bb_course_calendar_vw_time_line_hzntal_start);
        overlayFrameLayout = (FrameLayout) itemView.findViewById(R.id.bb_course_calendar_fl_tmln_overlay);
    }

    /**
     * itemPosition is not read here. An item of any other view type leaves every view as the last
     * bind left it.
     */
    public void updateViews(CourseCalendarTimelineStaticItem item, int itemPosition) {
        if (item.getViewType() == CourseCalendarTimelineStaticItem.VIEW_TYPE_DAY) {
            if (item.isNowItem()) {
                // The overlay gets a height of 0 and a weight equal to
                // CourseCalendarUtil.getCurrentMinutes(). Its share of the parent LinearLayout's
                // space therefore grows with that value relative to its siblings' weights.
                LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0, CourseCalendarUtil.getCurrentMinutes());
                overlayFrameLayout.setLayoutParams(parentParams);
                timeLinearLayout.setVisibility(View.VISIBLE);
                // The horizontal start line is hidden when CourseCalendarUtil reports the current
                // time as whole, and shown otherwise.
                if (CourseCalendarUtil.isCurrentTimeWhole()) {
                    timeLineView.setVisibility(View.GONE);
                } else {
                    timeLineView.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows not flagged as now hide the time marker.
                timeLinearLayout.setVisibility(View.GONE);
            }
            // Drop ":00" from whole-hour labels
            String time = item.getPrimaryText().replace(":00", "");
            // replace removes every ":00", so a label "9:00 AM" is shown as "9 AM" while "9:30 AM"
            // stays unchanged.
            primaryTextView.setText(time);

            // A null or empty event list hides the nested list instead of binding an empty
            // adapter.
            if (item.getItemList() != null && item.getItemList().size() >= 1) {
                eventsRecyclerView.setVisibility(View.VISIBLE);
                eventAdapter = new CourseCalendarTimelineEventAdapter(item.getItemList(), eventClickListener);
                eventsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                eventsRecyclerView.setAdapter(eventAdapter);
                // The listener was already passed through the adapter's constructor, and this call
                // sets it again on the same adapter.
                eventAdapter.setmEventClickListener(eventClickListener);
            } else {
                eventsRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
