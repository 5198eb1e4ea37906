/*
 * Shows the detail of one curriculum item in a view pager and drives adding it to a plan, or
 * swapping it in for another course, through a shared course service. initArguments reads the
 * action (view, add or change), the item, and the term, plan and replacement ids. When the item is
 * a class or is absent, the inherited outline paging and fetching are used; otherwise one detail
 * page is built from the fetched detail data. Callbacks registered in initService return results
 * to the handle methods, which store the data in the adapter and refresh the pager. Confirming
 * sets updateTriggered and fetches again, so doFetchData sends the add or change request, and
 * success finishes with a result bundle.
 */
package com.melnofen.android.bblearncourses.fragment.apt.courseoutline;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.AptCourseDetailData;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.callback.AptCourseOutlineFetchModalInfoCallback;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.callback.AptCourseOutlineFetchOutlineInfoCallback;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.callback.AptCourseOutlineTriggerUpdateCallback;
import com.melnofen.android.bblearncourses.util.AptCourseDetailSDKDataUtil;
import com.melnofen.android.bblearncourses.util.AptTextDisplayUtil;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseDetailConfirmHelper;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptTermLimitDialogHelper;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.adapter.CarouselViewPagerAdapterBase;
import com.melnofen.android.bbstudentshared.data.AptCourseUpdateResultData;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseRequisiteData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.feature.CourseFeature;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogModalHelper;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptCommonAnimatedDialogModalHelper;

import java.lang.ref.WeakReference;

import unnamed.TermLimitDialogClickListener;
import androidx.fragment.app.FragmentManager;
import android.os.Parcelable;
import com.melnofen.android.bblearncourses.R.string;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading.BatchCourseData;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading.CarouselCourseOutlinePagerAdapter;

/**
 * Provide course detail (for a single course) list view related info, such as data source, UI config,
 *
 * @param <T> Data type for the item (course) need to fetch
 */
