/*
 * Shows a program's jobs-and-industries sections in a recycler list. onCreate reads the program
 * bean from the fragment arguments and rebuilds jobsAndIndustriesItems from it: one section per
 * item type, with every disabled section folded into a single missing-data entry. The first time
 * onViewCreated runs, it creates the adapter over that list and passes this fragment as its
 * visibility handler; later runs refresh the existing adapter with the same list. The adapter can
 * then call isVisibleInScreen, and onFragmentVisibleDelegate tells it to run its on-screen work.
 */
package com.melnofen.android.bbaptprograms.fragment;

import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesBaseView$VisibleHandler;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.adapter.AptJobsAndIndustriesAdapter;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataAlumniStatistics;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataBase;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataDistribution;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobGrowth;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataJobTopTitle;
import com.melnofen.android.bbaptprograms.data.jobsandindustries.AptJobsAndIndustriesDataMissingItem;
import com.melnofen.android.bbaptprograms.util.AptJobsAndIndustriesDataHelper;
import com.melnofen.android.bbaptprograms.util.ProgramTypeHelper;
import com.melnofen.android.bbaptprograms.view.AptJobsAndIndustriesBaseView;
import com.melnofen.android.bblearnshared.fragment.SiblingRecyclerFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.fragment.connect.BbConnectFragment;
import com.melnofen.android.bbstudentshared.view.apt.headerfooter.QuestionBarFooterInfo;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs & Industries fragment
 */
