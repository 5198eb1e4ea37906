/*
 * Adapter for the schedule events listed inside a timeline row, where each item's view type is a
 * layout id. onCreateViewHolder and onBindViewHolder both map that id to a simple, compound or
 * month-compound day holder, and send unknown ids to the simple holder. Data can be given to the
 * constructor, set by reference with setmDataSet, or copied in with updateData, which first
 * creates the list if it is still null. The click listener current when a holder is created is
 * passed into that holder.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.schedule.week.viewholders.CourseCalendarScheduleDayCompoundViewHolder;
import com.melnofen.android.bbcoursecalendar.schedule.week.viewholders.CourseCalendarScheduleDayMonthCompoundViewHolder;
import com.melnofen.android.bbcoursecalendar.schedule.week.viewholders.CourseCalendarScheduleDaySimpleViewHolder;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseCalendarTimelineEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public EventClickListener eventClickListener;
    /**
     * This stays null after the listener-only constructor until setmDataSet or updateData supplies
     * a list.
     */
    public List dataSet;

    public CourseCalendarTimelineEventAdapter(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public CourseCalendarTimelineEventAdapter(List<CourseCalendarScheduleItem> dataSet, EventClickListener eventClickListener) {
        this.dataSet = dataSet;
        this.eventClickListener = eventClickListener;
    }

    public int getItemCount() {
        return CollectionUtil.size(this.dataSet);
    }

    public int getItemViewType(int position) {
        return ((CourseCalendarScheduleItem) this.dataSet.get(position)).getViewType();
    }

    public List<CourseCalendarScheduleItem> getmDataSet() {
        return this.dataSet;
    }

    public EventClickListener getmEventClickListener() {
        return this.eventClickListener;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same fallback to the simple holder as in onCreateViewHolder keeps each cast matched
        // to the holder that was created.
        if (this.getItemViewType(position) == CourseCalendarScheduleItem.VIEW_TYPE_DAY_SIMPLE) {
            ((CourseCalendarScheduleDaySimpleViewHolder) holder).updateViews((CourseCalendarScheduleItem) this.dataSet.get(position));
        } else if (this.getItemViewType(position) == CourseCalendarScheduleItem.VIEW_TYPE_DAY_COMPOUND) {
            ((CourseCalendarScheduleDayCompoundViewHolder) holder).updateViews((CourseCalendarScheduleItem) this.dataSet.get(position));
        } else if (this.getItemViewType(position) == CourseCalendarScheduleItem.VIEW_TYPE_DAY_MONTH_COMPOUND) {
            ((CourseCalendarScheduleDayMonthCompoundViewHolder) holder).updateViews((CourseCalendarScheduleItem) this.dataSet.get(position));
        } else {
            ((CourseCalendarScheduleDaySimpleViewHolder) holder).updateViews((CourseCalendarScheduleItem) this.dataSet.get(position));
        }

    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout to inflate; false leaves attaching the view to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == CourseCalendarScheduleItem.VIEW_TYPE_DAY_SIMPLE) {
            return new CourseCalendarScheduleDaySimpleViewHolder(view, this.eventClickListener);
        } else if (viewType == CourseCalendarScheduleItem.VIEW_TYPE_DAY_COMPOUND) {
            return new CourseCalendarScheduleDayCompoundViewHolder(view, this.eventClickListener);
        } else {
            // Any view type other than the three known layouts still gets a simple holder, built
            // from whatever layout was inflated.
            return (viewType == CourseCalendarScheduleItem.VIEW_TYPE_DAY_MONTH_COMPOUND ? new CourseCalendarScheduleDayMonthCompoundViewHolder(view, this.eventClickListener) : new CourseCalendarScheduleDaySimpleViewHolder(view, this.eventClickListener));
        }
    }

    /**
     * This has the same effect as setmEventClickListener, and holders created earlier keep the
     * listener they were given.
     */
    public void setClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void setmDataSet(List<CourseCalendarScheduleItem> dataSet) {
        // This stores the list without notifying, so the caller must trigger a refresh itself or
        // the rows already shown stay stale.
        this.dataSet = dataSet;
    }

    public void setmEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void updateData(List<CourseCalendarScheduleItem> data) {
        // the listener-only constructor leaves the data set unset
        if (this.dataSet == null) {
            this.dataSet = new ArrayList();
        }
        // Contents are replaced in place, so a list passed to the constructor or to setmDataSet is
        // changed as well.
        this.dataSet.clear();
        this.dataSet.addAll(data);
        this.notifyDataSetChanged();
    }
}
