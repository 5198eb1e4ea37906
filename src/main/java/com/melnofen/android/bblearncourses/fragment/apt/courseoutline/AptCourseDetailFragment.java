/*
 * Shows one course's details as a list with a sticky header and a bottom pair of buttons whose OK
 * label depends on the course outline action. The detail data, action and bottom margin come from
 * the arguments on first creation and from saved state afterwards, and onSaveInstanceState writes
 * them back under the same keys. onCreateView inflates the layout and sets up the list, then
 * onViewCreated builds the adapter, header item and buttons, loads the sections and posts the
 * margin adjustment. Clicks on the two buttons are passed to the handler given through
 * setAptCourseTriggerHandler.
 */
package com.melnofen.android.bblearncourses.fragment.apt.courseoutline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptDetailPageAdapter;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderDecoration;
import com.melnofen.android.bblearnshared.fragment.SiblingRecyclerFragment;
import com.melnofen.android.bbstudentshared.feature.CourseFeature;

public class AptCourseDetailFragment extends SiblingRecyclerFragment implements View.OnClickListener{
    protected AptCourseDetailData mAptCourseDetailData;
    protected CourseFeature.CourseOutlineAction mAction;
    protected View mButtonContainer;
    protected TextView mOkButton;
    protected TextView mCancelButton;

    protected AptCourseTriggerHandler mAptCourseTriggerHandler;

    /**
     * Full space reserved below the page, including the button container; the list's own margin is
     * this value minus the container height.
     */
    public int mBottomMargin;
    protected View mRootView;
    /**
     * Receives OK and close clicks from the bottom buttons; with no handler set, clicks do
     * nothing.
     */
    public interface AptCourseTriggerHandler{
        void startTriggerCourseUpdate();

        void cancelTriggerCourseUpdate();
    }

