package com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView Header && Footer Base Adapter
 * A adapter class extend this base adapter can manipulate header and footer directly
 */
public abstract class HeaderFooterRecyclerViewBaseAdapter extends RecyclerView.Adapter {
    private HeaderFooterHelper headerFooterHelper;
    private HeaderFooterHelper.HeaderFooterItemClickListener itemClickListener;
    public Context mContext;

    /**
     * Mandatory constructor
     *
     * @param context
     */
    public HeaderFooterRecyclerViewBaseAdapter(Context context) {
        mContext = context;
        headerFooterHelper = new HeaderFooterHelper(0);
    }

    /**
     * Register a header/footer item click listener
     *
     * @param clickListener
     */
    public void setHeaderFooterItemClickListener(HeaderFooterHelper.HeaderFooterItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Finish basic functions
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isNormalItem is called here with a view type, not a position, so it must tell normal
        // view types apart from header and footer type values.
        if (isNormalItem(viewType)) {
            return onCreateNormalItemViewHolder(parent, viewType);
        } else {
            return headerFooterHelper.createRycViewHolder(parent, viewType, mContext, itemClickListener);
        }
    }

    /**
     * Finish basic functions
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header or footer holder that is not a RycItemBaseViewHolder is left unbound.
        if (headerFooterHelper.isRycHeaderFooterItem(position)) {
            if (holder instanceof HeaderFooterInfo.RycItemBaseViewHolder) {
                headerFooterHelper.updateRycItemViewHolder((HeaderFooterInfo.RycItemBaseViewHolder) holder, position);
            }
        } else {
            // Shifted past the headers, e.g. 2 headers and adapter position 5 give normal index 3.
            onBindNormalItemViewHolder(holder, position - getRycHeaderItemCount());
        }
    }

    /**
     * Finish basic functions
     */
    @Override
    public final int getItemCount() {
        return getNormalItemCount() + headerFooterHelper.getRycAllItemCount();
    }

    /**
     * Finish basic functions
     */
    @Override
    public final int getItemViewType(int position) {
        if (headerFooterHelper.isRycHeaderFooterItem(position)) {
            return headerFooterHelper.getRycItemTypeValue(position);
        } else {
            return getNormalItemViewType(position - getRycHeaderItemCount());
        }
    }

    public final int getRycHeaderItemCount() {
        return headerFooterHelper.getRycHeaderItemCount();
    }

    public final int getRycFooterItemCount() {
        return headerFooterHelper.getRycFooterItemCount();
    }

    /**
     * Update header/footer basic information
     */
    public final void updateRycBasicCount() {
        // Passes the current normal item count to the helper. Call again whenever that count
        // changes.
        headerFooterHelper.updateRycBasicCount(getNormalItemCount());
    }

    /**
     * Add a custom header item
     * Use SimpleHeaderFooterInfo if not specific RycItemBaseViewHolder
     *
     * @param info
     */
    public final void addHeaderInfo(HeaderFooterInfo info) {
        // true adds a header; false, below, adds a footer.
        headerFooterHelper.addRycHeaderFooterInfo(info, true);
    }

    /**
     * Add a custom footer item
     * Use SimpleHeaderFooterInfo if not specific RycItemBaseViewHolder
     *
     * @param info
     */
    public final void addFooterInfo(HeaderFooterInfo info) {
        headerFooterHelper.addRycHeaderFooterInfo(info, false);
    }

    /**
     * Call this function when need create the normal item view
     *
     * @param parent
     * @param viewType
     * @return
     */
    public abstract RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Call this function when need bind the normal item view
     *
     * @param holder
     * @param position
     */
    public abstract void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Return how many normal item in the view
     *
     * @return
     */
    public abstract int getNormalItemCount();

    /**
     * Return boolean value to check the position is normal item or not
     *
     * @param position
     * @return
     */
    public abstract boolean isNormalItem(int position);

    /**
     * Return item's view type
     *
     * @param position
     * @return
     */
    public abstract int getNormalItemViewType(int position);
}
