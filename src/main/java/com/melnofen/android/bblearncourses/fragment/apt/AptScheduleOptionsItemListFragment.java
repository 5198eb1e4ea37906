/*
 * Shows the class schedules of one schedule option section as a list, with an add-class footer and
 * header items for a status alert and class preferences. The factory packs every input into the
 * arguments bundle, and onCreate reads them back into fields. onViewCreated first works out from
 * the credit total whether adding is allowed, then builds the list. The adapter is created once,
 * gets its header and footer items, and then either replays a pending add or remove card animation
 * or just takes the section's schedules. Clicks on the footer, header and class cards come back
 * through the two listener interfaces and go to the pager layer listener or to the preference and
 * replace-class screens.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AnimateAdapter;
import com.melnofen.android.bblearncourses.adapter.apt.AptScheduleOptionItemListAdapter;
import com.melnofen.android.bblearncourses.animation.AptAddRemoveCourseAnimator;
import com.melnofen.android.bblearncourses.data.apt.AptScheduleSectionData;
import com.melnofen.android.bblearncourses.data.apt.AptTimelineExtInfoData;
import com.melnofen.android.bblearncourses.fragment.apt.AptScheduleOptionsHeaderFooterInfo.ItemType;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment.AddCourseType;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCoursePagerLayerListener;
import com.melnofen.android.bblearncourses.util.AptClassScheduleSDKDataUtil;
import com.melnofen.android.bblearncourses.util.AptCurriculumCardAnimationHelper;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.util.AptScheduleOptionsInlineAlertHelper;
import com.melnofen.android.bblearncourses.view.apt.AptCurriculumTimelineBaseView;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialog;
import com.melnofen.android.bblearnshared.fragment.SiblingRecyclerFragment;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;

import java.lang.ref.WeakReference;

public class AptScheduleOptionsItemListFragment extends SiblingRecyclerFragment
        implements AptCurriculumTimelineBaseView.OnCurriculumItemClickListener,
        HeaderFooterHelper.HeaderFooterItemClickListener<AptScheduleOptionsHeaderFooterInfo> {

    /**
     * Argument keys shared by the factory, which writes them, and onCreate, which reads them back.
     */
    private static final String EXTRA_SECTION_NAME = "extra_section_name";
    private static final String EXTRA_SECTION_INDEX = "extra_section_index";
    private static final String EXTRA_COURSE_SCHEDULE_OPTION = "extra_course_schedule_option";
    private static final String EXTRA_CLASS_SCHEDULE_PREFERENCE = "extra_class_schedule_preference";
    private static final String EXTRA_COURSE_TERM_ID = "extra_course_term_id";
    private static final String EXTRA_TIMELINE_EXT_INFO_DATA = "extra_timeline_ext_info_data";
    private static final String EXTRA_SCHEDULE_OPTION_TOTAL_CREDITS = "extra_schedule_option_total_credits";
    private static final String EXTRA_APT_CURRICULUM_ANIMATION_INFO = "extra_apt_curriculum_animation_info";

    // Adding classes is disabled once the schedule option reaches this many credits
    private static final double MAX_TOTAL_CREDITS = 25.0;

    private AptScheduleSectionData scheduleSection;
    private int sectionIndex;
    private String sectionName;
    private String preferencesButtonText;
    private AptClassPreferenceData classPreference;
    private AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo animationInfo;
    private String termId;
    /**
     * Set by updateAddEnabled before the list is built, then read by the add-class footer and by
     * onAddCourseRequested.
     */
    private boolean addCourseEnabled;
    private AptTimelineExtInfoData timelineExtInfo;
    private double totalCredits;
    /**
     * Holds the header most recently inflated by getSiblingHeader.
     */
    private ViewGroup siblingHeader;

    /**
     * May stay null, and then add-course clicks and class edit clicks are dropped.
     */
    private AptCoursePagerLayerListener pagerLayerListener;

    public void setOnCoursePagerLayerListener(AptCoursePagerLayerListener listener){
        pagerLayerListener = listener;
    }

    public AptScheduleOptionsItemListFragment() {
        // Required empty public constructor
    }

    /**
     * Every value goes into the arguments bundle rather than into fields, so onCreate can rebuild
     * the fields after the framework recreates the fragment from its arguments.
     */
    public static AptScheduleOptionsItemListFragment createScheduleOptionsItemListFragment(int sectionIndex,
                                                                                           @NonNull String sectionName,
                                                                                           @NonNull AptClassPreferenceData classPreferences,
                                                                                           @NonNull AptScheduleSectionData sectionData,
                                                                                           @NonNull AptTimelineExtInfoData timelineExtInfoData,
                                                                                           @NonNull String courseTermId,
                                                                                           double totalCredits) {
        AptScheduleOptionsItemListFragment fragment = new AptScheduleOptionsItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SECTION_INDEX, sectionIndex);
        bundle.putString(EXTRA_SECTION_NAME, sectionName);
        bundle.putParcelable(EXTRA_COURSE_SCHEDULE_OPTION, sectionData);
        bundle.putParcelable(EXTRA_CLASS_SCHEDULE_PREFERENCE, classPreferences);
        bundle.putParcelable(EXTRA_TIMELINE_EXT_INFO_DATA, timelineExtInfoData);
        bundle.putString(EXTRA_COURSE_TERM_ID, courseTermId);
        bundle.putDouble(EXTRA_SCHEDULE_OPTION_TOTAL_CREDITS, totalCredits);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The animation info comes from its own key and is null when the arguments carry none, which
     * turns off the animation paths in setupList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (null != arguments) {
            sectionIndex = arguments.getInt(EXTRA_SECTION_INDEX);
            sectionName = arguments.getString(EXTRA_SECTION_NAME);
            scheduleSection = arguments.getParcelable(EXTRA_COURSE_SCHEDULE_OPTION);
            classPreference = arguments.getParcelable(EXTRA_CLASS_SCHEDULE_PREFERENCE);
            // A default preference set gets the "set" label and any other gets the "change" label;
            // the same text is later passed to the preference screen.
            preferencesButtonText = classPreference.isDefault() ?
                    getString(R.string.student_apt_class_scheduler_set_preferences) :
                    getString(R.string.student_apt_class_scheduler_change_preferences);
            timelineExtInfo =  arguments.getParcelable(EXTRA_TIMELINE_EXT_INFO_DATA);
            termId = arguments.getString(EXTRA_COURSE_TERM_ID);
            totalCredits = arguments.getDouble(EXTRA_SCHEDULE_OPTION_TOTAL_CREDITS);
            animationInfo = arguments.getParcelable(EXTRA_APT_CURRICULUM_ANIMATION_INFO);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before setupList, because the add-class footer copies addCourseEnabled
        // when it is created.
        updateAddEnabled();
        setupList(view);
    }

    /**
     * Adds the add-class footer with the current enabled flag, then, only for statuses the alert
     * helper accepts, an inline alert header with title and body strings for that status, and then
     * the preferences header after it.
     */
    private void addHeaderFooterItems(AptScheduleOptionItemListAdapter adapter) {

        //----------------- Add Class Button -----------------//
        final AptScheduleOptionsHeaderFooterInfo footerInfo =
                new AptScheduleOptionsHeaderFooterInfo(ItemType.ADD_CLASS_BUTTON,
                        getString(R.string.student_apt_class_schedule_add_class));
        // The footer keeps this flag, so a later change to addCourseEnabled does not reach an
        // already added footer.
        footerInfo.setEnable(addCourseEnabled);
        adapter.addFooterInfo(footerInfo);

        //----------------- Inline Alert -----------------//
        if (AptScheduleOptionsInlineAlertHelper.isShowInlineAlert(scheduleSection.getStatus())) {
            // The title and body string ids are both looked up from the same section status.
            final int titleId = AptScheduleOptionsInlineAlertHelper.getTitleStringId(scheduleSection.getStatus());
            final String title = getString(titleId);
            final int contentId = AptScheduleOptionsInlineAlertHelper.getContentStringId(scheduleSection.getStatus());
            final String content = getString(contentId);
            final AptScheduleOptionsHeaderFooterInfo headerInfo =
                    new AptScheduleOptionsHeaderFooterInfo(ItemType.INLINE_ALERT, title, content);
            adapter.addHeaderInfo(headerInfo);
        }

        //----------------- Set Preferences Button -----------------//
        final AptScheduleOptionsHeaderFooterInfo headerInfo =
                new AptScheduleOptionsHeaderFooterInfo(ItemType.SET_PREFERENCES_BUTTON,
                        preferencesButtonText);
        adapter.addHeaderInfo(headerInfo);
    }

    /**
     * Builds the adapter, item decoration, animator and header only when no adapter exists yet;
     * the click listener, header and footer items and data are set on every call.
     */
    private void setupList(View view) {
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.apt_course_time_list_background));
        if (null == mAdapter) {
            mAdapter = new AptScheduleOptionItemListAdapter(getActivity(), this);
            ((AptScheduleOptionItemListAdapter) mAdapter).setVerticalSpaceItemDecoration(mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
            final ItemAnimator itemAnimator = new AptAddRemoveCourseAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);
            // Uses an existing header view if there is one, and otherwise inflates the credit
            // sub-header through getSiblingHeader.
            mAdapter.setHeaderView((null == mHeader) ? getSiblingHeader() : mHeader);
            mAdapter.setHeaderDividerView((null == mHeaderDivider) ? getSiblingHeaderDivider() : mHeaderDivider);
        }
        AptScheduleOptionItemListAdapter optionItemListAdapter = (AptScheduleOptionItemListAdapter) mAdapter;
        optionItemListAdapter.setHeaderFooterItemClickListener(this);
        addHeaderFooterItems(optionItemListAdapter);
        // With a pending animation, the two branches differ in when the adapter gets its data;
        // without one, the adapter simply takes the section's schedules.
        if (hasPendingCardAnimation()) {
            // Unequal sizes of the add-index list and the add-course list are handled as a
            // removal. For example, an index list [2] with an empty course list gives 1 against 0,
            // so course 2 is removed with animation.
            if (CollectionUtil.size(animationInfo.mToAddCourseIndexList) != CollectionUtil.size(animationInfo.mToAddCourseList)){
                animateCourseRemoval();
            } else {
                ((AptScheduleOptionItemListAdapter)mAdapter).updateData(scheduleSection.getStatus(), scheduleSection.getClassSchedules());
                // The adapter is given the full list first, so the helper animates cards that are
                // already bound.
                AptCurriculumCardAnimationHelper.startAptCourseCardAnimation(scheduleSection.getClassSchedules(), mRecyclerView,
                        (AnimateAdapter) mAdapter, animationInfo);
            }
        } else {
            ((AptScheduleOptionItemListAdapter)mAdapter).updateData(scheduleSection.getStatus(), scheduleSection.getClassSchedules());
        }
    }

    /**
     * Posted with a delay, so it holds the fragment only through a weak reference and does nothing
     * if the fragment has been collected by the time it runs.
     */
    private static class ScheduleRemovalRunnable implements Runnable{
        private final WeakReference<AptScheduleOptionsItemListFragment> fragment;
        private final int index;
        private final AptClassScheduleData course;

        public ScheduleRemovalRunnable(AptScheduleOptionsItemListFragment fragment, int index, AptClassScheduleData course) {
            this.fragment = new WeakReference<>(fragment);
            this.index = index;
            this.course = course;
        }

        @Override
        public void run() {
            if (fragment.get() != null){
                ((AnimateAdapter)fragment.get().mAdapter).animateRemoveItem(index);
                // Clearing the info makes hasPendingCardAnimation false, so the animation does not
                // play again on a later setupList.
                fragment.get().clearAnimationInfo();
            }
        }
    }

    /**
     * Takes the first entry of the add-index list as the position, removes that schedule from the
     * section's own list, hands the shorter list to the adapter, and after 500 ms has the adapter
     * animate the removal at the same position.
     */
    private void animateCourseRemoval() {
        int index = this.animationInfo.mToAddCourseIndexList.get(0);
        // This changes the list held by scheduleSection, so the removed schedule stays out of any
        // later updateData call.
        AptClassScheduleData deletingCourse = scheduleSection.getClassSchedules().remove(index);
        ((AptScheduleOptionItemListAdapter) mAdapter).updateData(scheduleSection.getStatus(),
                scheduleSection.getClassSchedules());
        mRecyclerView.postDelayed(new ScheduleRemovalRunnable(this, index, deletingCourse), 500);
    }

    private void clearAnimationInfo() {
        animationInfo = null;
    }

    /**
     * True only when this fragment is on top and the animation info has a first add index or a
     * first remove index of at least 0. For example, add indexes [-1] with remove indexes [3]
     * gives true, while [-1] and an empty list give false.
     */
    private boolean hasPendingCardAnimation() {
        return isOnTheTop() && animationInfo != null &&
                ((CollectionUtil.isNotEmpty(animationInfo.mToAddCourseIndexList) && animationInfo.mToAddCourseIndexList.get(0) > -1) ||
                (CollectionUtil.isNotEmpty(animationInfo.mToRemoveCourseIndexList) && animationInfo.mToRemoveCourseIndexList.get(0) > -1));
    }

    /**
     * Inflates a new header on each call, without attaching it, and fills its sub-header with the
     * option's total credits in credit-decimal format.
     */
    @Override
    protected ViewGroup getSiblingHeader() {
        siblingHeader = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.apt_timeline_sibling_header, mRecyclerView, false);
        final Resources resources = getResources();
        final String subHeaderText = resources.getString(R.string.student_apt_course_scheduler_sub_header_credit,
                NumFormatUtil.formatNumber(totalCredits, NumFormatUtil.NumType.CREDIT_DECIMAL));
        BbTextView subHeaderTextView = (BbTextView) siblingHeader.findViewById(R.id.sub_header_text);
        subHeaderTextView.setText(subHeaderText);
        return siblingHeader;
    }

    /**
     * The limit is inclusive: a total of 25.0 turns adding off, while 24.5 leaves it on.
     */
    private void updateAddEnabled() {
        if (totalCredits >= MAX_TOTAL_CREDITS) {
            addCourseEnabled = false;
        } else {
            addCourseEnabled = true;
        }
    }

    /**
     * Reuses the header button's own text as the label for the preference screen.
     */
    public void onSetPreferencesButtonClicked() {
        AptMainPreferenceFragment.startAptMainPreferenceFragment(getActivity(), preferencesButtonText, classPreference);
    }

    /**
     * With no pager listener nothing happens; otherwise a disabled footer reports a disabled click
     * instead of opening the add-course flow for this schedule index.
     */
    private void onAddCourseRequested() {
        if (null != pagerLayerListener) {
            if (addCourseEnabled) {
                pagerLayerListener.onCourseAddClick(timelineExtInfo.getActivePlanId(), termId, timelineExtInfo.getProgramId(),
                        timelineExtInfo.getSubProgramId(), "", AddCourseType.NORMAL_CLASS,
                        getResources().getString(R.string.student_apt_course_modal_title_add_courses), "",
                        scheduleSection.getScheduleIdx(), true);
            } else {
                pagerLayerListener.onAddCourseDisabledClick();
            }
        }
    }

    /**
     * Acts only on AptClassData items of type CLASS. A schedule with more than one course opens
     * the replace-class screen, and a schedule with one course or none asks the pager listener for
     * the remove-course modal with that course's id. Both paths need course data and a pager
     * listener to be present.
     */
    @Override
    public void onCurriculumEditClick(AptCurriculumData data, AptCurriculumType type) {
        if (data instanceof AptClassData) {
            switch (type) {
                case CLASS:
                    // For example, a schedule with 2 courses leads to the replace screen, while
                    // one with 1 course leads to the remove modal.
                    if (AptCurriculumSDKDataUtil.getNumOfCourses((AptClassScheduleData)data) > 1) {
                        if (data != null && ((AptClassScheduleData)data).getAptCourseData() != null && pagerLayerListener != null) {
                            AptClassScheduleReplaceClassFragment.startAptClassScheduleReplaceClassFragment(termId,
                                    (AptClassScheduleData)data, AptClassScheduleSDKDataUtil.getClassScheduleButtonText(getActivity(), (AptClassScheduleData)data),
                                    timelineExtInfo.getActivePlanId(), timelineExtInfo.getAcademicPlanData());
                        }
                        break;
                    } else {
                        if (data != null && ((AptClassScheduleData) data).getAptCourseData() != null && pagerLayerListener != null) {
                            pagerLayerListener.onCourseRemoveClick(AptCourseAnimatedDialog.CourseModalType.GET_REMOVE_COURSE_MODAL, ((AptClassScheduleData)data).getAptCourseData().getId(),
                                    timelineExtInfo.getActivePlanId(), termId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * No type leads to any action: CLASS breaks at once and other types fall out of the switch.
     */
    @Override
    public void onCurriculumContentClick(View v, AptCurriculumData data, AptCurriculumType type) {
        switch (type) {
            case CLASS:
                break;
        }
    }

    /**
     * A null item is ignored, and only the add-class and set-preferences items have actions, so
     * taps on an inline alert do nothing.
     */
    @Override
    public void onHeaderFooterItemClick(AptScheduleOptionsHeaderFooterInfo headerFooterInfo) {
        if (null != headerFooterInfo) {
            switch (headerFooterInfo.getItemType()) {
                case ADD_CLASS_BUTTON:
                    onAddCourseRequested();
                    break;

                case SET_PREFERENCES_BUTTON:
                    onSetPreferencesButtonClicked();
                    break;
            }
        }
    }
}
