/*
 * Extends ArrayAdapter and also meets the sibling-fragment list contract. Outside code measures
 * the total height and stores it with setTotalHeight, and this class keeps it. The stored height
 * reads -1 until it is set. Every data-set change resets it to -1, so an old value is not reused
 * after the rows change.
 */
package com.melnofen.android.feature.vertical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewAdapter;

import java.util.List;

public class VerticalListViewBaseAdapter<T> extends ArrayAdapter<T> implements SiblingFragmentListViewAdapter {

    /**
     * -1 means no height has been stored since the last data change, and getTotalHeight returns it
     * unchanged.
     */
    protected float mTotalHeight = -1.0F;

    public VerticalListViewBaseAdapter(Context context, int resource) {
        super(context, resource);
    }

    public VerticalListViewBaseAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public VerticalListViewBaseAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public VerticalListViewBaseAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public float getTotalHeight() {
        return mTotalHeight;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // A null convert view makes ArrayAdapter inflate a fresh row on each call, so the result
        // is never a recycled view.
        return getView(position, null, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // reset this height
        mTotalHeight = -1.0F;
        super.notifyDataSetChanged();
    }

    @Override
    public void setTotalHeight(float totalHeight) {
        this.mTotalHeight = totalHeight;
    }
}
