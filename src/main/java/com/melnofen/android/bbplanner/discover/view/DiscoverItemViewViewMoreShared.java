/*
 * Shows a fixed "view more" row whose content comes entirely from its inflated layout; binding
 * data changes nothing on screen.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.view.ViewGroup;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;

public class DiscoverItemViewViewMoreShared extends DiscoverItemViewBase {
    public DiscoverItemViewViewMoreShared(Context context) {
        super(context);
    }

    public DiscoverItemViewViewMoreShared(Context context, DiscoverBaseData data) {
        super(context, data);
    }

    /**
     * Nothing is bound per item; the row always looks the same.
     */
    @Override
    public void setViewImpl() {

    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.bb_planner_discover_item_view_more_shared,
                this);
    }
}
