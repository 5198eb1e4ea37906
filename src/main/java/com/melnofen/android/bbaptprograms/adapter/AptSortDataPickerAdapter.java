/*
 * Supplies sort options to a data picker. setItems copies the given options into a list, and every
 * row and the checked-item title show an option's display label, with the option's position
 * serving as its id. All rows share a single layout that the code treats as a TextView, and
 * recycled rows are refilled instead of being inflated again.
 */
package com.melnofen.android.bbaptprograms.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbKit.adapter.BbDataPickerViewBaseAdapter;
import com.melnofen.android.bbaptprograms.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AptSortDataPickerAdapter extends BbDataPickerViewBaseAdapter<AptSortDataPickerAdapter$AptProgramsSortOption>
{
    private List<AptSortDataPickerAdapter$AptProgramsSortOption> sortOptions;

    public AptSortDataPickerAdapter(Activity context)
    {
        super(context);
    }

    @Override
    public void setItems(Collection<AptSortDataPickerAdapter$AptProgramsSortOption> items)
    {
        // Copying into a new list means later adds or removes on the caller's collection do not
        // reach the picker; getItems returns null until this runs.
        this.sortOptions = new ArrayList<AptSortDataPickerAdapter$AptProgramsSortOption>(items);
    }

    @Override
    public List<AptSortDataPickerAdapter$AptProgramsSortOption> getItems()
    {
        return this.sortOptions;
    }

    @Override
    public int getViewTypeCountImpl()
    {
        // Every row uses the same single layout.
        return 1;
    }

    @Override
    public AptSortDataPickerAdapter$AptProgramsSortOption getItem(int position)
    {
        // Positions index straight into the copied list, so they must be below its size.
        return sortOptions.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getViewImpl(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (view == null) {
            // The inflated row is a bare TextView, which the casts below depend on; its colour
            // selector and label are set on every call, so recycled rows show the current option.
            view = mInflater.inflate(R.layout.apt_program_list_data_picker_item, null);
        }
        ((TextView) view).setTextColor(mContext.getResources().getColorStateList(R.color.apt_program_list_item_text_selector));
        ((TextView) view).setText(sortOptions.get(position).getDisplayOption());
        return view;
    }

    @Override
    public String getCheckedItemTitleImpl(int position)
    {
        // Gives the same label that the row shows, read directly from the field.
        return sortOptions.get(position).displayOption;
    }
}
