package com.melnofen.android.coursemessages.library.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * A vertical list manager for message lists whose items change while a layout is pending: an
 * inconsistency RecyclerView reports during layout is logged instead of crashing the screen.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logr.error("WrapContentLinearLayoutManager", "Inconsistency detected during layout", e);
        }
    }
}
