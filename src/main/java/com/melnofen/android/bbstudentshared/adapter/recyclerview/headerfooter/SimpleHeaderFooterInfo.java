/*
 * Describes a header or footer by a type and a layout id. It builds that item's holder by
 * inflating the layout into a generic holder and attaching the given click listener.
 */
package com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.SimpleHeaderFooterViewHolder;

public class SimpleHeaderFooterInfo extends HeaderFooterInfo {
    public SimpleHeaderFooterInfo(int type, int layout) {
        super(type, layout);
    }

    public SimpleHeaderFooterInfo(int layout) {
        // The one-argument form uses type 0.
        this(0, layout);
    }

    @Override
    public RecyclerView.ViewHolder createRycViewHolder(ViewGroup parent, int viewType, Context context, HeaderFooterHelper.HeaderFooterItemClickListener clickListener) {
        // Inflated against parent without attaching it, so the layout root's params apply and
        // RecyclerView adds the view itself.
        RycItemBaseViewHolder baseViewHolder = new SimpleHeaderFooterViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
        baseViewHolder.setOnItemClickListener(clickListener);
        return baseViewHolder;
    }
}
