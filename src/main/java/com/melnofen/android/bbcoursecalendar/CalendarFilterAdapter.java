/*
 * Binds the filter dialog's calendar models to checkbox rows and keeps the dialog's select-all
 * checkbox in step with them. onCreateViewHolder inflates a row and gives its holder the dialog.
 * onBindViewHolder copies one model's title and checked flag into the row and attaches a change
 * listener. updateSelectAllState reads the models to show select-all as checked, partial or
 * unchecked.
 */
package com.melnofen.android.bbcoursecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

import java.util.List;

import unnamed.FilterCheckedChangeListener;

public final class CalendarFilterAdapter extends RecyclerView.Adapter {

    public List<CalendarsModel> filterItems;
    public final CourseCalendarFilterDialog dialog;

    public CalendarFilterAdapter(CourseCalendarFilterDialog dialog) {
        this.dialog = dialog;
    }

    public final void updateSelectAllState() {

        List filterItems = this.filterItems;
        int checked = 0;
        int i = 0;

        while (true){
            if (i >= filterItems.size()) {
                break;
            }
            CalendarsModel  model = (CalendarsModel ) filterItems.get(i);
            if(model.isChecked()){
                ++checked;
            }

            // A nonzero count that differs from the number scanned (i + 1) means at least one
            // checked and one unchecked item. For example, unchecked then checked gives 1 against
            // 2 at i = 1, so select-all becomes partial and the scan stops.
            if (checked != 0 && checked != i + 1) {

                dialog.courseSelectAllCheckBox.setChecked(true);
                dialog.courseSelectAllCheckBox.enablePartialSelected(true);
                return;
            }

            ++i;

        }

        // Reaching here means all items agree, so an empty or all-unchecked list leaves select-all
        // unchecked.
        if (checked != 0 && checked == dialog.mAdapter.filterItems.size()) {

            dialog.courseSelectAllCheckBox.setChecked(true);

        } else {
            dialog.courseSelectAllCheckBox.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(this.filterItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarFilterViewHolder filterViewHolder = (CalendarFilterViewHolder) holder;
        CalendarsModel filterItem = filterItems.get(position);
        BbKitCheckBox boxView = filterViewHolder.checkBox;
        boxView.setText(filterItem.getTitle());
        boxView.setChecked(filterItem.isChecked());
        // Reset to visible first because a recycled row may have been the last row before.
        filterViewHolder.divider.setVisibility(View.VISIBLE);

        if (position == filterViewHolder.dialog.mAdapter.filterItems.size() - 1) {
            filterViewHolder.divider.setVisibility(View.GONE);
        }

        // A listener is created on each bind so it refers to this row's current model.
        boxView.setOnCheckedChangeListener(new FilterCheckedChangeListener(filterViewHolder,filterItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.bb_course_calendar_filter_inflate, parent, false);
        
        return new CalendarFilterViewHolder(dialog, view);
    }

}
