/*
 * Supplies a RecyclerView with jobs-and-industries sections, one row per data item, using the
 * item's type ordinal as the view type. onCreateNormalItemViewHolder builds the view for each type
 * and keeps weak references to the job-growth and distribution holders when they are not
 * header/footer views. updateData resets the animations of those two charts, and doVisibleInScreen
 * triggers them. The visibility handler is also held weakly and passed into the two chart views
 * when they are created.
 */
package com.melnofen.android.bbaptprograms.adapter;

import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesBaseView$VisibleHandler;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataBase;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesAlumniStatisticsView;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesBaseView;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesDistributionView;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesJobGrowthView;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesJobTopTitleView;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesMissingItemView;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterSiblingRecyclerViewBaseAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.JobsAndIndustriesViewHolder;

public class AptJobsAndIndustriesAdapter
        extends HeaderFooterSiblingRecyclerViewBaseAdapter
{

    /**
     * Positions map one-to-one to this list, so position p binds items.get(p) with no offset.
     */
    private ArrayList<AptJobsAndIndustriesDataBase> items =
            new ArrayList<>();

    /**
     * Weak references keep these holders from being held alive by the adapter. Only the most
     * recently created non-header/footer holder of each chart type is remembered.
     */
    private WeakReference<JobsAndIndustriesViewHolder> distributionHolder,
            jobGrowthHolder;

    /**
     * If the handler has been collected, visibleHandler.get() passes null into chart views created
     * after that.
     */
    private WeakReference<AptJobsAndIndustriesBaseView$VisibleHandler> visibleHandler;

    public AptJobsAndIndustriesAdapter(
            Context context,
            ArrayList<AptJobsAndIndustriesDataBase> data,
            AptJobsAndIndustriesBaseView$VisibleHandler visible)
    {
        super(context);
        // data must not be null, because ArrayList.addAll throws NullPointerException on null.
        items.addAll(data);
        updateRycBasicCount();
        this.visibleHandler = new WeakReference<>(visible);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType,
            boolean isHeaderFooterView)
    {
        JobsAndIndustriesViewHolder holder = null;
        // The view type indexes the enum's values(), so a value outside its range throws
        // ArrayIndexOutOfBoundsException.
        AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType type =
                AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType
                        .values()[viewType];
        AptJobsAndIndustriesBaseView view = null;
        switch (type)
        {
            case JOB_GROWTH:
                view = new AptJobsAndIndustriesJobGrowthView(mContext, visibleHandler.get());
                holder = new JobsAndIndustriesViewHolder(this, view);
                // Only list rows are tracked, so updateData and doVisibleInScreen act on the
                // in-list chart and not on a header/footer copy.
                if (!isHeaderFooterView)
                {
                    jobGrowthHolder = new WeakReference<>(holder);
                }
                break;
            case ALUMNI_STATISTICS:
                view = new AptJobsAndIndustriesAlumniStatisticsView(mContext);
                holder = new JobsAndIndustriesViewHolder(this, view);
                break;
            case JOP_TOP_TITLE:
                view = new AptJobsAndIndustriesJobTopTitleView(mContext);
                holder = new JobsAndIndustriesViewHolder(this, view);
                break;
            case INDUSTRY_DISTRIBUTION:
                view = new AptJobsAndIndustriesDistributionView(mContext, visibleHandler.get());
                holder = new JobsAndIndustriesViewHolder(this, view);
                if (!isHeaderFooterView)
                {
                    distributionHolder = new WeakReference<>(holder);
                }
                break;
            case MISSING_ITEM:
                view = new AptJobsAndIndustriesMissingItemView(mContext);
                holder = new JobsAndIndustriesViewHolder(this, view);
                break;
            default:
                Logr.error("JobsAndIndustryAdapter", "Unknown viewType " + viewType + " in onCreateViewHolder ");
                holder = new JobsAndIndustriesViewHolder(this,null);
                break;
        }
        return holder;
    }

    @Override
    public void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // position must be below items.size(). The cast holds because onCreateNormalItemViewHolder
        // only creates JobsAndIndustriesViewHolder instances.
        AptJobsAndIndustriesDataBase itemData = items.get(position);
        ((JobsAndIndustriesViewHolder) holder).bind(itemData);
    }

    @Override
    public int getNormalItemCount()
    {
        // An empty list yields no rows.
        return CollectionUtil.isNotEmpty(items) ? items.size() : 0;
    }

    @Override
    public int getNormalItemViewType(int position)
    {
        // onCreateNormalItemViewHolder maps this ordinal back to the item type through values().
        return items.get(position).getType().ordinal();
    }

    @Override
    public boolean isNormalItem(int pos)
    {
        // Compares the value against the number of item types; any value below that count counts
        // as normal.
        return pos < AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType.values().length;
    }

    /**
     * Both tracked charts are reset before notifyDataSetChanged rebinds the rows;
     * doVisibleInScreen is what starts their animations again.
     */
    public void updateData(ArrayList<AptJobsAndIndustriesDataBase> aptJobsAndIndustriesDataBases)
    {
        items.clear();
        items.addAll(aptJobsAndIndustriesDataBases);
        updateRycBasicCount();
        // The cast matches because only the JOB_GROWTH case stores into jobGrowthHolder, and the
        // same holds for distributionHolder below.
        if (jobGrowthHolder!= null && jobGrowthHolder.get()!= null)
        {
            ((AptJobsAndIndustriesJobGrowthView) (jobGrowthHolder.get().itemView)).resetChartAnimation();
        }
        if (distributionHolder!= null && distributionHolder.get()!= null)
        {
            ((AptJobsAndIndustriesDistributionView) (distributionHolder.get().itemView)).resetChartAnimation();
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing for a chart whose holder was never created as a list row or has been collected.
     */
    public void doVisibleInScreen()
    {
        if (jobGrowthHolder != null && null != jobGrowthHolder.get())
        {
            AptJobsAndIndustriesJobGrowthView view =
                    (AptJobsAndIndustriesJobGrowthView) (jobGrowthHolder.get().itemView);
            view.triggerChartAnimation();
        }

        if (distributionHolder != null && null != distributionHolder.get())
        {
            AptJobsAndIndustriesDistributionView view =
                    (AptJobsAndIndustriesDistributionView) (distributionHolder.get().itemView);
            view.triggerChartAnimation();
        }
    }
}
