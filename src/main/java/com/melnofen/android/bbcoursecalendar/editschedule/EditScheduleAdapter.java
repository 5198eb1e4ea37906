/*
 * Adapter with one row per schedule, each holding a nested list of that schedule's events.
 * updateData replaces the list and redraws every row. Each bind sets the title, shows the add icon
 * only with create permission, and builds a fresh nested events adapter.
 */
package com.melnofen.android.bbcoursecalendar.editschedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.schedule.ScheduleItemModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ScheduleEventsAdapter;
import unnamed.ScheduleViewHolder;

public class EditScheduleAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {

    public final Context context;
    public final CalendarEditScheduleBottomSheet.OnAdapterClickListener onAdapterClickListener;
    public List<ScheduleItemModel> scheduleItems;

    public EditScheduleAdapter(Context context, final CalendarEditScheduleBottomSheet.OnAdapterClickListener onAdapterClickListener) {
        this.context = context;
        this.onAdapterClickListener = onAdapterClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts with CollectionUtil.size instead of calling size() on a list that stays unset
        // until updateData is first called.
        return CollectionUtil.size(scheduleItems);
    }

    @NotNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.bb_course_calendar_edit_schedule_item, parent, false);
        return new ScheduleViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(final ScheduleViewHolder holder, int position) {
        ScheduleItemModel scheduleItemModel = scheduleItems.get(position);

        View eventsLayout = holder.eventsLayout;
        EditScheduleAdapter parentAdapter = holder.adapter;
        ImageView addIcon = holder.addIcon;
        RecyclerView recyclerView = holder.recyclerView;

        holder.titleView.setText(scheduleItemModel.getTitle());

        // Both checks are needed: a missing permissions model counts as no permission. The same
        // flag is later passed to the events adapter.
        boolean hasAddPermission = (scheduleItemModel.getPermissionsModel() != null &&
                scheduleItemModel.getPermissionsModel().isCreateCourseEvent());

        if (hasAddPermission) {
            addIcon.setVisibility(View.VISIBLE);
        } else {
            addIcon.setVisibility(View.GONE);
        }

        // A new layout manager, and a new events adapter when there are events, is created on
        // every bind, so a recycled holder never keeps the previous schedule's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parentAdapter.context);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (CollectionUtil.size(scheduleItemModel.getCalendarItemsTORestList()) > 0) {
            eventsLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ScheduleEventsAdapter eventsListAdapter = new ScheduleEventsAdapter(parentAdapter, scheduleItemModel.getCalendarItemsTORestList(), hasAddPermission);
            recyclerView.setAdapter(eventsListAdapter);
        } else {
            // A schedule with no events hides both its events section and the nested list.
            eventsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // A new listener on each bind ties the add icon to the schedule now shown in this holder.
        holder.addIcon.setOnClickListener(new AddEventClickListener(holder, scheduleItemModel));
    }

    public void updateData(List<ScheduleItemModel> scheduleItems) {
        this.scheduleItems = scheduleItems;
        // Rebinds every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

}
