/*
 * Feeds a RecyclerView of discovery items. updateData copies in a list of ItemViewData, and each
 * item's ItemViewType ordinal becomes its view type. onCreateViewHolder turns that ordinal back
 * into the type to build the matching item view, and onBindViewHolder hands the data and the
 * shared click listener to that view. A one-time accessibility request moves from the ItemViewData
 * to the holder's requestFocus flag at bind time and becomes a focus event when the view is
 * attached to the window.
 */
package com.melnofen.android.plannerdiscovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.view.BaseDiscoverItemView;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewAddToFavorites;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewCollapsedShared;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewDemandFirstModule;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewDemandNonFirstModule;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewHeaderShared;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewJob;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewLocationPreference;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewOverviewShared;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewPeople;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewSalary;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewViewMoreShared;
import com.melnofen.android.plannerdiscovery.view.DiscoverItemViewWhatToDoNext;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverModuleAdapter extends RecyclerView.Adapter {

    public class NormalItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set during bind when the item asked for accessibility focus and cleared in
         * onViewAttachedToWindow, so each request gives at most one focus event.
         */
        boolean requestFocus;

        public NormalItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Owned by the adapter: updateData copies elements into it instead of keeping the caller's
     * list.
     */
    private List<ItemViewData> items = new ArrayList<>();
    private Context context;
    /**
     * Passed to every item view at bind time and replaced on each updateData call.
     */
    protected PlannerDiscoverContract.DiscoverItemClickListener mDiscoverItemClickListener;

    public DiscoverModuleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all items and the listener, then notifyDataSetChanged makes the RecyclerView rebind
     * everything. itemViewDataList must not be null, because addAll throws NullPointerException on
     * null.
     */
    public void updateData(List<ItemViewData> itemViewDataList, PlannerDiscoverContract.DiscoverItemClickListener listener) {

        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        this.mDiscoverItemClickListener = listener;
        items.addAll(itemViewDataList);

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. DiscoverModuleDecoration indexes it by adapter
     * position, and changes made through it do not notify the RecyclerView.
     */
    public List<ItemViewData> getViewItemDatas() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal produced by getItemViewType, so values()[viewType] gets back the
        // same ItemViewType whatever order the constants are in.
        NormalItemViewHolder viewHolder = new NormalItemViewHolder(createItemView(parent, ItemViewType.values()[viewType]));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The data's flag is cleared at once, so a later rebind of the same item does not ask for
        // focus again.
        ItemViewData viewData = items.get(position);
        // The cast requires every view built by createItemView to be a BaseDiscoverItemView.
        bindItemView((BaseDiscoverItemView) holder.itemView, viewData, mDiscoverItemClickListener, position);
        if (viewData.isRequestAccessibilityFocus()) {
            viewData.setRequestAccessibilityFocus(false);
            ((NormalItemViewHolder) holder).requestFocus = true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A negative position, such as RecyclerView.NO_POSITION (-1), maps to UNKNOWN_TYPE instead
        // of indexing the list.
        if (position < 0) {
            return ItemViewType.UNKNOWN_TYPE.ordinal();
        }

        return items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    /**
     * Picks a view class for each type: the six header types share one class, the four collapsed
     * item types share another and the two highlight types a third. UNKNOWN_TYPE and any type
     * without a case return null, and the latter is also logged.
     */
    private View createItemView(ViewGroup parent, ItemViewType type) {
        View view = null;

        if (type != ItemViewType.UNKNOWN_TYPE) {
            switch (type) {

                case VIEW_HEADER_JOB:
                case VIEW_HEADER_PROGRAM:
                case VIEW_HEADER_SKILL:
                case VIEW_HEADER_MAJOR:
                case VIEW_HEADER_PEOPLE:
                case VIEW_HEADER_CAREER:
                    view = new DiscoverItemViewHeaderShared(context);
                    break;

                case VIEW_JOB:
                    view = new DiscoverItemViewJob(context);
                    break;

                case VIEW_PROGRAM:
                case VIEW_SKILL:
                case VIEW_CAREER:
                case VIEW_MAJOR:
                    view = new DiscoverItemViewCollapsedShared(context);
                    break;

                case VIEW_SHOW_MORE:
                    view = new DiscoverItemViewViewMoreShared(context);
                    break;

                case VIEW_PROGRAM_HIGHLIGHT:
                case VIEW_CAREER_HIGHLIGHT:
                    view = new DiscoverItemViewOverviewShared(context);
                    break;

                case VIEW_ADD_TO_FAVORITES:
                    view = new DiscoverItemViewAddToFavorites(context);
                    break;

                case VIEW_DEMAND_FIRST:
                    view = new DiscoverItemViewDemandFirstModule(context);
                    break;

                case VIEW_DEMAND_NON_FIRST:
                    view = new DiscoverItemViewDemandNonFirstModule(context);
                    break;

                case VIEW_LOCATION:
                    view = new DiscoverItemViewLocationPreference(context);
                    break;

                case VIEW_SALARY:
                    view = new DiscoverItemViewSalary(context);
                    break;

                case VIEW_PEOPLE:
                    view = new DiscoverItemViewPeople(context);
                    break;
                case VIEW_WHAT_TO_DO_NEXT:
                    view = new DiscoverItemViewWhatToDoNext(context);
                    break;
            }

            if (view == null) {
                Logr.error("Invalid view type:" + type);
            }
        }
        return view;
    }

    /**
     * When the item is null, logs an error and skips binding, leaving the view as it was.
     */
    private void bindItemView(BaseDiscoverItemView itemView, ItemViewData itemData, PlannerDiscoverContract.DiscoverItemClickListener clickListener, int position) {
        if (itemData == null) {
            Logr.error("Invalid data to bind view !!!");
            return;
        }

        itemView.bindView(itemData, clickListener, position);
    }

    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The cast holds because onCreateViewHolder creates only NormalItemViewHolder. The flag is
        // cleared before posting, so reattaching the same view does not send the event again.
        if (((NormalItemViewHolder) holder).requestFocus) {
            ((NormalItemViewHolder) holder).requestFocus = false;

            // Sends TYPE_VIEW_FOCUSED through the view's message queue 100 ms after attachment
            // instead of during the attach call.
            holder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 100);
        }
    }

}
