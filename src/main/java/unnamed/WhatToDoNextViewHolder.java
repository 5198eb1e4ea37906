/*
 * View holder that makes itself the click listener of four footer areas. On a click it maps the
 * clicked view's id to the matching callback of the footer's current listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.view.DiscoverFooterWhatToDoNext;
import com.melnofen.android.bbplanner.discover.view.DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener;

/**
 * The what-to-do-next footer of a discover list: contact advisor, update interests and the two
 * content partners, each passed to the footer's listener when it is set.
 */
public final class WhatToDoNextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DiscoverFooterWhatToDoNext footer;

    public WhatToDoNextViewHolder(DiscoverFooterWhatToDoNext footer, View itemView) {
        super(itemView);
        this.footer = footer;
        listen(itemView, R.id.ll_contact_container);
        listen(itemView, R.id.ll_interest_container);
        listen(itemView, R.id.ax_place_holder_for_burning_glass);
        listen(itemView, R.id.ax_place_holder_for_roadtrip_nation);
    }

    /**
     * A view missing from the layout is skipped, so a layout that lacks one of the areas still
     * binds the others.
     */
    public final void listen(View itemView, int id) {
        View view = itemView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, not at construction, so one set later still gets
        // clicks; while none is set, clicks are ignored.
        DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener listener = DiscoverFooterWhatToDoNext.getFooterListener(footer);
        if (listener == null) {
            return;
        }
        // An id other than the four registered ones triggers no callback.
        int id = v.getId();
        if (id == R.id.ll_contact_container) {
            listener.onContactAdvisorClicked();
        } else if (id == R.id.ll_interest_container) {
            listener.onUpdateInterestClicked();
        } else if (id == R.id.ax_place_holder_for_burning_glass) {
            listener.onPoweredByBurningGlassClicked();
        } else if (id == R.id.ax_place_holder_for_roadtrip_nation) {
            listener.onPoweredByRoadtripNationClicked();
        }
    }
}
