/*
 * Describes a footer row for a RecyclerView built on the shared header/footer helper, supplying
 * the layout to inflate and creating its view holder. The footer keeps the context it was
 * constructed with and an optional listener. Static accessors expose both to the view holder,
 * which receives the footer itself.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

import unnamed.WhatToDoNextViewHolder;

public class DiscoverFooterWhatToDoNext extends HeaderFooterInfo {

    private Context context;

    private DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener whatToDoNextListener;

    // Accessors used by the view holder, which lives in another package
    public static Context getFooterContext(DiscoverFooterWhatToDoNext footer) {
        return footer.context;
    }

    public static DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener getFooterListener(DiscoverFooterWhatToDoNext footer) {
        return footer.whatToDoNextListener;
    }

    /**
     * Stays null until this is called, and getFooterListener returns whatever is set at the moment
     * it is called.
     */
    public void setWhatToDoNextListener(DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener whatToDoNextListener) {
        this.whatToDoNextListener = whatToDoNextListener;
    }

    public DiscoverFooterWhatToDoNext(Context context) {
        super(0, R.layout.bb_planner_discover_what_to_do_next);
        this.context = context;
    }

    /**
     * Inflates the layout id handed to the super constructor without attaching it to parent, as
     * RecyclerView item views require.
     */
    @Override
    public RecyclerView.ViewHolder createRycViewHolder(ViewGroup parent, int headerFooterWidth, Context context, HeaderFooterHelper.HeaderFooterItemClickListener clickListener) {
        return new WhatToDoNextViewHolder(this,
                LayoutInflater.from(context).inflate(mLayoutId, parent, false));
    }
}
