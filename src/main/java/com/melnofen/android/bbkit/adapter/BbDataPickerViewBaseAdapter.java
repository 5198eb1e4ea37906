/*
 * Wraps a list of picker items with one empty spacer row before them and one after, and the spacer
 * heights are set from outside. Adapter positions are shifted down by one before they reach the
 * Impl methods that subclasses write. Spacer rows use their own view type and a fixed height.
 */
package com.melnofen.android.BbKit.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.view.BbDataPickerView;

import java.util.Collection;
import java.util.List;

public abstract class BbDataPickerViewBaseAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected int mFirstEmptyViewHeight;
    protected int mLastEmptyViewHeight;
    protected final LayoutInflater mInflater;

    public BbDataPickerViewBaseAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
        this.mContext = activity;
    }

    /**
     * Converts an adapter position to an item index, so position 1 is item 0.
     */
    public int convertItemPosition(int position) {
        return position - 1;
    }

    public String getCheckedItemTitle(int position) {
        return getCheckedItemTitleImpl(position);
    }

    public abstract String getCheckedItemTitleImpl(int position);

    @Override
    public int getCount() {
        // Example: three items give a count of 5, where positions 1 to 3 are items and 0 and 4 are
        // spacers. An empty list gives 0, with no spacers at all.
        return getItems().size() > 0 ? getItems().size() + 2 : 0;
    }

    public final View getEmptyView() {
        return this.mInflater.inflate(R.layout.bb_data_picker_empty_view, null);
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public abstract long getItemId(int position);

    @Override
    public final int getItemViewType(int position) {
        // Spacers report type -1, which AdapterView treats as ITEM_VIEW_TYPE_IGNORE, so they are
        // kept out of view recycling.
        if (position < 1 || convertItemPosition(position) > getItems().size() - 1) {
            return -1;
        }
        return getItemViewTypeImpl(convertItemPosition(position));
    }

    public int getItemViewTypeImpl(int position) {
        return super.getItemViewType(position);
    }

    public abstract List<T> getItems();

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == -1) {
            if (convertView == null) {
                convertView = getEmptyView();
                // Tagged under EMPTY_VIEW_TAG_KEY, so a spacer row can be told apart from item
                // rows.
                convertView.setTag(BbDataPickerView.EMPTY_VIEW_TAG_KEY, "EMPTY_VIEW_TAG_VALUE");
            }
            // Position 0 takes the first height, and any other spacer, which can only be the last
            // row, takes the last height. Layout params are replaced only when the height differs,
            // which avoids needless layout requests.
            if (position == 0) {
                if (convertView.getLayoutParams() == null || convertView.getLayoutParams().height != this.mFirstEmptyViewHeight) {
                    convertView.setLayoutParams(new AbsListView.LayoutParams(-1, this.mFirstEmptyViewHeight));
                    convertView.requestLayout();
                }
            } else if (convertView.getLayoutParams() == null || convertView.getLayoutParams().height != this.mLastEmptyViewHeight) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(-1, this.mLastEmptyViewHeight));
                convertView.requestLayout();
            }
            return convertView;
        }
        return getViewImpl(convertItemPosition(position), convertView, parent);
    }

    public abstract View getViewImpl(int position, View convertView, ViewGroup parent);

    @Override
    public final int getViewTypeCount() {
        // Adds one to the subclass's type count.
        return getViewTypeCountImpl() + 1;
    }

    public abstract int getViewTypeCountImpl();

    @Override
    public boolean isEnabled(int position) {
        // No row is enabled, so none can be clicked or selected through this adapter.
        return false;
    }

    public void setFirstEmptyViewHeight(int height) {
        this.mFirstEmptyViewHeight = height;
    }

    public abstract void setItems(Collection<T> collection);

    public void setLastEmptyViewHeight(int height) {
        this.mLastEmptyViewHeight = height;
    }
}
