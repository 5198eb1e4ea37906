/*
 * Shows one page of an academic plan as a vertical list with a question-bar footer and forwards
 * item clicks to a pager-level listener. The factory puts the section name and plan items in the
 * arguments but sets the listener directly on the instance; onCreate copies the items and
 * remembers the workload entry, and onCreateView binds the adapter. The fragment is the click
 * listener for both the items and the footer. getViewAnimationTranslationY finds the first or last
 * qualifying row so the caller can place an animation.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptAcademicPlanAdapter;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCourse;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataItemWorkload;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanBaseView;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanWorkloadView;
import com.melnofen.android.bblearnshared.fragment.SiblingRecyclerFragment;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.fragment.connect.BbConnectFragment;
import com.melnofen.android.bbstudentshared.view.apt.headerfooter.QuestionBarFooterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The page list fragment of APT academic plan.
 *
 * This fragment displays the items of an APT academic plan and handles their click events.
 */
public class AptAcademicPlanListFragment extends SiblingRecyclerFragment
        implements AptAcademicPlanBaseView.OnAptAcademicPlanItemViewClickCallback,
            HeaderFooterHelper.HeaderFooterItemClickListener<QuestionBarFooterInfo> {

    /**
     * Receives course, content and workload clicks; it is set on the instance, not stored in the
     * arguments, so it is null unless the factory or setPagerLayerListener supplied it.
     */
    private AptAcademicPlanPagerLayerListener pagerLayerListener;

    private List<AptAcademicPlanDataBase> planItems;

    /**
     * Points at the workload entry inside planItems, so enableWorkloadItem changes the same object
     * the adapter draws.
     */
    private AptAcademicPlanDataItemWorkload workloadItem;

    public static AptAcademicPlanListFragment createAcademicPlanListFragment(String sectionName,
                                                                             List<AptAcademicPlanDataBase> items,
                                                                             AptAcademicPlanPagerLayerListener layerListener){
        AptAcademicPlanListFragment fragment = new AptAcademicPlanListFragment();
        fragment.setPagerLayerListener(layerListener);

        Bundle args = new Bundle();
        // The header-visibility flag is written only when the section name is null or empty;
        // otherwise the key is left out of the bundle entirely.
        if (TextUtils.isEmpty(sectionName)){
            args.putBoolean("extra_course_outline_header_visibility", false);
        }
        args.putString("extra_section_name", sectionName);
        // Precondition: items must really be an ArrayList of Parcelable elements, since the cast
        // is needed to store them in the Bundle.
        args.putParcelableArrayList("academic_plan_data", (ArrayList<? extends Parcelable>) items);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planItems = new ArrayList<>();
        Bundle arguments = this.getArguments();
        if (null != arguments) {
            ArrayList items = arguments.getParcelableArrayList("academic_plan_data");
            if (CollectionUtil.isNotEmpty(items)) {
                planItems.addAll(items);

                // The loop does not stop at the first match, so when the list holds several
                // workload entries the last one is the one kept.
                for (AptAcademicPlanDataBase item: planItems) {
                    if (item instanceof AptAcademicPlanDataItemWorkload){
                        workloadItem = ((AptAcademicPlanDataItemWorkload) item);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.apt_academic_plan_fragment, container, false);
        // The RecyclerView must be assigned before bindAdapter, which sets its layout manager and
        // adapter.
        mRecyclerView = (RecyclerView) root.findViewById(R.id.apt_academic_plan_recycler_view);
        bindAdapter();
        return root;
    }

    /**
     * Does nothing when the plan had no workload entry; otherwise it flips the flag and redraws
     * the whole list, since the entry's position is not tracked.
     */
    protected void enableWorkloadItem(boolean enable){
        if (workloadItem != null){
            workloadItem.setIsEnabled(enable);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is given planItems itself, and this fragment receives both item clicks and
        // footer clicks.
        mAdapter = new AptAcademicPlanAdapter(getActivity(), planItems, this);
        ((AptAcademicPlanAdapter)mAdapter).addFooterInfo(new QuestionBarFooterInfo(R.layout.apt_academic_plan_question_bar_layout,
                getString(R.string.student_apt_question_bar)));
        ((AptAcademicPlanAdapter)mAdapter).setHeaderFooterItemClickListener(this);

        mRecyclerView.setAdapter(mAdapter);
    }

    public void setPagerLayerListener(AptAcademicPlanPagerLayerListener pagerLayerListener) {
        this.pagerLayerListener = pagerLayerListener;
    }

    /**
     * To calculate the vertical offset of a RecyclerView item according to the order.
     * In forward order the item is the first plan content item;
     * in reverse order it is the last plan content, certificate or message item.
     * Returns Integer.MIN_VALUE if no such item exists.
     */
    public int getViewAnimationTranslationY(boolean forwardOrder){
        int topOffset = 0;
        // Both bounds come from the adapter count, so footer rows are included in the scan; with 5
        // rows forward runs 0 up to 4 and reverse runs 4 down to 0.
        int index = forwardOrder ? 0 : mAdapter.getItemCount() - 1;
        int to = forwardOrder ? mAdapter.getItemCount() - 1 : 0;

        while (true) {
            // Passing the bound means nothing matched, and -1 marks that case; with an empty
            // adapter forward starts at 0 > -1 and reverse at -1 < 0, so both end here.
            if (forwardOrder ? index > to : index < to) {
                index = -1;
                break;
            }
            int itemViewType = mAdapter.getItemViewType(index);
            // Forward stops only at PLAN_CONTENT; reverse also accepts PLAN_CERTIFICATE or
            // NORMAL_MESSAGE. For example, if rows are [message, content, content, footer],
            // forward gives 1 and reverse gives 2.
            if (itemViewType == AptAcademicPlanAdapter.ItemViewType.PLAN_CONTENT.ordinal() ||
                    (!forwardOrder && (itemViewType == AptAcademicPlanAdapter.ItemViewType.PLAN_CERTIFICATE.ordinal() ||
                            itemViewType == AptAcademicPlanAdapter.ItemViewType.NORMAL_MESSAGE.ordinal()))) {
                break;
            }
            index = forwardOrder ? index + 1 : index - 1;
        }

        if (index > -1){
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(index);
            if (viewHolder == null){
                // forward while the first item is null, the view will be on top the RecyclerView;
                // reverse while the last item is null, the view will be on bottom.
                topOffset = forwardOrder ? 0 : mRecyclerView.getBottom();
            }else{
                // Adding the RecyclerView's own top turns the row's in-list position into its
                // parent's coordinates; a row at 40 in a list placed at 120 yields 160.
                topOffset = viewHolder.itemView.getTop() + mRecyclerView.getTop();
            }
        }else{
            topOffset = Integer.MIN_VALUE;
        }
        return topOffset;
    }

    @Override
    public void onItemClicked(AptAcademicPlanDataBase item, View view) {
        // Without a listener the click is logged and dropped rather than thrown.
        if (pagerLayerListener == null){
            Logr.warn(getClass().getSimpleName(), "mPagerLayerListener is null!");
            return;
        }

        // Dispatch is by runtime type, tested course, then content, then workload; any other item
        // type is ignored.
        if (item instanceof AptAcademicPlanDataCourse){
            pagerLayerListener.onPlanDataCourseClick((AptAcademicPlanDataCourse) item);
        }else if (item instanceof AptAcademicPlanDataContent){
            pagerLayerListener.onPlanDataContentClick((AptAcademicPlanDataContent) item);
        }else if (item instanceof AptAcademicPlanDataItemWorkload){
            // Precondition: the view clicked for a workload item must be an
            // AptAcademicPlanWorkloadView, or the cast fails.
            pagerLayerListener.onPlanDataItemWorkloadClick((AptAcademicPlanWorkloadView) view);
        }
    }

    @Override
    public void onHeaderFooterItemClick(QuestionBarFooterInfo headerFooterInfo) {
        // Opens the connect page from the question bar footer
        BbConnectFragment.startConnectFragment(mSectionName, BbConnectFragment.ConnectFrom.ACADEMIC_PLAN);
    }
}
