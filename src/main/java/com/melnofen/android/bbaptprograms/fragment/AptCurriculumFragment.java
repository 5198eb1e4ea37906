/*
 * Shows a program's curriculum in a recycler list with an academic-year header and a question-bar
 * footer. onCreate reads the program bean from the fragment arguments and converts it into
 * curriculumItems. On the first view creation, onViewCreated builds the adapter over that list; on
 * later ones it hands the same list to the existing adapter, and each time it writes the year
 * range into the header. Elective item clicks go to a pager listener set through the setter, and
 * footer clicks open the connect screen named after the program.
 */
package com.melnofen.android.bbaptprograms.fragment;

import com.melnofen.android.bbaptprograms.view.curriculum.AptCurriculumBaseView$OnItemClickListener$ClickType;
import com.melnofen.android.bbaptprograms.view.curriculum.AptCurriculumBaseView$OnItemClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.adapter.AptCurriculumAdapter;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData;
import com.melnofen.android.bbaptprograms.util.AptProgramCurriculumSDKDataUtil;
import com.melnofen.android.bbaptprograms.util.ProgramTypeHelper;
import com.melnofen.android.bbaptprograms.view.curriculum.AptCurriculumBaseView;
import com.melnofen.android.bblearnshared.fragment.SiblingRecyclerFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.fragment.connect.BbConnectFragment;
import com.melnofen.android.bbstudentshared.view.apt.headerfooter.QuestionBarFooterInfo;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Curriculum fragment
 */
public class AptCurriculumFragment extends SiblingRecyclerFragment
        implements AptCurriculumBaseView$OnItemClickListener,
        HeaderFooterHelper.HeaderFooterItemClickListener<QuestionBarFooterInfo> {

    /**
     * Filled once in onCreate and passed by reference to the adapter; it stays empty when
     * arguments are missing or the conversion yields nothing.
     */
    private List<AptCurriculumItemData> curriculumItems = new ArrayList<>();
    /**
     * Null until the setter is called, and while null, elective clicks are dropped.
     */
    private AptProgramDetailsPagerLayerListener pagerLayerListener;
    /**
     * Looked up only when the adapter is first created, then reused on later view creations to
     * show the year range.
     */
    private TextView yearTextView;
    private ProgramBaseBean programBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The bean's concrete type is chosen from the program and emphasis ids in the
            // arguments before the bean is read from the bundle under the item-data key.
            programBean = BundleUtil.getFromBundle(args, "extra_item_data", ProgramTypeHelper.getProgramBeanType(args.getString("extra_program_id"), args.getString("extra_emphasis_id")));
            List<AptCurriculumItemData> beanList = AptProgramCurriculumSDKDataUtil.convertAptCurriculumListFromSDKProgramBaseBean(programBean, getActivity());
            if(CollectionUtil.isNotEmpty(beanList)) {
                curriculumItems.addAll(beanList);
            }
        } else {
            Logr.error("args is null!");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to the current year through the next; an enrol-term academic year Y that is set
        // and not Integer.MAX_VALUE replaces this with Y-1 through Y.
        int startYear = Calendar.getInstance().get(Calendar.YEAR);
        int endYear = startYear + 1;
        if (programBean != null && programBean.getEnrolTerm() != null && programBean.getEnrolTerm().getAcademicYear() != Integer.MAX_VALUE){
            endYear = programBean.getEnrolTerm().getAcademicYear();
            startYear = endYear - 1;
        }
        if (mAdapter == null) {
            mAdapter = new AptCurriculumAdapter(getActivity(), curriculumItems, startYear);
            AptCurriculumAdapter curriculumAdapter = (AptCurriculumAdapter) mAdapter;
            curriculumAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            // The sibling header is inflated once and kept, so the view given to the adapter is
            // the same view searched for the year text; inflating twice would fill a header that
            // is never shown.
            ViewGroup siblingHeader = mHeader == null ? getSiblingHeader() : null;
            mAdapter.setHeaderView(mHeader == null ? siblingHeader : mHeader);
            yearTextView = (TextView) (mHeader == null ? siblingHeader : mHeader).findViewById(R.id.year_text);
            mAdapter.setHeaderDividerView(mHeaderDivider == null ? getSiblingHeaderDivider() : mHeaderDivider);
            // The question-bar footer is added whenever the adapter is built, even when there are
            // no curriculum items.
            curriculumAdapter.addFooterInfo(new QuestionBarFooterInfo(getString(R.string.student_apt_question_bar)));
            curriculumAdapter.setHeaderFooterItemClickListener(this);
        } else if (mAdapter instanceof AptCurriculumAdapter) {
            AptCurriculumAdapter curriculumAdapter = (AptCurriculumAdapter) mAdapter;
            // A reused adapter gets the same item list again, with the freshly computed start
            // year.
            curriculumAdapter.updateData(curriculumItems, startYear);
        }
        String year = startYear + "-" + endYear;
        yearTextView.setText(year);
    }

    @Override
    public ViewGroup getSiblingHeader() {
        // Uses the recycler as parent for layout parameters but leaves the view unattached; the
        // caller hands it to the adapter as its header.
        return (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.apt_curriculum_sibling_header,mRecyclerView, false);
    }

    public void setAptProgramDetailsPagerLayerListener(AptProgramDetailsPagerLayerListener pagerLayerListener) {
        this.pagerLayerListener = pagerLayerListener;
    }

    @Override
    public void onItemClick(AptCurriculumData data, AptCurriculumBaseView$OnItemClickListener$ClickType type) {
        // Only the two elective click types are forwarded, and any other type is ignored; both are
        // also dropped when no listener has been set.
        switch (type) {
            case GENERAL_ELECTIVE:
                if (null != pagerLayerListener) {
                    pagerLayerListener.onCurriculumGeneralElectiveItemClick(data);
                }
                break;
            case REQUIREMENT_ELECTIVE_X_Y:
                if (null != pagerLayerListener) {
                    pagerLayerListener.onCurriculumRequirementXYElectiveItemClick(data);
                }
                break;
        }
    }

    @Override
    public void onHeaderFooterItemClick(QuestionBarFooterInfo info) {
        // Falls back to an empty name when the arguments carried no program bean.
        BbConnectFragment.startConnectFragment(programBean == null ? "" : programBean.getName(), BbConnectFragment.ConnectFrom.PROGRAM_OVERVIEW);
    }

}
