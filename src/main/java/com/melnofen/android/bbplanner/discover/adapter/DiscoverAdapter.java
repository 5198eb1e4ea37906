/*
 * Feeds a RecyclerView with discover items of mixed kinds, through a header/footer base adapter
 * whose normal-item hooks are implemented here. updateData copies the given list into the
 * adapter's own list. Each item's DiscoverType value becomes its view type, and
 * onCreateNormalItemViewHolder turns that value back into a DiscoverType to pick a view class and
 * attach click handling. onBindNormalItemViewHolder then hands the item to the holder. Subtitle
 * clicks from the career and people headers come back through this adapter and are passed on to
 * the optional DiscoverItemClickListener.
 */
package com.melnofen.android.bbplanner.discover.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;
import com.melnofen.android.bbplanner.discover.data.DiscoverType;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewBase;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewCollapsedShared;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewDemandShared;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewHeaderShared;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewJob;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewPeople;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewViewMoreShared;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscoverItemClickHandler;
import unnamed.DiscoverItemViewHolder;

public class DiscoverAdapter<T extends DiscoverBaseData> extends HeaderFooterRecyclerViewBaseAdapter implements DiscoverItemViewHeaderShared.OnSubtitleClickListener
{
    /**
     * Owned by the adapter: updateData copies into it, so later changes to the caller's list are
     * not seen until updateData is called again.
     */
    private List<T> items  = new ArrayList<>();
    /**
     * May stay null; the two subtitle callbacks check it before forwarding.
     */
    public DiscoverItemClickListener mDiscoverItemClickListener;

    public DiscoverAdapter(Context context)
    {
        super(context);
    }

    public void setDiscoverItemClickListener(DiscoverItemClickListener discoverItemClickListener)
    {
        mDiscoverItemClickListener = discoverItemClickListener;
    }

    public void updateData(List<T> data)
    {
        // Replaces rather than appends; a null data list would make addAll throw
        // NullPointerException after the old items are already cleared.
        items.clear();
        items.addAll(data);
        // The list is filled before the count update and notifyDataSetChanged, so both see the new
        // items.
        updateRycBasicCount();
        notifyDataSetChanged();
    }

    @Override
    public boolean isNormalItem(int position)
    {
        return position < DiscoverType.values().length;
    }

    @Override
    public int getNormalItemCount()
    {
        return CollectionUtil.size(items);
    }

    @Override
    public int getNormalItemViewType(int position) {
        // The int returned is DiscoverType.value(), which onCreateNormalItemViewHolder maps back;
        // for example a SKILL item gives 7, which maps to SKILL and so to a
        // DiscoverItemViewCollapsedShared.
        return items.get(position).getType().value();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType)
    {
        DiscoverItemViewBase view = null;
        DiscoverItemViewHolder viewHolder = null;
        // getTypeFromValue falls back to CAREER for a value no DiscoverType has, so discoverType
        // is never null here.
        DiscoverType discoverType = DiscoverType.getTypeFromValue(viewType);

        // Every DiscoverType constant has a case, so default leaves view null only for a constant
        // added later without a case, and the holder returned is then null.
        switch (discoverType)
        {
            case CAREER:
            case SKILL:
            case MAJOR:
                // Career, skill and major entries share one collapsed view class.
                view = new DiscoverItemViewCollapsedShared(mContext);
                break;
            case CAREER_HEADER:
            case PEOPLE_HEADER:
            case SKILL_HEADER:
            case MAJOR_HEADER:
            case JOB_HEADER:
                view = new DiscoverItemViewHeaderShared(mContext);
                break;
            case DEMAND:
                view = new DiscoverItemViewDemandShared(mContext);
                break;
            case JOB:
                view = new DiscoverItemViewJob(mContext);
                break;
            case PEOPLE:
                view = new DiscoverItemViewPeople(mContext);
                break;
            case CAREER_VIEW_MORE:
            case PEOPLE_VIEW_MORE:
            case SKILL_VIEW_MORE:
            case MAJOR_VIEW_MORE:
            case JOB_VIEW_MORE:
                view = new DiscoverItemViewViewMoreShared(mContext);
                break;
            default:
                break;
        }

        if(view != null)
        {
            viewHolder = new DiscoverItemViewHolder(view);
            // Only CAREER_HEADER and PEOPLE_HEADER route subtitle clicks to this adapter; every
            // other type, including the skill, major and job headers, gets a whole-view click
            // handler built from this adapter, the type and the view.
            switch (discoverType)
            {
                case CAREER_HEADER:
                case PEOPLE_HEADER:
                    ((DiscoverItemViewHeaderShared)view).setOnSubtitleClickListener(this);
                    break;
                default:
                    view.setOnClickListener(new DiscoverItemClickHandler(this, discoverType, view));
                   break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // A null entry in the list is logged and not bound, so the holder keeps whatever it showed
        // before.
        T itemData = items.get(position);
        if (itemData == null)
        {
            Logr.warn(getClass().getSimpleName(), "Invalid data to bind view !!!");
            return;
        }
        ((DiscoverItemViewHolder)holder).bind(itemData);
    }

    @Override
    public void onRoadtripNationClicked() {
        // Without a listener the subtitle click is dropped.
        if (mDiscoverItemClickListener != null)
            mDiscoverItemClickListener.onRoadtripNationClicked();
    }

    @Override
    public void onBurningGlassClicked() {
        if (mDiscoverItemClickListener != null)
            mDiscoverItemClickListener.onBurningGlassClicked();
    }

    /**
     * In this adapter's code only the two subtitle methods are called; onItemClicked takes the
     * data of the tapped entry.
     */
    public interface DiscoverItemClickListener {
        void onItemClicked(DiscoverBaseData itemData);
        void onRoadtripNationClicked();
        void onBurningGlassClicked();
    }
}
