/*
 * ArrayAdapter that also meets the sibling list adapter contract: it exposes getView without a
 * recycled view and holds a cached total height. The height starts at -1 and returns to -1
 * whenever the data changes, so callers can treat -1 as not yet measured.
 */
package com.melnofen.android.bblearnshared.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class SiblingFragmentListViewBaseAdapter<T> extends ArrayAdapter<T> implements SiblingFragmentListViewAdapter {

    protected float mTotalHeight = -1;

    public SiblingFragmentListViewBaseAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public SiblingFragmentListViewBaseAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SiblingFragmentListViewBaseAdapter(Context context, int textViewResourceId, List<T> objects) {
        super(context, textViewResourceId, objects);
    }

    public SiblingFragmentListViewBaseAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public float getTotalHeight() {
        return mTotalHeight;
    }

    @Override
    public void setTotalHeight(float totalHeight) {
        mTotalHeight = totalHeight;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // Passes null as convertView, so ArrayAdapter builds a new view on each call.
        return getView(position, null, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // Cleared before super so observers it notifies already see the reset height.
        mTotalHeight = -1;
        super.notifyDataSetChanged();
    }
}
