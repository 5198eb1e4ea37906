/*
 * Base adapter for message lists that picks a skeleton or regular row type from one list-wide
 * flag, creates at most one bottom-spacing decoration, and on tablets tracks the highlighted row
 * in selectedPosition.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public abstract class BaseMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected int SKELETON_LOADING_TYPE = 0;
    protected int DEFAULT_TYPE = 1;
    protected boolean isSkeletonLoading;
    protected int selectedPosition = 0;
    protected RecyclerView.ItemDecoration mItemDecoration;


    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    @Override
    public int getItemViewType(int position) {
        if (isSkeletonLoading) {
            return SKELETON_LOADING_TYPE;
        } else {
            return DEFAULT_TYPE;
        }
    }

    public void initDecoration() {
        if (mItemDecoration != null) {
            return;
        }
        mItemDecoration = new BottomSpacingDecoration(this);
    }

    public void notifyItemSelected(int position) {
            if (!DeviceUtil.isTablet(mContext)) {
                return;
            }
            // The new row is redrawn first, then the old one while selectedPosition still holds
            // it; e.g. with row 3 selected, tapping row 7 rebinds rows 7 and 3 and then stores 7.
            notifyItemChanged(position);
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
    }
}
