/*
 * Adapter for the calendar timeline, where each item's view type is a layout id.
 * onCreateViewHolder inflates that layout and builds a month holder for the month layout, or a day
 * holder for the day layout and for any other value. onBindViewHolder repeats the same dispatch
 * and passes the item and its position to the holder's updateViews. The click listener held at
 * creation time is handed to each new holder. The item list is shared with the caller: updateData
 * changes it in place, and syncUpTime rebinds day rows whose time is now.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarTimelineDayViewHolder;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarTimelineMonthViewHolder;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarTimelineStaticItem;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.Iterator;
import java.util.List;

public class CourseCalendarTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public EventClickListener eventClickListener;
    /**
     * The constructor's list is kept by reference, so it must be mutable for updateData, and the
     * caller sees its changes.
     */
    public final List items;

    public CourseCalendarTimelineAdapter(List<CourseCalendarTimelineStaticItem> items, EventClickListener eventClickListener) {
        this.items = items;
        this.eventClickListener = eventClickListener;
    }

    public int getItemCount() {
        return CollectionUtil.size(this.items);
    }

    public int getItemViewType(int position) {
        return ((CourseCalendarTimelineStaticItem) this.items.get(position)).getViewType();
    }

    public EventClickListener getmEventClickListener() {
        return this.eventClickListener;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unknown view types fall back to the day holder, which matches onCreateViewHolder so the
        // cast holds.
        if (this.getItemViewType(position) == R.layout.bb_course_calendar_timeline_item_holder) {
            ((CourseCalendarTimelineDayViewHolder) holder).updateViews((CourseCalendarTimelineStaticItem) this.items.get(position), position);
        } else if (this.getItemViewType(position) == R.layout.bb_course_calendar_timeline_month_item_holder) {
            ((CourseCalendarTimelineMonthViewHolder) holder).updateViews((CourseCalendarTimelineStaticItem) this.items.get(position), position);
        } else {
            ((CourseCalendarTimelineDayViewHolder) holder).updateViews((CourseCalendarTimelineStaticItem) this.items.get(position), position);
        }

    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the inflated view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.bb_course_calendar_timeline_item_holder) {
            return new CourseCalendarTimelineDayViewHolder(view, this.eventClickListener);
        } else {
            return (viewType == R.layout.bb_course_calendar_timeline_month_item_holder ? new CourseCalendarTimelineMonthViewHolder(view, this.eventClickListener) : new CourseCalendarTimelineDayViewHolder(view, this.eventClickListener));
        }
    }

    /**
     * Holders that already exist were given the previous listener object.
     */
    public void setmEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    /**
     * Walks every item; for example, if the item at position 4 is a day row whose time matches
     * now, notifyItemChanged(4) rebinds just that row.
     */
    public void syncUpTime() {
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            CourseCalendarTimelineStaticItem item = (CourseCalendarTimelineStaticItem) iterator.next();
            // indexOf returns the first equal element, so equal items resolve to the position of
            // the first one.
            if (this.getItemViewType(this.items.indexOf(item)) == R.layout.bb_course_calendar_timeline_item_holder && item.isNowItem()) {
                this.notifyItemChanged(this.items.indexOf(item));
            }
        }

    }

    public void updateData(List<CourseCalendarTimelineStaticItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // The whole list is redrawn because no per-item differences are computed.
        this.notifyDataSetChanged();
    }
}
