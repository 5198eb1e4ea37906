/*
 * Holds the views of one event row inflated by ScheduleEventsAdapter. They are looked up once by
 * id, so each bind only sets text, visibility and listeners, and the creating adapter is kept with
 * the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * One event inside a schedule row: title, time, link and the options button.
 */
public final class ScheduleEventViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to the adapter that inflated this row; ScheduleEventsAdapter passes itself here.
     */
    public final ScheduleEventsAdapter parentAdapter;
    public final BbKitTextView titleView;
    public final BbKitTextView timeView;
    public final BbKitTextView linkView;
    public final ImageView optionsMenu;

    public ScheduleEventViewHolder(ScheduleEventsAdapter parentAdapter, View itemView) {
        super(itemView);
        this.parentAdapter = parentAdapter;
        this.titleView = itemView.findViewById(R.id.tv_event_title);
        this.timeView = itemView.findViewById(R.id.tv_event_time);
        this.linkView = itemView.findViewById(R.id.tv_event_link);
        this.optionsMenu = itemView.findViewById(R.id.iv_options_menu);
    }
}