    public AptCourseDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred over the arguments so that values written in
        // onSaveInstanceState survive recreation; a missing action key passes -1 to
        // getTypeFromValue.
        Bundle arg = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (arg != null) {
            mAptCourseDetailData = arg.getParcelable("extra_course_detail_data");
            mAction = CourseFeature.CourseOutlineAction.getTypeFromValue(arg.getInt("extra_course_outline_action", -1));
            mBottomMargin = arg.getInt(AptCourseOutlineViewPagerFragmentWithLoading.COURSE_DETAIL_PAGE_BOTTOM_MARGIN, 0);

        } else {
            Logr.error("args is null!");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_course_outline_action", mAction.getValue());
        outState.putParcelable("extra_course_detail_data", mAptCourseDetailData);
        outState.putInt(AptCourseOutlineViewPagerFragmentWithLoading.COURSE_DETAIL_PAGE_BOTTOM_MARGIN, mBottomMargin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.apt_course_detail_fragment_layout, container, false);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapter, header item and buttons are built only while no adapter exists, so a repeat
        // call does not add a second header item.
        if (mAdapter == null) {
            initAdapter();
            initHeaderItem();
            initBottomButton();
        }
        // Sections are pushed on every call; a missing or empty section list leaves the adapter's
        // current data as it is.
        if(mAdapter instanceof AptDetailPageAdapter && mAptCourseDetailData != null && CollectionUtil.isNotEmpty(mAptCourseDetailData.getSectionList())){
            ((AptDetailPageAdapter)mAdapter).updateData(mAptCourseDetailData.getSectionList());
        }
        // Posted so it runs after layout, when the button container has a measured height; run
        // earlier, the height would read 0 and the full margin would be applied.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                setRecyclerViewMarginBottom(mBottomMargin);
            }
        });

    }

    /**
     * Gives the list a bottom margin of bottomMargin minus the button container height, clamped at
     * zero, so the content is not hidden behind the buttons. For example, 200 with a 120-pixel
     * container gives 80, and with a 250-pixel container gives 0. The unreduced value is kept for
     * saving, and nothing happens while the list view is null.
     */
    public void setRecyclerViewMarginBottom(int bottomMargin) {
        if (mRecyclerView != null) {
            if (mRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();

                //set recyclerView's marginBottom - buttonContainerHeight, otherwise, the content is covered by button.
                lp.bottomMargin = (bottomMargin - mButtonContainer.getHeight()) < 0 ? 0 : (bottomMargin - mButtonContainer.getHeight());

                mRecyclerView.setLayoutParams(lp);
                mBottomMargin = bottomMargin;
            } else {
                Logr.error("Layout Parameter is invalid to set margin !!!");
            }
        }
    }

    protected void initAdapter() {
        mAdapter = new AptDetailPageAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new StickyHeaderDecoration(mAdapter));
        // Falls back to the sibling header when no header of its own is set.
        mAdapter.setHeaderView(mHeader != null ? mHeader : getSiblingHeader());
    }
    protected void initHeaderItem(){
        // The illustration header is added only when course data exists.
        if(mAptCourseDetailData != null && null != mAptCourseDetailData.getAptCourseData()){
            ((AptDetailPageAdapter)mAdapter).addHeaderInfo(new AptCourseDetailsHeaderIllustrationInfo(mAptCourseDetailData));
        }
    }

    private boolean isSchedulingBlocked() {
        return false;
    }

    public void setAptCourseTriggerHandler(AptCourseTriggerHandler aptCourseTriggerHandler){
        mAptCourseTriggerHandler = aptCourseTriggerHandler;
    }

    protected void initBottomButton(){
        mButtonContainer = mRootView.findViewById(R.id.save_register_btn);
        mButtonContainer.setVisibility(View.VISIBLE);

        mOkButton = (TextView) mRootView.findViewById(R.id.common_bottom_button_ok);
        mCancelButton = (TextView) mRootView.findViewById(R.id.common_bottom_button_close);

        // Stays empty for VIEW_OUTLINE and for any action without a case below.
        String okBtnTxt = "";
        String closeBtnTxt = getResources().getString(R.string.student_apt_course_registration_modal_close);
        switch (mAction) {
            case ADD:
                if (!isSchedulingBlocked()) {
                    // Plural quantity is the reschedule list size, with an empty or missing list
                    // mapped to 1: three entries pick the form for 3, none picks the singular
                    // form.
                    int sectionNum=0;
                    if ( mAptCourseDetailData != null && mAptCourseDetailData.getRescheduleList() != null ) {
                        sectionNum = mAptCourseDetailData.getRescheduleList().size();
                    }
                    // A scheduled term overrides the plural text with the already-added message.
                    okBtnTxt = mAptCourseDetailData != null && mAptCourseDetailData.getAptCourseData() != null
                            && mAptCourseDetailData.getAptCourseData().getIsScheduledTerm() ? getResources().getString(R.string.student_apt_course_modal_title_already_add_courses) :
                            getResources().getQuantityString(R.plurals.student_apt_course_add_course_text, (sectionNum == 0 ? 1:sectionNum));
                }
                break;
            case VIEW_OUTLINE:
                // view is visible as default, hide it here.
                mButtonContainer.setVisibility(View.GONE);
                break;
            case CHANGE:
                if (!isSchedulingBlocked()) {
                    // CHANGE labels OK as keeping the course when the data says so, otherwise as
                    // choosing it.
                    okBtnTxt = mAptCourseDetailData.isKeepCourse() ? getResources().getString(R.string.student_apt_course_registration_modal_keep_course):
                            getResources().getString(R.string.student_apt_class_schedule_choose_course);
                }
                break;
            default:
                break;
        }

        mOkButton.setText(okBtnTxt);
        mCancelButton.setText(closeBtnTxt);
        mOkButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);

        // OK is enabled only when detail data exists and allows processing; the close button stays
        // enabled.
        mOkButton.setEnabled(mAptCourseDetailData != null && mAptCourseDetailData.isEnableToProcess());
    }

    @Override
    public void onClick(View view) {
        // Compares view identity against the two stored button references, so any other view is
        // ignored.
        if (view == mOkButton){
            if(mAptCourseTriggerHandler != null)
                mAptCourseTriggerHandler.startTriggerCourseUpdate();
        } else if(view == mCancelButton){
            if(mAptCourseTriggerHandler != null)
                mAptCourseTriggerHandler.cancelTriggerCourseUpdate();
        }
    }
}
