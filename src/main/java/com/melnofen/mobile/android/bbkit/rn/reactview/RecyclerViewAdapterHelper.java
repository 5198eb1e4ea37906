package com.melnofen.mobile.android.bbkit.rn.reactview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 提供用于辅助初始化{@link RecyclerView.Adapter}的Delegate
 */
public class RecyclerViewAdapterHelper<VH extends RecyclerView.ViewHolder> {


    /**
     * Every public method forwards to this delegate with the same arguments and adds no logic of
     * its own.
     */
    private final RecyclerViewAdapterDelegate<VH> mAdapterDelegate;

    /**
     * The delegate must be non-null. It is not checked here, so a null only fails on the first
     * forwarded call.
     */
    public RecyclerViewAdapterHelper(@NonNull RecyclerViewAdapterDelegate<VH> adapterDelegate) {
        mAdapterDelegate = adapterDelegate;
    }

    /**
     *  getter for delegate
     */
    @NonNull
    protected final RecyclerViewAdapterDelegate<VH> getAdapterDelegate() {
        return mAdapterDelegate;
    }


    /**
     * Return the view type of the item at <code>position</code>
     *
     * @param position      : Position of the item whose data we want
     * @return int identifying the type of the view needed to represent the item at
     * <code>position</code>
     */
    public int getItemViewType(int position) {
        // The value returned here is what RecyclerView later passes as viewType to
        // onCreateViewHolder.
        return mAdapterDelegate.getItemViewTypeDelegate(position);
    }

    /**
     * Called when RecyclerView needs a new {link VH} of the given type to represent
     * 供RecyclerView创建复用对象
     *
     * @param parent   The ViewGroup the new view will be added to
     * @param viewType type of a view
     * @return view holder type
     */
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapterDelegate.onCreateViewHolderDelegate(parent, viewType);
    }

    /**
     * Called by RecyclerView to display the data at the specified position
     * 将对应位置的{@link VH}和数据进行绑定
     */
    public void onBindViewHolder(VH holder, int position) {
        mAdapterDelegate.onBindViewHolderDelegate(holder, position);
    }

    /**
     * 当{@link VH}被复用后被调用
     * @param holder : 被复用的{@link VH}
     *
     */
    public void onViewRecycled(VH holder) {
        // RecyclerView calls this after a holder leaves the visible list and before the holder is
        // reused.
        mAdapterDelegate.onViewRecycledDelegate(holder);
    }

    /**
     * 当Adapter从{@link RecyclerView}上detached后，被调用
     *
     * @param recyclerView: detach前,attach的{@link RecyclerView}
     */
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mAdapterDelegate.onDetachedFromRecyclerViewDelegate(recyclerView);
    }

}
