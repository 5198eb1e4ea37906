/*
 * Describes one header or footer item of a RecyclerView adapter: an id, a layout id and a view
 * type derived from the layout. A static map shared by all instances gives each distinct layout id
 * an index, in the order it is first constructed. getTypeValue counts down from Integer.MAX_VALUE
 * by that index. Subclasses build the view holder; its update stores the info before calling
 * updateView, so clicks report that info.
 */
package com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class HeaderFooterInfo {
    private static Map<Integer, Integer> typeIndexByLayoutId;

    protected int mId;
    protected int mLayoutId;

    public HeaderFooterInfo(int id, int layoutId) {
        mId = id;

        if (typeIndexByLayoutId == null) {
            typeIndexByLayoutId = new HashMap<>();
        }

        mLayoutId = layoutId;
        // A layout seen before keeps its index. The first layout gets type Integer.MAX_VALUE and
        // the second Integer.MAX_VALUE - 1, and later repeats reuse those types.
        if (!typeIndexByLayoutId.containsKey(mLayoutId)) {
            typeIndexByLayoutId.put(mLayoutId, typeIndexByLayoutId.size());
        }
    }

    public int getId() {
        return mId;
    }

    // View types count down from Integer.MAX_VALUE, one per distinct layout.
    public final int getTypeValue() {
        return Integer.MAX_VALUE - typeIndexByLayoutId.get(mLayoutId);
    }

    public abstract RecyclerView.ViewHolder createRycViewHolder(ViewGroup parent, int viewType, Context context, HeaderFooterHelper.HeaderFooterItemClickListener listener);

    public abstract class RycItemBaseViewHolder<T extends HeaderFooterInfo> extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected T mInfo;
        protected Context mContext;
        protected HeaderFooterHelper.HeaderFooterItemClickListener mOnItemClickListener;

        public RycItemBaseViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            if(mOnItemClickListener != null) mOnItemClickListener.onHeaderFooterItemClick(mInfo);
        }

        public final void update(final T info) {
            mInfo = info;
            updateView(info);
        }

        public void setOnItemClickListener(HeaderFooterHelper.HeaderFooterItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public abstract void updateView(T info);
    }
}
