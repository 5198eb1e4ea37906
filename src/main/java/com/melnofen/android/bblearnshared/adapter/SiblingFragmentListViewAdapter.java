package com.melnofen.android.bblearnshared.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface SiblingFragmentListViewAdapter {

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    int getCount();

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters defined in the cell's
     * layout XML file.
     *
     * @param position The position of the item within the adapter's data set of the item whose view
     *                 we want.
     * @param parent The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    View getView(int position, ViewGroup parent);

    /**
     * SiblingFragmentListViewBaseAdapter uses -1 here to mark the total height as unknown.
     */
    float getTotalHeight();

    void setTotalHeight(float height);
}
