/*
 * Base RecyclerView adapter that wraps a subclass's basic item list with extra rows: up to two
 * optional leading rows (a header and a header divider) and an optional trailing dummy footer. An
 * adapter position is turned into a basic-item position by subtracting getHeaderCount, and the
 * extra rows get reserved view types at the bottom of the int range. The header rows wrap views
 * supplied by the caller, while the footer view is created lazily from the parent's context.
 * Subclasses supply the count, types, holders and binding for basic items only, and getItemCount,
 * getItemViewType and the create and bind methods are final.
 */
package com.melnofen.android.feature.vertical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.base.adapter.stickyheader.StickyHeaderBaseAdapter;

import unnamed.SimpleViewHolder2;

public abstract class VerticalRecyclerViewBaseAdapter<VH extends RecyclerView.ViewHolder> extends StickyHeaderBaseAdapter {

    /**
     * getBasicItemViewType must avoid these three values, or onCreateViewHolder would build a
     * header, divider or footer holder for a basic item.
     */
    protected static final int TYPE_HEADER = Integer.MIN_VALUE;
    protected static final int TYPE_HEADER_DIVIDER = TYPE_HEADER + 1;
    protected static final int TYPE_DUMMY_FOOTER = TYPE_HEADER + 2;

    /**
     * setHeaderView keeps this flag in step with headerView, and each true flag among the three
     * adds one row to getItemCount.
     */
    public boolean useHeader = false;
    public View headerView = null;

    public boolean useHeaderDivider = false;
    public View headerDividerView = null;

    public boolean useDummyFooter = false;
    public View dummyFooterView = null;

    /**
     * When this is set, it is applied to the footer holder on every bind, and
     * removeDummyFooterView sets its height to 0.
     */
    public RecyclerView.LayoutParams dummyFooterViewLayoutParams = null;

    public abstract int getBasicItemCount();

    /**
     * All child classes should override this method to get the basic item type;
     */
    public abstract int getBasicItemViewType(int position);

    /**
     * Counts the rows placed before the basic items, so the result is 0, 1 or 2.
     */
    public int getHeaderCount() {
        int headerCount = 0;
        if (useHeader) {
            headerCount++;
        }
        if (useHeaderDivider) {
            headerCount++;
        }
        return headerCount;
    }

    @Override
    public final int getItemCount() {
        // Example: 10 basic items with a header, a divider and a footer give 10 + 2 + 1 = 13 rows.
        return getBasicItemCount() + getHeaderCount() + (useDummyFooter ? 1 : 0);
    }

    public int getItemDecorInsets(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // The checks run in row order. With both header and divider on, position 0 is the header,
        // 1 is the divider, and 2 maps to basic item 0. With only the divider on, the divider
        // takes position 0.
        if (position == 0 && useHeader) {
            return TYPE_HEADER;
        }
        if (position == (useHeader ? 1 : 0) && useHeaderDivider) {
            return TYPE_HEADER_DIVIDER;
        }
        // With 13 rows and a footer, position 12 is the footer. This check must come before the
        // basic mapping, which would otherwise give basic position 12 - 2 = 10, one past the last
        // item.
        if (position == getItemCount() - 1 && useDummyFooter) {
            return TYPE_DUMMY_FOOTER;
        }
        return getBasicItemViewType(position - getHeaderCount());
    }

    @Override
    public long getStickyHeaderTag(int position) {
        return -1L;
    }

    public boolean isUseDummyFooter() {
        return useDummyFooter;
    }

    public abstract void onBindBasicItemViewHolder(VH holder, int position);

