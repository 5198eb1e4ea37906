/*
 * Supplies a picker view with a fixed list of strings. setItems copies the given collection into a
 * private list, and each position then maps straight into that list for the row text, the item and
 * the checked title, with an id equal to the position. Rows are text views inflated from one
 * layout and reused, so setItems must run before any row or item is requested.
 */
package com.melnofen.android.bbstudent.demo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbKit.adapter.BbDataPickerViewBaseAdapter;
import com.melnofen.android.bbstudent.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataPickerDemoAdapter extends BbDataPickerViewBaseAdapter<String> {

    private List<String> items;

    public DataPickerDemoAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public void setItems(Collection<String> items)
    {
        // Copying means later changes to the caller's collection do not reach the adapter; a null
        // collection throws here, since the ArrayList copy constructor rejects null.
        this.items = new ArrayList<String>(items);
    }

    @Override
    public List<String> getItems()
    {
        return items;
    }

    @Override
    public int getViewTypeCountImpl()
    {
        return 1;
    }

    @Override
    public String getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position itself, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getViewImpl(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.data_picker_item_list_layout, null);
        }

        ((TextView)convertView).setTextColor(mContext.getResources().getColorStateList(R.drawable.data_picker_list_item_text_color));
        ((TextView)convertView).setText(items.get(position));

        return convertView;
    }

    @Override
    public String getCheckedItemTitleImpl(int index)
    {
        return items.get(index);
    }
}