public class AptCourseOutlineViewPagerFragmentWithLoading<T extends AptCurriculumData> extends CourseOutlineViewPagerFragmentWithLoading
        implements AptCourseDetailFragment.AptCourseTriggerHandler, AptCourseDetailConfirmHelper.AptCourseModalConfirmDialogButtonClickListener, CallbackCancelable, AptCommonAnimatedDialogModalHelper.AptCommonAnimatedDialogButtonClickListener {
    /**
     * Argument key under which createDetailFragment passes the current bottom margin to each new
     * detail page.
     */
    public static String COURSE_DETAIL_PAGE_BOTTOM_MARGIN = "course_detail_page_bottom_margin";
    /**
     * Decoded in initArguments; it selects which request fetchServiceInfo and
     * triggerCourseUpdateRequest send and which result status handleTriggerUpdateSuccess reports.
     */
    CourseFeature.CourseOutlineAction outlineAction;

    /**
     * Item from the arguments; it may be null or a class, and either case switches the fragment to
     * the inherited outline mode through removeStickyBatchEvent.
     */
    T itemData;
    private AptBaseAnimatedDialog animatedDialog;
    private AptTermLimitDialogHelper termLimitDialogHelper;
    private AptAcademicPlanData academicPlanData;
    private AptBaseAnimatedDialogModalHelper modalHelper;
    private String termId;
    private String planId;
    /**
     * When false for a course item, initViewPager builds the detail data locally from itemData,
     * and doFetchData sends no request at all.
     */
    private boolean needFetchData = true;
    /**
     * When non-empty, an add goes through the class-to-schedule batch request instead of the plain
     * course add.
     */
    private String classScheduleIdx;
    private View rootView;
    private String replacedCourseId;

    /**
     * Page count in single-detail mode once detail data exists; before that getCountImpl returns
     * 0.
     */
    static int defaultPageCount = 1;

    /**
     * Once set, every later doFetchData sends the add or change request instead of fetching detail
     * again; nothing in this class resets it.
     */
    private boolean updateTriggered = false;

    /**
     * Last margin given to setContentMarginBottom; createDetailFragment copies it into pages
     * created later, so they match pages that already exist.
     */
    int contentMarginBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept because the dialogs are built lazily from it later, and the term
        // limit dialog is attached to it here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        termLimitDialogHelper = new AptTermLimitDialogHelper((ViewGroup) rootView);
        termLimitDialogHelper.setDialogButtonClickListener(new TermLimitDialogClickListener(this));
        return rootView;
    }

    @Override
    public void setContentMarginBottom(int margin){
        // The adapter holds its pages weakly, so entries can be null or already collected and are
        // skipped.
        SparseArray<WeakReference<Fragment>> fs = mBaseAdapter.getFragments();
        int size = fs.size();

        // Only live detail pages get the margin here; pages created later read contentMarginBottom
        // from their arguments.
        for (int i = 0; i < size; i++) {
            WeakReference<Fragment> ref = fs.valueAt(i);
            if (ref != null) {
                Fragment f = ref.get();
                if (f != null && f instanceof AptCourseDetailFragment) {
                    AptCourseDetailFragment courseDetailFragment = ((AptCourseDetailFragment) f);
                    courseDetailFragment.setRecyclerViewMarginBottom(margin);
                }
            }
        }

        contentMarginBottom = margin;
    }

    /**
     * Builds the add confirmation modal on first use. Both this and initChangeUnsatisfiedDialog
     * test only modalHelper, so whichever runs first fixes the helper kind, and the other then
     * does nothing.
     */
    protected void initConfirmDialog(View containerView){
        if(modalHelper == null){
            modalHelper =new AptCourseDetailConfirmHelper(getActivity());
            ((AptCourseDetailConfirmHelper) modalHelper).setDialogButtonClickListener(this);
            ((AptCourseDetailConfirmHelper) modalHelper).setButtonText(R.string.student_apt_course_modal_title_add_courses, R.string.apt_modal_dialog_close_text);
            // Both modal kinds use the same dialog container inside the root view.
            animatedDialog = ((AptAnimatedDialogRoot) containerView.findViewById(R.id.course_add_confirm_dialog)).getAptAnimatedDialog();
            animatedDialog.setCourseModalHelper(modalHelper);
        }
    }

    /**
     * Builds the single-button modal that tells the user a change was refused; its button is wired
     * to this fragment.
     */
    protected void initChangeUnsatisfiedDialog(View containerView){
        if(modalHelper == null){
            modalHelper = new AptCommonAnimatedDialogModalHelper(getActivity());
            ((AptCommonAnimatedDialogModalHelper)modalHelper).setAptCommonAnimatedDialogButtonClickListener(this);
            ((AptCommonAnimatedDialogModalHelper)modalHelper).setButtonText(-1,R.string.ok);
            animatedDialog = ((AptAnimatedDialogRoot) containerView.findViewById(R.id.course_add_confirm_dialog)).getAptAnimatedDialog();
            animatedDialog.setCourseModalHelper(modalHelper);
            TextView contentTextView = ((TextView) animatedDialog.findViewById(R.id.common_modal_dialog_content_text));
            contentTextView.setTextColor(getResources().getColor(R.color.dark_grey));
        }
    }


    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        // A missing action key falls back to value 0 through getTypeFromValue.
        outlineAction = CourseFeature.CourseOutlineAction.getTypeFromValue(getArguments().getInt("extra_course_outline_action", 0));
        itemData = getArguments().getParcelable("extra_item_data");
        // Term and plan ids default to an empty string; the replaced course id and the schedule
        // index stay null when absent.
        termId = getArguments().getString("extra_course_term_id", "");
        planId = getArguments().getString("extra_course_plan_id", "");
        replacedCourseId = getArguments().getString("extra_course_id_to_be_replaced");
        // Fetching is on unless the caller explicitly turns it off.
        needFetchData = getArguments().getBoolean("extra_course_detail_need_fetch_data", true);
        classScheduleIdx = getArguments().getString("extra_class_schedule_idx");
        academicPlanData = getArguments().getParcelable("extra_course_plan_data");
    }

    @Override
    public void initViewPager(View containerView, Bundle savedInstanceState) {
        mBbViewPager = (BbViewPager) containerView.findViewById(R.id.pager);
        // The adapter is given this fragment, so its page count, items and titles follow
        // removeStickyBatchEvent and courseDetailData.
        mBaseAdapter = new AptCourseOutlineViewPagerFragmentWithLoading.AptCourseOutlineViewPagerAdapter(this, getFragmentManager(), mBatchCourseData);
        mBbViewPager.setId(getViewPagerId(savedInstanceState));

        mBbViewPager.setAdapter(mBaseAdapter);
        mBbViewPager.setCurrentItem(((CarouselViewPagerAdapterBase) mBaseAdapter).getDefaultStartIndex(mCourseOutlineInitPageNum));

        // A course item with fetching off is shown at once: the detail is converted from itemData
        // together with the action and the replaced course id, with setSilence(true) set first.
        if (!needFetchData && !removeStickyBatchEvent()) {
            setSilence(true);
            getOutlineAdapter().courseDetailData = AptCourseDetailSDKDataUtil.convertAptCourseDetailDataFromAptCourseData(outlineAction, getCourseIdToBeReplaced(), (AptCourseData) itemData, getActivity());
            notifyListPagerDataChanged();
        }
    }

    @Override
    public void initService() {
        super.initService();
        // Handlers are registered on the shared service per action and removed again in
        // destroyService.
        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        // One outline callback serves both the first get and the forced refresh; its results reach
        // handleFetchOutlineSuccess and handleFetchOutlineFail.
        outlineInfoCallback = new AptCourseOutlineFetchOutlineInfoCallback(this);
        courseService.addHandler(AptCourseServiceCallbackActions.GET_COURSE_OUTLINE, outlineInfoCallback);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_COURSE_OUTLINE, outlineInfoCallback);

        // The modal callback gets the term id and plan data when built and reports through
        // handleFetchModalInfoSuccess and handleFetchModalInfoFail.
        modalInfoCallback = new AptCourseOutlineFetchModalInfoCallback(this, termId, academicPlanData);
        courseService.addHandler(AptCourseServiceCallbackActions.GET_ADD_APT_COURSE_MODAL_INFO, modalInfoCallback);
        courseService.addHandler(AptCourseServiceCallbackActions.GET_REMOVE_APT_COURSE_MODAL_INFO, modalInfoCallback);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_CHANGE_APT_COURSE_MODAL_INFO, modalInfoCallback);

        // Add and change triggers share one callback, which reports through the
        // handleTriggerUpdate methods.
        triggerUpdateCallback = new AptCourseOutlineTriggerUpdateCallback(this);
        courseService.addHandler(AptCourseServiceCallbackActions.TRIGGER_ADD_APT_COURSE, triggerUpdateCallback);
        courseService.addHandler(AptCourseServiceCallbackActions.TRIGGER_CHANGE_APT_COURSE, triggerUpdateCallback);
    }

    @Override
    public void populateHeaderView(View containerView) {
        super.populateHeaderView(containerView);

        //change left button to close button and hide the right one
        if (isModalLayer()) {
            // On a modal layer the left header icon becomes a close button, routed through onClick
            // to finish.
            BbTintImageView leftItem = (BbTintImageView) containerView.findViewById(R.id.layer_header_icon_left);
            leftItem.setImageResource(R.drawable.apt_close_icon);
            leftItem.setColorFilter(ColorUtil.getSelector(getResources().getColor(R.color.white), getResources().getColor(R.color.magenta), getResources().getColor(R.color.white)));
            leftItem.setVisibility(View.VISIBLE);
            leftItem.setOnClickListener(this);

            final int padding = getResources().getDimensionPixelSize(R.dimen.apt_elective_modal_close_image_padding);
            leftItem.setPadding(padding, padding, padding, padding);

            BbTintImageView rightItem = (BbTintImageView) containerView.findViewById(R.id.layer_header_icon_right);
            // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not
            // shift.
            rightItem.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The left header icon closes the fragment; every other click goes to the base class.
        if (R.id.layer_header_icon_left == id) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void destroyService() {
        // Each callback registered in initService is removed, so the shared service stops calling
        // back into this fragment.
        super.destroyService();
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_COURSE_OUTLINE, outlineInfoCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_COURSE_OUTLINE, outlineInfoCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_ADD_APT_COURSE_MODAL_INFO, modalInfoCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_REMOVE_APT_COURSE_MODAL_INFO, modalInfoCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_CHANGE_APT_COURSE_MODAL_INFO, modalInfoCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.TRIGGER_ADD_APT_COURSE, triggerUpdateCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.TRIGGER_CHANGE_APT_COURSE, triggerUpdateCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.TRIGGER_REMOVE_APT_COURSE, triggerUpdateCallback);
        courseService.removeHandler(AptCourseServiceCallbackActions.TRIGGER_REMOVE_GENERAL_ELECTIVE_SLOT, triggerUpdateCallback);
    }

    /**
     * True when the item is a class or missing; the regular course outline paging is used then.
     */
    final boolean removeStickyBatchEvent() {
        return itemData instanceof AptClassData || itemData == null;
    }

    /**
     * mBaseAdapter is expected to be the adapter assigned in this class; any other adapter type
     * makes this cast throw ClassCastException.
     */
    private AptCourseOutlineViewPagerFragmentWithLoading.AptCourseOutlineViewPagerAdapter getOutlineAdapter() {
        return (AptCourseOutlineViewPagerFragmentWithLoading.AptCourseOutlineViewPagerAdapter) mBaseAdapter;
    }

    @Override
    public void doFetchData() {
        // Order matters: nothing is sent when fetching is off; a pending update is sent before
        // anything else; a class or missing item uses the outline fetch; a course item fetches
        // outline or modal info.
        if (needFetchData) {
            if (updateTriggered) {
                triggerCourseUpdateRequest();
            } else if (removeStickyBatchEvent()) {
                doFetchOutlineData();
            } else {
                fetchServiceInfo();
            }
        }
    }

    private void doFetchOutlineData(){
        // Only VIEW_OUTLINE fetches through the inherited path; ADD or CHANGE on a class or
        // missing item send nothing.
        switch (outlineAction){
            case VIEW_OUTLINE:
                super.doFetchData();
                break;
        }
    }


    private void fetchServiceInfo() {
        // VIEW_OUTLINE fetches the outline by mCourseId with plan and term. ADD and CHANGE fetch
        // modal info for the item's id, and CHANGE also passes the replaced course id. Each
        // request carries the current time; other actions send nothing.
        switch (outlineAction) {
            case VIEW_OUTLINE:
                courseService.getAptCourseOutlineById(outlineInfoCallback.getId(), mCourseId, planId, termId, System.currentTimeMillis());
                break;
            case ADD:
                courseService.getAddAptCourseModalInfo(modalInfoCallback.getId(), itemData.getId(), termId, System.currentTimeMillis());
                break;
            case CHANGE:
                courseService.refreshChangeAptCourseModalInfo(modalInfoCallback.getId(), itemData.getId(), replacedCourseId, termId, System.currentTimeMillis());
                break;
        }
    }

    private void triggerCourseUpdateRequest(){
        // An ADD with a schedule index adds the class to the term's schedule batch, otherwise the
        // course itself is added; CHANGE passes the replaced id before the new id. Other actions
        // send nothing.
        switch (outlineAction) {
            case ADD:
                if(StringUtil.isNotEmpty(classScheduleIdx)){
                    courseService.triggerAddClassToScheduleBatchByTermId(triggerUpdateCallback.getId(), termId, itemData.getId(),classScheduleIdx,System.currentTimeMillis());
                }else{
                    courseService.triggerAddAptCourse(triggerUpdateCallback.getId(), itemData.getId(), termId, System.currentTimeMillis());
                }
                break;
            case CHANGE:
                courseService.triggerChangeAptCourse(triggerUpdateCallback.getId(), replacedCourseId, itemData.getId(), termId, System.currentTimeMillis());
                break;
        }
    }
    public CourseFeature.CourseOutlineAction getCourseOutlineAction() {
        return outlineAction;
    }

    @Override
    public boolean isWithoutCacheData() {
        // In outline mode, cache counts as missing only when the base has none and no detail data
        // is stored; in single-detail mode only the detail data counts. Example: a course item
        // before its first fetch gives true, so getCountImpl returns 0 pages.
        boolean bRet = true;
        if (removeStickyBatchEvent()) {
            bRet = super.isWithoutCacheData() && getOutlineAdapter().courseDetailData == null;
        } else {
            bRet = getOutlineAdapter().courseDetailData == null;
        }

        return bRet;
    }

    @Override
    public void notifyListPagerDataChangedImpl() {
        // Outline mode defers to the base. If the pager has no adapter, a new one is created and
        // set. Otherwise the adapter is told to update, which in single-detail mode just recounts
        // and rebuilds pages.
        if (removeStickyBatchEvent()) {
            super.notifyListPagerDataChangedImpl();
        } else if (mBbViewPager.getAdapter() == null) {
            mBaseAdapter = new AptCourseOutlineViewPagerFragmentWithLoading.AptCourseOutlineViewPagerAdapter(this, getFragmentManager(), mBatchCourseData);
            mBbViewPager.setAdapter(mBaseAdapter);
        } else {
            mBaseAdapter.dataUpdated(getOutlineAdapter().courseDetailData);
        }
    }

    public String getCourseIdToBeReplaced() {
        return this.replacedCourseId;
    }

    private AptCourseOutlineFetchOutlineInfoCallback outlineInfoCallback;
    private AptCourseOutlineFetchModalInfoCallback modalInfoCallback;
    private AptCourseOutlineTriggerUpdateCallback triggerUpdateCallback;
    private AptCourseService courseService;

    /**
     * A failure to get the SIS id is reported like any other response error.
     */
    public void handleGetSisIdFail(int errorCode, String errorMessage) {
        onResponseError(errorCode, errorMessage);
    }

    public void handleTriggerUpdateSuccess(AptCourseUpdateResultData result) {
        hideLoadingView(true);
        FeatureFactoryStudentBase.FeatureResultStatus finishStatus;
        // ADD reports APT_COURSE_ADDED; any other action, such as CHANGE, reports
        // APT_COURSE_EDITED.
        if (CourseFeature.CourseOutlineAction.ADD == outlineAction) {
            finishStatus = FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_ADDED;
        } else {
            finishStatus = FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_EDITED;
        }

        Bundle data = new Bundle();
        // The service result gets the term id and the reschedule list from the detail data shown,
        // and is returned under the APT_COURSE_UPDATE_RESULT_DATA key with the status ordinal as
        // result code.
        final AptCourseDetailData detailData = getOutlineAdapter().courseDetailData;
        result.setTermId(termId);
        result.setRescheduledClassList(detailData.getRescheduleList());
        data.putParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name(), result);
        finishWithResult(finishStatus.ordinal(), data);
    }

    public void handleFetchOutlineSuccess(AptCourseDetailData data, boolean invokeRefresh) {
        // The data is stored first, so the pager can show it even while a refresh is pending.
        getOutlineAdapter().courseDetailData = data;
        // When the callback asks for a refresh and the outline is stale, a forced refresh is
        // requested and the loading view stays; otherwise the stale flag is cleared and loading is
        // hidden.
        if (invokeRefresh && mCourseOutlineIsStale) {
            courseService.refreshAptCourseOutlineById(outlineInfoCallback.getId(), mCourseId, planId, termId, System.currentTimeMillis(), true);
        } else {
            mCourseOutlineIsStale = false;
            hideLoadingView(true);
        }

        // The pager is refreshed in both branches.
        notifyListPagerDataChanged();
    }

    private void showChangeUnsatisfiedDialog(String message){
        // Builds the single-button modal on first use, then shows the message under the change
        // dialog title.
        initChangeUnsatisfiedDialog(rootView);
        animatedDialog.showWithText(message,getString(R.string.student_apt_course_detail_change_dialog_title));
    }

    private void showConfirmDialogWithData(AptCourseDetailData data){
        // Only stores the data and refreshes the pager so the detail page shows it; the
        // confirmation modal itself is opened later from startTriggerCourseUpdate.
        initConfirmDialog(rootView);
        getOutlineAdapter().courseDetailData = data;
        notifyListPagerDataChanged();
    }

    public void handleFetchModalInfoSuccess(AptCourseDetailData itemData) {
        // Null data leaves the pager unchanged, although the loading view is still hidden below.
        if (itemData != null) {
            // A change is refused when the plan status is not satisfied, or when a program
            // elective has a pre- or co-requisite whose status is not SATISFIED. Missing requisite
            // data counts as met. Example: prerequisite SATISFIED and no corequisite leads to the
            // confirmation path.
            if(getCourseOutlineAction() == CourseFeature.CourseOutlineAction.CHANGE){
                AptCourseData aptCourseData = itemData.getAptCourseData();
                if(itemData.isPlanStatusNotSatisfied()){
                    showChangeUnsatisfiedDialog(getString(R.string.student_apt_course_detail_change_dialog_plan_not_satisfied));
                }else if(aptCourseData != null){
                    AptCourseRequisiteData preRequisiteData = aptCourseData.getPreRequisiteData();
                    AptCourseRequisiteData coRequisiteData = aptCourseData.getCoRequisiteData();
                    if(AptCourseData.AptCourseType.PROGRAM_ELECTIVE == aptCourseData.getAptCourseType()
                            && ((preRequisiteData != null && preRequisiteData.getAptRequisiteStatus() != AptCourseRequisiteData.AptRequisiteStatus.SATISFIED)
                            || (coRequisiteData != null && coRequisiteData.getAptRequisiteStatus() != AptCourseRequisiteData.AptRequisiteStatus.SATISFIED))){
                        showChangeUnsatisfiedDialog(getString(R.string.student_apt_course_detail_change_dialog_requisites_not_met));
                    }else{
                        showConfirmDialogWithData(itemData);
                    }
                }
            }else{
                // VIEW_OUTLINE and ADD data are shown without any requisite checks.
                showConfirmDialogWithData(itemData);
            }
        }

        // The loading view is hidden on every path, including null data and a refused change.
        hideLoadingView(true);
    }

    public void handleFetchOutlineFail(int errorCode, String errorMessage, boolean invokeRefresh) {
        // With the refresh flag set, a failed fetch is retried as a forced refresh instead of
        // showing the error.
        if (invokeRefresh) {
            courseService.refreshAptCourseOutlineById(outlineInfoCallback.getId(), mCourseId, planId, termId, System.currentTimeMillis(), true);
        } else {
            onResponseError(errorCode, errorMessage);
        }
    }

    public void handleFetchModalInfoFail(int errorCode, String errorMessage) {
        onResponseError(errorCode, errorMessage);
    }

    public void handleTriggerUpdateError(int errorCode, String errorMessage) {
        onResponseError(errorCode, errorMessage);
    }

    @Override
    public void startTriggerCourseUpdate() {
        // Nothing is sent before the detail data is fetched again, e.g. after a recreation.
        if(getOutlineAdapter().courseDetailData == null){
            return;
        }
        // A kept course needs no request; the fragment finishes with APT_BACK_TO_LAYER and no
        // data.
        if(getOutlineAdapter().courseDetailData.isKeepCourse()){
            finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_BACK_TO_LAYER.ordinal(), null);
        }else{
            AptCourseDetailData data = getOutlineAdapter().courseDetailData;
            // The confirmation modal opens only with the confirm helper and a reschedule list that
            // has more than one entry or a class in a different term. Example: one rescheduled
            // class in the same term skips the modal and sends the update directly.
            if(modalHelper instanceof AptCourseDetailConfirmHelper && data != null && CollectionUtil.isNotEmpty(data.getRescheduleList())
                    && (data.getRescheduleList().size() > 1 || data.isRescheduledCourseInDifferentTerm())){
                // A reschedule into another term changes the confirm button's title text.
                if(data.isRescheduledCourseInDifferentTerm()){
                    ((AptCourseDetailConfirmHelper) modalHelper).setButtonText(R.string.student_apt_course_modal_title_confirm_in_different_term,R.string.apt_modal_dialog_close_text);
                }else{
                    ((AptCourseDetailConfirmHelper) modalHelper).setButtonText(R.string.student_apt_course_modal_title_add_courses,R.string.apt_modal_dialog_close_text);
                }
                animatedDialog.showWithData(data);
            }else{
                // The flag must be set before fetchData, so that doFetchData sends the update
                // instead of fetching detail again.
                updateTriggered = true;
                fetchData();
            }
        }
    }

    @Override
    public void cancelTriggerCourseUpdate() {
        // Cancelling from the detail page closes the whole fragment.
        finish();
    }


    @Override
    public void onOkButtonClicked() {
        // Confirming in the modal sends the update the same way as the direct path in
        // startTriggerCourseUpdate.
        updateTriggered = true;
        fetchData();
    }

    @Override
    public void onCloseButtonClicked() {

    }

    public void showTermLimitDialog(int maxCourseCount){
        // The count is formatted by AptTextDisplayUtil into the limit text, which the dialog
        // attached to the root view shows.
        String limitText = getString(R.string.student_apt_out_line_add_course_term_limit_text, AptTextDisplayUtil.handleTextDisplay(maxCourseCount));
        termLimitDialogHelper.showDialog(limitText);
    }

    @Override
    public void onPositiveButtonClicked() {

    }

    @Override
    public void onNegativeButtonClicked() {
        // The negative button closes the fragment; the positive button does nothing here.
        finish();
    }

    @Override
    public boolean onBackKey() {
        boolean result = false;
        // An open modal takes the back key first and consumes the event; only without one does the
        // base handle it.
        if (animatedDialog != null && animatedDialog.isShow()) {
            animatedDialog.closeModal();
            result = true;
        } else {
            result = super.onBackKey();
        }

        return result;
    }

    /**
     * Shows a single course detail page for the item, or falls back to the regular
     * course outline pages when the item is a class or missing.
     */
    public static class AptCourseOutlineViewPagerAdapter
    		extends CourseOutlineViewPagerFragmentWithLoading.CarouselCourseOutlinePagerAdapter
    {
    	/**
    	 * Detail data for the single page; the fragment's handle methods write it, and
    	 * createDetailFragment and isWithoutCacheData read it.
    	 */
    	AptCourseDetailData courseDetailData;
    	/**
    	 * The owning fragment is consulted for mode, page count, margin, action and item name.
    	 */
    	final AptCourseOutlineViewPagerFragmentWithLoading outlineFragment;

    	public AptCourseOutlineViewPagerAdapter(
    			AptCourseOutlineViewPagerFragmentWithLoading fragment,
    			FragmentManager fm, CourseOutlineViewPagerFragmentWithLoading.BatchCourseData batchCourseData)
    	{
    		super(fragment, fm, batchCourseData);
    		outlineFragment = fragment;
    	}

    	@Override
    	public int getCountImpl()
    	{
    		// Outline mode uses the base count; single-detail mode has 0 pages until data exists,
    		// then defaultPageCount.
    		if (outlineFragment.removeStickyBatchEvent())
    		{
    			return super.getCountImpl();
    		}
    		else
    		{
    			return outlineFragment.isWithoutCacheData() ? 0 : AptCourseOutlineViewPagerFragmentWithLoading.defaultPageCount;
    		}
    	}

    	@Override
    	public Fragment getItemImpl(int position)
    	{
    		if (outlineFragment.removeStickyBatchEvent())
    		{
    			return super.getItemImpl(position);
    		}
    		else
    		{
    			// Each call makes a new detail page carrying the current detail data.
    			return createDetailFragment();
    		}
    	}

    	@Override
    	public void restoreState(Parcelable bundle, ClassLoader loader)
    	{
    		// Pages rebuilt by the FragmentManager after recreation lack the trigger handler, so
    		// it is set again here; saved keys starting with "f" are taken as page entries.
    		super.restoreState(bundle, loader);
    		if (null != mFragmentManager && bundle != null)
    		{
    			Bundle mStateBundle = (Bundle) bundle;
    			for (String key : ((Bundle) bundle).keySet())
    			{
    				if (key.startsWith("f"))
    				{
    					Fragment ff = mFragmentManager.getFragment(mStateBundle, key);
    					if (null != ff && ff instanceof AptCourseDetailFragment)
    					{
    						AptCourseDetailFragment fk = (AptCourseDetailFragment) ff;
    						fk.setAptCourseTriggerHandler(outlineFragment);
    					}
    				}
    			}
    		}
    	}

    	private Fragment createDetailFragment()
    	{
    		Fragment courseOutlineFragment = new AptCourseDetailFragment();
    		Bundle args = new Bundle();
    		// Data, title, action and margin travel as arguments, while the trigger handler is set
    		// on the instance, which is why restoreState must set it again.
    		args.putParcelable("extra_course_detail_data", courseDetailData);
    		args.putString("extra_section_name", outlineFragment.getString(R.string.student_apt_course_detail_title));
    		args.putInt("extra_course_outline_action", outlineFragment.outlineAction.getValue());
    		args.putInt(AptCourseOutlineViewPagerFragmentWithLoading.COURSE_DETAIL_PAGE_BOTTOM_MARGIN,outlineFragment.contentMarginBottom);
    		courseOutlineFragment.setArguments(args);
    		((AptCourseDetailFragment) courseOutlineFragment)
    				.setAptCourseTriggerHandler(outlineFragment);
    		return courseOutlineFragment;
    	}

    	@Override
    	public CharSequence getPageTitle(int position)
    	{
    		// In single-detail mode the title is the item's name; itemData is not null there,
    		// because a null item selects outline mode.
    		return outlineFragment.removeStickyBatchEvent() ? super.getPageTitle(position).toString() : outlineFragment.itemData.getName();
    	}

    	@Override
    	public void dataUpdated(Object t)
    	{
    		// Single-detail mode ignores the passed object, since a page reads courseDetailData
    		// when it is created; notifyDataSetChanged recounts and rebuilds the pages.
    		if (outlineFragment.removeStickyBatchEvent())
    		{
    			super.dataUpdated(t);
    		}
    		else
    		{
    			notifyDataSetChanged();
    		}
    	}
    }
}
