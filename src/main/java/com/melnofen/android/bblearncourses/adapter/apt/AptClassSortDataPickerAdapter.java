/*
 * Feeds a data picker with sort options, each pairing display text with a sort type code. The
 * picker reads the options through getItems and getItem, draws each as one text row and shows the
 * same text as the checked item's title.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbKit.adapter.BbDataPickerViewBaseAdapter;
import com.melnofen.android.bblearncourses.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Picker adapter that lists the sort options of the class sections by their display text.
 */
public class AptClassSortDataPickerAdapter extends BbDataPickerViewBaseAdapter<AptClassSortDataPickerAdapter.AptClassSortOption>
{
    private List<AptClassSortOption> sortOptions = new ArrayList<>();

    public AptClassSortDataPickerAdapter(Activity context)
    {
        super(context);
    }

    /**
     * A null collection makes the ArrayList constructor throw NullPointerException.
     */
    @Override
    public void setItems(Collection<AptClassSortOption> items)
    {
        // Copied, so later changes to the caller's list do not reach the picker.
        this.sortOptions = new ArrayList<AptClassSortOption>(items);
    }

    @Override
    public List<AptClassSortOption> getItems()
    {
        return this.sortOptions;
    }

    @Override
    public int getViewTypeCountImpl()
    {
        // All rows share the one text layout, so there is a single view type.
        return 1;
    }

    @Override
    public AptClassSortOption getItem(int position)
    {
        return sortOptions.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids change when the option list is replaced.
        return position;
    }

    @Override
    public View getViewImpl(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (view == null) {
            // Inflated without a parent only when no row is recycled; the layout's root must be a
            // TextView, as the casts below need.
            view = mInflater.inflate(R.layout.apt_primary_program_select_item, null);
        }
        ((TextView) view).setTextColor(mContext.getResources().getColorStateList(R.color.apt_replace_class_picker_text_selector));
        ((TextView) view).setText(sortOptions.get(position).getDisplayValue());
        return view;
    }

    @Override
    public String getCheckedItemTitleImpl(int position)
    {
        // Same text as the row, so the checked title matches what the picker shows.
        return sortOptions.get(position).getDisplayValue();
    }

    /**
     * Pairs the picker text with the sort type code it asks the service for.
     */
    public static class AptClassSortOption
    {
        private final String displayValue;
        private final int sortType;

        public AptClassSortOption(String displayValue, int sortType)
        {
            this.displayValue = displayValue;
            this.sortType = sortType;
        }

        public String getDisplayValue()
        {
            return displayValue;
        }

        public int getSortType()
        {
            return sortType;
        }
    }
}