public class AptJobsAndIndustriesFragment extends SiblingRecyclerFragment
        implements AptJobsAndIndustriesBaseView$VisibleHandler,
        HeaderFooterHelper.HeaderFooterItemClickListener<QuestionBarFooterInfo> {

    /**
     * Rebuilt in place by updateJobsAndIndustriesData and shared by reference with the adapter; it
     * stays empty when arguments are missing.
     */
    private ArrayList<AptJobsAndIndustriesDataBase> jobsAndIndustriesItems = new ArrayList<>();
    /**
     * Null when the fragment has no arguments, and in that case the footer click passes an empty
     * program name.
     */
    private ProgramBaseBean programBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null)
        {
            // The bean type depends on the program and emphasis ids, so it is resolved before the
            // bean is read under the item-data key.
            programBean = BundleUtil.getFromBundle(args, "extra_item_data", ProgramTypeHelper.getProgramBeanType(args.getString("extra_program_id"), args.getString("extra_emphasis_id")));
            updateJobsAndIndustriesData(programBean);
        } else {
            Logr.error("args is null!");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be captured before the branch below assigns mAdapter; otherwise the footer check
        // could not tell a fresh adapter from a reused one.
        boolean isNewAdapter = mAdapter == null;
        if (mAdapter == null) {
            // Passing this fragment lets the adapter query visibility through isVisibleInScreen.
            mAdapter = new AptJobsAndIndustriesAdapter(getActivity(), jobsAndIndustriesItems, this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setHeaderView(mHeader == null ? getSiblingHeader() : mHeader);
            mAdapter.setHeaderDividerView(mHeaderDivider == null ? getSiblingHeaderDivider() : mHeaderDivider);
        } else if (mAdapter instanceof AptJobsAndIndustriesAdapter) {
                AptJobsAndIndustriesAdapter curriculumAdapter = (AptJobsAndIndustriesAdapter) mAdapter;
                // A reused adapter is given the current list; no header, divider or footer is set
                // on it again here.
                curriculumAdapter.updateData(jobsAndIndustriesItems);
        }
        // The question bar footer is added once, when the adapter is created, and only when there
        // is at least one item to show.
        if (isNewAdapter && CollectionUtil.isNotEmpty(jobsAndIndustriesItems)) {
            ((AptJobsAndIndustriesAdapter) mAdapter).addFooterInfo(new QuestionBarFooterInfo(getString(R.string.student_apt_question_bar)));
            ((AptJobsAndIndustriesAdapter) mAdapter).setHeaderFooterItemClickListener(this);
        }
    }

    /**
     * Builds the list items; disabled items are collected into one missing item
     * placed at the position of the first disabled one.
     */
    protected void updateJobsAndIndustriesData(ProgramBaseBean programBaseBean) {
        // Clearing first makes a repeat call replace the sections instead of appending a second
        // set.
        jobsAndIndustriesItems.clear();
        // Created on the first disabled section, so it stays null when every section is enabled,
        // and then the missing entry is never built.
        List<String> misTitleList = null;
        // Records the loop position of the first disabled section, which becomes the insertion
        // index of the missing entry.
        int misIndex = 0;
        boolean isAddMisItem = false;

        // Walks the item types in enum order, so that order decides the order of sections in the
        // list.
        for(int position = 0; position < AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType.values().length; position++)
        {
            final AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType itemType = AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType.values()[position];
            // MISSING_ITEM is never built from the bean; it exists only as the summary entry added
            // after the loop.
            if(itemType != AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType.MISSING_ITEM)
            {
                AptJobsAndIndustriesDataBase aptJobsAndIndustriesDataBase = null;
                String title = "";

                switch (itemType)
                {
                    case JOB_GROWTH:
                        aptJobsAndIndustriesDataBase = new AptJobsAndIndustriesDataJobGrowth(itemType);
                        title = getResources().getString(R.string.student_apt_job_industry_growth_title);
                        break;
                    case ALUMNI_STATISTICS:
                        aptJobsAndIndustriesDataBase = new AptJobsAndIndustriesDataAlumniStatistics(itemType);
                        title = getResources().getString(R.string.student_apt_job_industry_program_category_title_alumni_statistics);
                        break;
                    case JOP_TOP_TITLE:
                        aptJobsAndIndustriesDataBase = new AptJobsAndIndustriesDataJobTopTitle(itemType);
                        title = getResources().getString(R.string.student_apt_job_industry_program_category_title_top_job_titles);
                        break;
                    case INDUSTRY_DISTRIBUTION:
                        aptJobsAndIndustriesDataBase = new AptJobsAndIndustriesDataDistribution(itemType);
                        // Uses the program title from the arguments when it is non-empty;
                        // otherwise a fallback string fills the same heading template.
                        title = getArguments() != null && !StringUtil.isEmpty(getArguments().getString("extra_program_title")) ? getResources().getString(R.string.student_apt_job_industry_program_category_title_industries_hiring, getArguments().getString("extra_program_title")) : getResources().getString(R.string.student_apt_job_industry_program_category_title_industries_hiring, getResources().getString(R.string.student_apt_job_industry_program_category_title_null_industries_hiring));
                        break;
                    default:
                        break;
                }

                // The title is set before conversion, and for a disabled section it is read back
                // below for the missing entry.
                aptJobsAndIndustriesDataBase.setTitle(title);

                AptJobsAndIndustriesDataHelper.convertItemData(programBaseBean, aptJobsAndIndustriesDataBase, getActivity());
                // Enabled state is read only after convertItemData has processed the bean for this
                // section; enabled sections are appended in loop order.
                if (aptJobsAndIndustriesDataBase.isEnabled()) {
                    jobsAndIndustriesItems.add(aptJobsAndIndustriesDataBase);
                } else {
                    if (!isAddMisItem) {
                        misIndex = position;
                        isAddMisItem = true;
                        misTitleList = new ArrayList<>();
                    }
                    // Example, taking MISSING_ITEM as last in the enum: if the second and fourth
                    // of the other types are disabled, the list holds the first and third sections
                    // and misIndex is 1, so the missing entry with both titles lands between them.
                    misTitleList.add(aptJobsAndIndustriesDataBase.getTitle());
                }
            }
        }

        if (isAddMisItem)
        {
            AptJobsAndIndustriesDataMissingItem aptJobsAndIndustriesDataMissingItem = new AptJobsAndIndustriesDataMissingItem(AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType.MISSING_ITEM);
            aptJobsAndIndustriesDataMissingItem.setMisTitles(misTitleList);
            // Inserting at misIndex instead of appending keeps the summary where the first
            // disabled section would have appeared.
            jobsAndIndustriesItems.add(misIndex, aptJobsAndIndustriesDataMissingItem);
        }
    }

    @Override
    public void onFragmentVisibleDelegate() {
        // Does nothing until the adapter exists, so visibility events before onViewCreated are
        // dropped.
        if (mAdapter != null && mAdapter instanceof AptJobsAndIndustriesAdapter) {
            ((AptJobsAndIndustriesAdapter) mAdapter).doVisibleInScreen();
        }
    }

    @Override
    public boolean isVisibleInScreen() {
        // Lets the adapter check visibility through this fragment's own isFragmentVisible state.
        return isFragmentVisible();
    }

    @Override
    public void onHeaderFooterItemClick(QuestionBarFooterInfo info) {
        // Uses the same connect entry point as the curriculum fragment, with an empty name when no
        // program bean was read.
        BbConnectFragment.startConnectFragment(programBean == null ? "" : programBean.getName(), BbConnectFragment.ConnectFrom.PROGRAM_OVERVIEW);
    }

}
