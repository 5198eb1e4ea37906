/*
 * RecyclerView adapter base that puts an optional header view and header divider view before a
 * subclass's basic items and an optional blank footer after them. The header sits at position 0,
 * the divider right after it and the footer at the end; a basic item's index is its position minus
 * getHeaderCount. Reserved view types mark the extra rows, and subclasses supply basic items
 * through four abstract methods. The mock path builds and binds a holder for a given type and
 * position outside the recycler's own flow. Sticky header hooks are stubbed out.
 */
package com.melnofen.android.bblearnshared.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SiblingRecyclerViewBaseAdapter extends StickyHeaderBaseAdapter {

    /**
     * Integer.MIN_VALUE, MIN_VALUE + 1 and MIN_VALUE + 2; dispatch compares types by equality, so
     * a basic view type equal to one of these would be routed to that extra row.
     */
    protected static final int TYPE_HEADER = Integer.MIN_VALUE;
    protected static final int TYPE_HEADER_DIVIDER = -2147483647;
    protected static final int TYPE_DUMMY_FOOTER = -2147483646;

    private View headerView;
    private View headerDividerView;
    private View dummyFooterView;

    /**
     * Applied to the footer view on bind; its height decides how much blank space the footer adds.
     */
    private RecyclerView.LayoutParams dummyFooterLayoutParams;

    /**
     * These flags change the item count and the position mapping; setHeaderView and
     * setHeaderDividerView do not notify the adapter, so callers refresh after changing them.
     */
    private boolean headerEnabled = false;
    private boolean headerDividerEnabled = false;
    private boolean dummyFooterEnabled = false;

    /**
     * No sticky header: a null holder, an empty bind and tag -1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPosition) {}

    @Override
    public long getStickyHeaderTag(int headerPosition) {
        return -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The false argument marks a real holder, which moves the shared extra-row views into this
        // parent.
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType, false);
        } else if (viewType == TYPE_HEADER_DIVIDER) {
            return onCreateHeaderDividerViewHolder(parent, viewType, false);
        } else if (viewType == TYPE_DUMMY_FOOTER) {
            return onCreateDummyFooterViewHolder(parent, viewType, false);
        } else {
            return onCreateBasicItemViewHolder(parent, viewType, false);
        }
    }

    /**
     * Creates a holder with mock set to true and binds it at once for the given position, using
     * the same position rules as onBindViewHolder.
     */
    public final RecyclerView.ViewHolder onCreateMockViewHolder(ViewGroup parent, int viewType, int position) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            viewHolder = onCreateHeaderViewHolder(parent, viewType, true);
        } else if (viewType == TYPE_HEADER_DIVIDER) {
            viewHolder =  onCreateHeaderDividerViewHolder(parent, viewType, true);
        } else if (viewType == TYPE_DUMMY_FOOTER) {
            viewHolder =  onCreateDummyFooterViewHolder(parent, viewType, true);
        } else {
            viewHolder =  onCreateBasicItemViewHolder(parent, viewType, true);
        }
        bindMockViewHolder(viewHolder, viewType, position);
        return viewHolder;
    }

    private void bindMockViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position) {
        if (position == 0 && viewType == TYPE_HEADER) {
            onBindHeaderViewHolder(viewHolder, position);
        } else if (position == (headerEnabled ? 1 : 0) && viewType == TYPE_HEADER_DIVIDER) {
            onBindHeaderDividerViewHolder(viewHolder, position);
        } else if (position == getItemCount() - 1 && viewType == TYPE_DUMMY_FOOTER) {
            onBindDummyFooterViewHolder(viewHolder, position);
        } else {
            onBindBasicItemViewHolder(viewHolder, position - getHeaderCount());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each branch checks both position and the holder's type; a basic-type holder at position
        // 0 still takes the basic item path.
        if (position == 0 && viewHolder.getItemViewType() == TYPE_HEADER) {
            onBindHeaderViewHolder(viewHolder, position);
        } else if (position == (headerEnabled ? 1 : 0) && viewHolder.getItemViewType() == TYPE_HEADER_DIVIDER) {
            onBindHeaderDividerViewHolder(viewHolder, position);
        } else if (position == getItemCount() - 1 && viewHolder.getItemViewType() == TYPE_DUMMY_FOOTER) {
            onBindDummyFooterViewHolder(viewHolder, position);
        } else {
            onBindBasicItemViewHolder(viewHolder, position - getHeaderCount());
        }

    }

    @Override
    public final int getItemCount() {
        // Example: 10 basic items with header on, divider off and footer on give 12.
        return getBasicItemCount() + getHeaderCount() + (dummyFooterEnabled ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Checked in the order header, divider, footer. With only the footer enabled and no basic
        // items, the count is 1 and position 0 is the footer.
        if (position == 0 && headerEnabled) {
            return TYPE_HEADER;
        } else if (position == (headerEnabled ? 1 : 0) && headerDividerEnabled) {
            return TYPE_HEADER_DIVIDER;
        } else if (position == getItemCount() - 1 && dummyFooterEnabled) {
            return TYPE_DUMMY_FOOTER;
        } else {
            return getBasicItemViewType(position - getHeaderCount());
        }
    }

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType, boolean mock);

    public abstract void onBindBasicItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getBasicItemViewType(int position);

    public abstract int getBasicItemCount();

    public boolean isUseDummyFooter() {
        return dummyFooterEnabled;
    }

    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType, boolean mock) {
        if (!mock) {
            // A real holder moves the single shared header view into parent, first removing it
            // from any other parent, since a view has one parent. The mock path adds it only when
            // it has no parent.
            if (headerView.getParent() != parent) {
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                parent.addView(headerView);
            }
        } else {
            if (headerView.getParent() == null) {
                parent.addView(headerView);
            }
        }
        return new SimpleViewHolder(headerView);
    }

    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {}

    /**
     * Same attach rules as the header, applied to the divider view.
     */
    protected RecyclerView.ViewHolder onCreateHeaderDividerViewHolder(ViewGroup parent, int viewType, boolean mock) {
        if (!mock) {
            if (headerDividerView.getParent() != parent) {
                if (headerDividerView.getParent() != null) {
                    ((ViewGroup) headerDividerView.getParent()).removeView(headerDividerView);
                }
                parent.addView(headerDividerView);
            }
        } else {
            if (headerDividerView.getParent() == null) {
                parent.addView(headerDividerView);
            }
        }
        return new SimpleViewHolder(headerDividerView);
    }

    protected void onBindHeaderDividerViewHolder(RecyclerView.ViewHolder holder, int position) {}

    public RecyclerView.ViewHolder onCreateDummyFooterViewHolder(ViewGroup parent, int viewType, boolean mock) {
        // The footer view is created and added to parent on first use; later calls reuse it under
        // the same attach rules as the header.
        if (dummyFooterView == null) {
            dummyFooterView = new View(parent.getContext());
            parent.addView(dummyFooterView);
        } else if (!mock) {
            if (dummyFooterView.getParent() != parent) {
                if (dummyFooterView.getParent() != null) {
                    ((ViewGroup) dummyFooterView.getParent()).removeView(dummyFooterView);
                }
                parent.addView(dummyFooterView);
            }
        } else {
            if (dummyFooterView.getParent() == null) {
                parent.addView(dummyFooterView);
            }
        }
        return new SimpleViewHolder(dummyFooterView);
    }

    public void onBindDummyFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without params, the footer keeps whatever layout params it already has.
        if (dummyFooterLayoutParams != null) {
            holder.itemView.setLayoutParams(dummyFooterLayoutParams);
        }
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        if (this.headerView != null) {
            headerEnabled = true;
        } else {
            headerEnabled = false;
        }
    }

    public void setHeaderDividerView(View headerDividerView) {
        this.headerDividerView = headerDividerView;
        if (this.headerDividerView != null) {
            headerDividerEnabled = true;
        } else {
            headerDividerEnabled = false;
        }
    }

    /**
     * Enables the footer and refreshes, since the item count grows by one.
     */
    public void setDummyFooterViewLayoutParams(RecyclerView.LayoutParams layoutParams) {
        dummyFooterLayoutParams = layoutParams;
        dummyFooterEnabled = true;
        notifyDataSetChanged();
    }

    public void removeDummyFooterView() {
        dummyFooterEnabled = false;
        // Zeroes the height on the stored params object, which a footer bound with it shares.
        if (dummyFooterLayoutParams != null) {
            dummyFooterLayoutParams.height = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns 0 to 2, one for each of header and divider; the footer is not counted because it
     * comes after the basic items.
     */
    public int getHeaderCount() {
        int result = 0;
        if (this.headerEnabled) {
            result++;
        }
        if (this.headerDividerEnabled) {
            result++;
        }
        return result;
    }

    /**
     * Returns 0 for every position here.
     */
    public int getItemDecorInsets(int position) {
        return 0;
    }

    /**
     * Holder that only wraps a header, divider or footer view.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
