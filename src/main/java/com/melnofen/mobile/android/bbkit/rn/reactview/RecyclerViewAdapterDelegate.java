/*
 * Callbacks that an adapter forwards to, each mirroring a RecyclerView.Adapter method.
 * RecyclerViewAdapterHelper calls each one directly with the same arguments.
 */
package com.melnofen.mobile.android.bbkit.rn.reactview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface RecyclerViewAdapterDelegate<VH extends RecyclerView.ViewHolder> {


    int getItemViewTypeDelegate(int position);

    VH onCreateViewHolderDelegate(ViewGroup viewGroup, int viewType);

    void onBindViewHolderDelegate(VH holder, int position);


    void onViewRecycledDelegate(VH holder);

    void onDetachedFromRecyclerViewDelegate(RecyclerView recyclerView);
}
