/*
 * Holds the views of one due-date row and forwards taps on its events area to the item click
 * listener; its fields are assigned after construction.
 */
package com.melnofen.android.bbcoursecalendar.duedates;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class DueDateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Context context;
    public BbKitTextView titleView;
    public BbKitTextView dateView;
    public BbKitTextView subtitleView;
    public ImageView statusIcon;
    public ConstraintLayout eventsLayout;
    public ConstraintLayout dueDateLayout;
    public CalendarDueDateFragment.OnRecyclerItemClickListener itemClickListener;

    @Override
    public void onClick(View v) {
        // The row's model is read from the clicked view's tag, so the tag has to be set when the
        // row is bound. Only clicks on the view with id constraint_events reach the listener.
        CalendarItemsModel calendarItemsModel = (CalendarItemsModel) v.getTag();

        if(v.getId() == R.id.constraint_events) {
            itemClickListener.onItemClick(calendarItemsModel);
        }
    }

    public DueDateViewHolder(View itemView) {
        super(itemView);
    }
}
