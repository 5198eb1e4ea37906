/*
 * A "view more" cell with no child views to fill. bindView sends taps to the discover listener
 * with this bind's position and item, and sets a spoken description from the item when one is
 * given.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;

/**
 * This is a UI view for showing "view more" at the page.
 */
public class DiscoverItemViewViewMoreShared extends BaseDiscoverItemView {

    public DiscoverItemViewViewMoreShared(Context context) {
        super(context);
    }

    public DiscoverItemViewViewMoreShared(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverItemViewViewMoreShared(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(final ItemViewData itemViewData, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(position, itemViewData);
                }
            }
        });

        int axViewMoreId = itemViewData.getAxViewMore();
        // 0 means no description resource and is skipped because it is not a valid resource id;
        // any description from an earlier bind then stays.
        if (axViewMoreId != 0) {
            setContentDescription(getResources().getString(axViewMoreId));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_view_more;
    }

    /**
     * Empty because this class reads no child views from its layout.
     */
    @Override
    protected void findViews() {
    }
}