    public void onBindDummyFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (dummyFooterViewLayoutParams != null) {
            holder.itemView.setLayoutParams(dummyFooterViewLayoutParams);
        }
    }

    public void onBindHeaderDividerViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindStickyHeader(StickyHeaderBaseAdapter.StickyHeader stickyHeader, int position) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the position and the holder's type are tested, so only a holder created for an
        // extra row reaches that row's binder. The position offsets match getItemViewType.
        if (position == 0 && holder.getItemViewType() == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, position);
            return;
        }
        if (position == (useHeader ? 1 : 0) && holder.getItemViewType() == TYPE_HEADER_DIVIDER) {
            onBindHeaderDividerViewHolder(holder, position);
            return;
        }
        if (position == getItemCount() - 1 && holder.getItemViewType() == TYPE_DUMMY_FOOTER) {
            onBindDummyFooterViewHolder(holder, position);
            return;
        }
        // The cast to VH is unchecked. It holds as long as every basic type was created by
        // onCreateBasicItemViewHolder.
        onBindBasicItemViewHolder((VH) holder, position - getHeaderCount());
    }

    public abstract VH onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Creates a view holder of the given type and binds it to the given position right away.
     */
    public final RecyclerView.ViewHolder onCreateMockViewHolder(ViewGroup parent, int viewType, int position) {
        // Creates the holder as onCreateViewHolder does and then binds it as onBindViewHolder
        // does. The caller supplies viewType, which should equal getItemViewType(position) so that
        // the matching bind branch is taken.
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            viewHolder = new SimpleViewHolder2(headerView);
        } else if (viewType == TYPE_HEADER_DIVIDER) {
            viewHolder = new SimpleViewHolder2(headerDividerView);
        } else if (viewType == TYPE_DUMMY_FOOTER) {
            Context context = parent.getContext();
            // The footer view is built once and then shared by every later footer holder, here and
            // in onCreateViewHolder.
            if (dummyFooterView == null) {
                dummyFooterView = new View(context);
            }
            viewHolder = new SimpleViewHolder2(dummyFooterView);
        } else {
            viewHolder = onCreateBasicItemViewHolder(parent, viewType);
        }


        if (position == 0 && viewType == TYPE_HEADER) {
            onBindHeaderViewHolder(viewHolder, position);
            return viewHolder;
        }
        if (position == (useHeader ? 1 : 0) && viewType == TYPE_HEADER_DIVIDER) {
            onBindHeaderDividerViewHolder(viewHolder, position);
            return viewHolder;
        }
        if (position == getItemCount() - 1 && viewType == TYPE_DUMMY_FOOTER) {
            onBindDummyFooterViewHolder(viewHolder, position);
            return viewHolder;
        }
        onBindBasicItemViewHolder((VH) viewHolder, position - getHeaderCount());
        return viewHolder;
    }

    @Override
    public StickyHeaderBaseAdapter.StickyHeader onCreateStickyHeader(ViewGroup parent) {
        return null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SimpleViewHolder2(headerView);
        } else if (viewType == TYPE_HEADER_DIVIDER) {
            return new SimpleViewHolder2(headerDividerView);
        } else if (viewType == TYPE_DUMMY_FOOTER) {
            Context context = parent.getContext();
            if (dummyFooterView == null) {
                dummyFooterView = new View(context);
            }
            return new SimpleViewHolder2(dummyFooterView);
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    public void removeDummyFooterView() {
        // Clearing the flag drops the footer row from getItemCount. The stored params, which may
        // still be the footer view's params, get height 0.
        this.useDummyFooter = false;
        if (dummyFooterViewLayoutParams != null) {
            dummyFooterViewLayoutParams.height = 0;
        }
        notifyDataSetChanged();
    }

    public void setDummyFooterViewLayoutParams(RecyclerView.LayoutParams layoutParams) {
        this.dummyFooterViewLayoutParams = layoutParams;
        // Setting params also turns the footer on, and the full refresh makes RecyclerView rebind
        // so that the new params reach the footer holder.
        this.useDummyFooter = true;
        notifyDataSetChanged();
    }

    public void setHeaderDividerView(View headerDivider) {
        // Unlike the footer setters, the header setters send no change notice, so a change made
        // after the adapter is attached is shown only after the caller refreshes.
        headerDividerView = headerDivider;
        if (headerDivider != null) {
            useHeaderDivider = true;
        } else {
            useHeaderDivider = false;
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        if (headerView != null) {
            useHeader = true;
        } else {
            useHeader = false;
        }
    }
}
