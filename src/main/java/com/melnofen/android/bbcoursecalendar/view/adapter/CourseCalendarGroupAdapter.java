/*
 * Extends the group adapter so that each bind also stores divider information on the holder, where
 * an item decoration can read it to size and draw dividers. Only the first group is consulted, and
 * only when it is a DividerSection, whose getDivider picks a drawable resource for the adapter
 * position or returns DIVIDER_RESOURCE_NULL.
 */
package com.melnofen.android.bbcoursecalendar.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarBaseViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseCalendarGroupAdapter extends GroupAdapter {
    public CourseCalendarGroupAdapter(ViewHolderManager viewHolderManager) {
        super(viewHolderManager);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        
        // Without groups there is no section to ask, so the holder keeps whatever divider info it
        // already had.
        if (CollectionUtil.size(groups) == 0) {
            return;
        }
        // The raw adapter position is passed to this first group, so positions are counted from
        // its start.
        Group group = groups.get(0);
        if (group instanceof DividerSection) {
            DividerSection section = (DividerSection) group;
            // Every holder bound here must be a CourseCalendarBaseViewHolder, or this cast throws
            // ClassCastException.
            CourseCalendarBaseViewHolder calendarHolder = (CourseCalendarBaseViewHolder) holder;
            final int resId = section.getDivider(position);
            // Without a drawable the holder's divider info is cleared.
            if (resId != DividerSection.SectionDividerManager.DIVIDER_RESOURCE_NULL) {
                calendarHolder.setDividerInfo(CourseCalendarBaseViewHolder.DividerInfo
                        .createDividerInfo(resId));
            } else {
                calendarHolder.setDividerInfo(null);
            }
        }
    }

    @Override
    public void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.registerAdapterDataObserver(adapterDataObserver);
    }
}
