/*
 * Holds one filter row: its checkbox and divider, found by id in the inflated layout, and the
 * dialog, through which binding reaches the dialog adapter's list to spot the last row.
 */
package com.melnofen.android.bbcoursecalendar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

public final class CalendarFilterViewHolder extends RecyclerView.ViewHolder {
    public final CourseCalendarFilterDialog dialog;
    public final BbKitCheckBox checkBox;
    public final View divider;


    public CalendarFilterViewHolder(@NonNull CourseCalendarFilterDialog dialog, View itemView) {
        super(itemView);
        this.dialog = dialog;
        checkBox = itemView.findViewById(R.id.checkBox_filter_item);
        divider = itemView.findViewById(R.id.view_filter_item);
    }
}
