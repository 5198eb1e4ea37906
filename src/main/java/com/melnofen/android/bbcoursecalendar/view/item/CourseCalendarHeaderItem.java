/*
 * Header row item for a group of due events. It holds a state and the number of items in the
 * group. On bind it stores both in the holder's extras before calling setState, which reads them
 * back to build the accessibility description.
 */
package com.melnofen.android.bbcoursecalendar.view.item;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarHeaderItemViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;

public class CourseCalendarHeaderItem extends Item<CourseCalendarHeaderItemViewHolder> {

    public final DueEvent.Type state;
    public final int count;

    public CourseCalendarHeaderItem(DueEvent.Type state, int count) {
        this.state = state;
        this.count = count;
    }

    @Override
    public int getLayout() {
        return R.layout.bb_course_calendar_item_header;
    }

    @Override
    public void bind(CourseCalendarHeaderItemViewHolder holder, int adapterPosition) {
        // These puts must come before setState, which reads the extras. The int count is autoboxed
        // to the Integer that setState casts to.
        holder.getExtras().put(CourseCalendarHeaderItemViewHolder.EXTRA_KEY_STATE, state);
        holder.getExtras().put(CourseCalendarHeaderItemViewHolder.EXTRA_KEY_COUNT, count);
        holder.setState(state);
    }

    @VisibleForTesting
    public DueEvent.Type getState() {
        return state;
    }

}
