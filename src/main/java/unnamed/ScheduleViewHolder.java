/*
 * Holds the views of one schedule row, found once by id when the row is created: its title, add
 * icon, the layout around the events and the nested RecyclerView for the schedule's events.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.editschedule.EditScheduleAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * One schedule row of the edit-schedule sheet: its title, add button and nested event list.
 */
public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept with the row; ScheduleEventsAdapter also keeps this type as the receiver of option
     * taps.
     */
    public final EditScheduleAdapter adapter;
    public final BbKitTextView titleView;
    public final ImageView addIcon;
    public final View eventsLayout;
    public final RecyclerView recyclerView;

    public ScheduleViewHolder(EditScheduleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.tv_schedule_title);
        this.addIcon = itemView.findViewById(R.id.iv_add_event);
        this.eventsLayout = itemView.findViewById(R.id.lnr_schedule_items);
        this.recyclerView = itemView.findViewById(R.id.rcv_schedule_items);
    }
}
