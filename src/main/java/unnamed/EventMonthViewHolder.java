/*
 * Holds the views of one month row in the calendar list and turns clicks on them into month-event
 * callbacks that carry the row's date.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.shared.listeners.EventClickListener;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Date;

public final class EventMonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public RecyclerView monthEventsList;
    public ConstraintLayout monthTabletLayout;
    public BbKitTextView titleText;
    public BbKitTextView subtitleText;
    public ConstraintLayout monthItemLayout;
    public int position;
    public Context context;
    public EventClickListener eventClickListener;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view's tag must hold a Date, and any other tag type fails this cast.
        Date date = (Date) view.getTag();
        // Only the tablet layout, item layout and events list ids are forwarded, and clicks from
        // other views are ignored; eventClickListener must be set before such a click arrives.
        if (view.getId() == R.id.cl_month_tablet_view || view.getId() == R.id.cl_month_item || view.getId() == R.id.rv_month_events) {
            this.eventClickListener.onMonthTabletEventClicked(date);
        }
    }

    public EventMonthViewHolder(View view) {
        super(view);
    }
}
