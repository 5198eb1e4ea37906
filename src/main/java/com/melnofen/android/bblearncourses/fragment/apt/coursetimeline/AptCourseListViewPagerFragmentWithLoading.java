/*
 * Shows a student's course timeline as a view pager with one page per AptCurriculumTimeline term,
 * loaded through AptCourseService. Responses reach handlers that init registers and onDestroy
 * removes, and those handlers and the nested pager adapter read and write the private state
 * through the public static accessors. Results from child flows such as adding or editing a
 * course, checking the academic plan and editing class sections come back through
 * onFragmentResultDelegate, which usually marks the data stale and refetches. After a successful
 * load, onLoadingFinish refreshes the pages and queues warning toasts. A bottom register button
 * moves among the NONE, NORMAL and LOADING states: computeRegisterButtonState picks a target and
 * applyRegisterButtonAnimation moves the views from the displayed state to that target, and
 * schedule saving runs through the submitting layout's slide callbacks.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent;
import com.melnofen.android.bblearncourses.data.apt.AptCourseChangeWarningToastInfo;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bblearncourses.data.apt.AptTimelineExtInfoData;
import com.melnofen.android.bblearncourses.data.apt.primaryprogram.AptSelectProgramData;
import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.apt.AptAcademicPlanViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.apt.AptScheduleOptionsViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptBottomSlidingWarningStyleProgramChangeEnum;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptBottomSlidingWarningStyleRegistrationEnum;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptCourseTimelineToastData;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptCourseTimelineToastManager;
import com.melnofen.android.bblearncourses.util.AptCourseToastHelper;
import com.melnofen.android.bblearncourses.util.AptCourseUpdateHelper;
import com.melnofen.android.bblearncourses.util.AptCurriculumCardAnimationHelper;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.util.AptTextDisplayUtil;
import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView;
import com.melnofen.android.bblearncourses.view.apt.AptMaxHeightScrollView;
import com.melnofen.android.bblearncourses.view.apt.AptScheduleSubmittingLayout;
import com.melnofen.android.bblearncourses.view.apt.AptSinAnimatedButton;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialog;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialogController;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModalRemoveCourseHelper;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModelHandler;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptTermLimitDialogHelper;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.AptCourseUpdateResultData;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.view.BbSubmittingLayout;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogStringParcelable;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptCommonAnimatedDialogModalHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SaveSuccessCallback;
import unnamed.BottomErrorLayoutListener;
import unnamed.TimelineResponseHandler;
import unnamed.AcademicPlanListResponseHandler;
import unnamed.SaveScheduleResponseHandler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.os.Parcelable;
import com.melnofen.android.bblearncourses.R.string;

/**
 * Acts as the layer listener for its page fragments, the dismiss listener for warning toasts, the
 * slide listener for the submitting layout and the callback target for the course removal modal.
 */
public class AptCourseListViewPagerFragmentWithLoading extends CourseListViewPagerFragmentWithLoading
    implements AptCoursePagerLayerListener , AptCourseTimelineToastManager.WarningToastDismissListener , AptScheduleSubmittingLayout.AptSubmitSlideListener, AptCourseAnimatedDialogController.UiCourseModalCallbacks
{
    /**
     * Bundle key under which onSaveInstanceState stores primaryProgramRefreshed and from which
     * onCreate restores it.
     */
    private static final String PRIMARY_PROGRAM_REFRESHED = "PRIMARY_PROGRAM_REFRESHED";
    /**
     * Tag for the primary program selection child fragment that handlePlanListSuccess adds.
     */
    private static final String SELECT_PRIMARY_PROGRAM    = "SELECT_PRIMARY_PROGRAM";

    /**
     * One handler serves both the get and refresh timeline actions, and its id goes with every
     * getAptCourseTimeline call. The course-change paths also use it as the lock object.
     */
    private TimelineResponseHandler timelineHandler2;
    private AptCourseService courseService2;

    /**
     * Registered for REFRESH_ACADEMIC_PLAN_LIST in init and removed in onDestroy.
     */
    private AcademicPlanListResponseHandler academicPlanListHandler;
    /**
     * Its id is sent with saveScheduleByTermIdAndSelectedIdx, so the save response comes back to
     * this handler.
     */
    private SaveScheduleResponseHandler saveScheduleHandler;

    /**
     * Terms in page order, so a list index is also a pager position. setTimelines replaces the
     * whole list, while the adapter keeps its own copy that is refreshed only through dataUpdated.
     */
    private List<AptCurriculumTimeline> timelines = new ArrayList<>();

    /**
     * Holds the apt_course_list_root child rather than the inflated root. getContentView returns
     * it, and hideLoadingView reads its bottom margin.
     */
    private View contentView;

    /**
     * Id of the term last shown. When it is empty, computeSelectedPageIndex falls back to the
     * in-progress term.
     */
    private String selectedTermId;
    /**
     * Provides the selected pace for warning toasts, the plan and program ids passed to each page,
     * and the data passed to schedule options. It must be set through setTimelineExtInfo before
     * any course-change result is handled.
     */
    private AptTimelineExtInfoData timelineExtInfo;

    private AptAcademicPlanData academicPlanData;
    private AptSelectProgramData selectProgramData;

    /**
     * Last course update result, stored by handleCourseUpdateResult just before it forces a
     * refetch.
     */
    private AptCourseUpdateResultData courseUpdateResult;

    private AptCourseAnimatedDialog courseModalDialog;
    private AptBaseAnimatedDialog disabledDialog;
    /**
     * Its request code goes with every timeline fetch. Course changes update it, and any action
     * type other than NO_CHANGE makes onLoadingFinish refresh the pager.
     */
    private AptCourseChangeWarningToastInfo courseChangeWarningToastInfo;
    /**
     * Created in setupWarningToast during onViewCreated, so it is null before the view exists,
     * which is why one path checks it for null.
     */
    private AptCourseTimelineToastManager toastManager;
    /**
     * Created in onCreateView over the inflated root, and used both for the term limit dialog and
     * for back-key handling.
     */
    private AptTermLimitDialogHelper termLimitDialogHelper;

    private AptMaxHeightScrollView secondaryToastScrollView;

    private AptCourseAnimatedDialogController courseModalController;


    /**
     * Its to-add and to-remove lists feed the course count in the register button logic, and its
     * mUpdatedId tells the adapter which page gets a card animation.
     */
    private AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo cardAnimationInfo;

    /**
     * Saved and restored across instance state. Handlers set it through
     * setPrimaryProgramRefreshed.
     */
    private boolean primaryProgramRefreshed;
    /**
     * Set by handlers and cleared by showPendingToasts only once a plan changed toast has actually
     * been queued.
     */
    private boolean planChangedToastPending;

    //Schedule Register
    private AptSinAnimatedButton registerButton;
    private AptScheduleSubmittingLayout submittingLayout;
    /**
     * True from an APT_CLASS_SAVE_SCHEDULE result until onScheduleSaveSuccess. While it is true,
     * the page at lastSavedPosition always resolves to the LOADING state.
     */
    private boolean savingSchedule;
    /**
     * Page that was showing when the save started. It is compared with currentPosition so that
     * only that page shows the submitting layout.
     */
    private int lastSavedPosition;
    /**
     * Updated only by updateRegisterButton, and only when the APT_MILE_STONE_II feature flag is
     * on.
     */
    private int currentPosition;
    /**
     * State the views are in now. applyRegisterButtonAnimation uses it as the starting point of
     * the transition and then sets it to the target.
     */
    private AptCourseListViewPagerFragmentWithLoading.RegisterBtnState displayedRegisterBtnState = AptCourseListViewPagerFragmentWithLoading.RegisterBtnState.NONE;
    private AptCourseListViewPagerFragmentWithLoading.RegisterBtnState targetRegisterBtnState = AptCourseListViewPagerFragmentWithLoading.RegisterBtnState.NONE;
    /**
     * Set together with pendingTermName only when updateRegisterButton produces a non-empty label,
     * so a page without a label leaves the previous term in place.
     */
    private String pendingTermId;
    private String pendingTermName;
    /**
     * Schedule index taken from the class edit result bundle, defaulting to an empty string.
     * onSlideInEnd sends it with pendingTermId.
     */
    private String pendingScheduleIndex;

    // Accessors used by the response handlers, callbacks and the pager adapter.
    public static AptTimelineExtInfoData setTimelineExtInfo(AptCourseListViewPagerFragmentWithLoading fragment, AptTimelineExtInfoData timelineExtInfo) {
        // Each static setter returns the value it stores, so a caller can use the assignment
        // inline.
        fragment.timelineExtInfo = timelineExtInfo;
        return timelineExtInfo;
    }

    public static AptSelectProgramData setSelectProgramData(AptCourseListViewPagerFragmentWithLoading fragment, AptSelectProgramData selectProgramData) {
        fragment.selectProgramData = selectProgramData;
        return selectProgramData;
    }

    public static AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo setCardAnimationInfo(AptCourseListViewPagerFragmentWithLoading fragment,
            AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo cardAnimationInfo) {
        fragment.cardAnimationInfo = cardAnimationInfo;
        return cardAnimationInfo;
    }

    public static AptCourseUpdateResultData setCourseUpdateResult(AptCourseListViewPagerFragmentWithLoading fragment, AptCourseUpdateResultData courseUpdateResult) {
        fragment.courseUpdateResult = courseUpdateResult;
        return courseUpdateResult;
    }

    public static AptAcademicPlanData setAcademicPlanData(AptCourseListViewPagerFragmentWithLoading fragment, AptAcademicPlanData academicPlanData) {
        fragment.academicPlanData = academicPlanData;
        return academicPlanData;
    }

    public static List<AptCurriculumTimeline> setTimelines(AptCourseListViewPagerFragmentWithLoading fragment, List<AptCurriculumTimeline> timelines) {
        fragment.timelines = timelines;
        return timelines;
    }

    public static void refreshRegisterButtonState(AptCourseListViewPagerFragmentWithLoading fragment) {
        // Recomputes the target state and runs the transition right away, so calling this from a
        // handler may slide views in or out.
        fragment.computeRegisterButtonState();
    }

    public static void applyContentMarginBottom(AptCourseListViewPagerFragmentWithLoading fragment, int margin) {
        // applyContentMarginBottom, updateContentMarginBottom, changeContentMarginBottom and
        // adjustContentMarginBottom all forward to setContentMarginBottom with the same margin.
        fragment.setContentMarginBottom(margin);
    }

    public static void displayTermLimitDialog(AptCourseListViewPagerFragmentWithLoading fragment, int replyCode, int maxCreditAllow) {
        // Only replyCode 1 produces dialog text (see showTermLimitDialog).
        fragment.showTermLimitDialog(replyCode, maxCreditAllow);
    }

    public static boolean setPrimaryProgramRefreshed(AptCourseListViewPagerFragmentWithLoading fragment, boolean primaryProgramRefreshed) {
        fragment.primaryProgramRefreshed = primaryProgramRefreshed;
        return primaryProgramRefreshed;
    }

    public static BbBottomSlidingErrorView getBottomError(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mBottomError;
    }

    public static void updateContentMarginBottom(AptCourseListViewPagerFragmentWithLoading fragment, int margin) {
        fragment.setContentMarginBottom(margin);
    }

    public static boolean setPlanChangedToastPending(AptCourseListViewPagerFragmentWithLoading fragment, boolean planChangedToastPending) {
        fragment.planChangedToastPending = planChangedToastPending;
        return planChangedToastPending;
    }

    public static BbBottomSlidingErrorView bottomErrorOf(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mBottomError;
    }

    public static void changeContentMarginBottom(AptCourseListViewPagerFragmentWithLoading fragment, int margin) {
        fragment.setContentMarginBottom(margin);
    }

    public static boolean setDataIsStale(AptCourseListViewPagerFragmentWithLoading fragment, boolean dataIsStale) {
        // Sets the base-class stale flag that fetch paths in this class set before calling
        // fetchData.
        fragment.mDataIsStale = dataIsStale;
        return dataIsStale;
    }

    public static AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo getCardAnimationInfo(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.cardAnimationInfo;
    }

    public static void adjustContentMarginBottom(AptCourseListViewPagerFragmentWithLoading fragment, int margin) {
        fragment.setContentMarginBottom(margin);
    }

    public static AptTimelineExtInfoData getTimelineExtInfo(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.timelineExtInfo;
    }

    public static void handleScheduleSaveSuccess(AptCourseListViewPagerFragmentWithLoading fragment) {
        // Ends the saving state and shows the saved result. See onScheduleSaveSuccess.
        fragment.onScheduleSaveSuccess();
    }

    public static boolean isDataStale(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mDataIsStale;
    }

    public static TimelineResponseHandler getTimelineHandler(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.timelineHandler2;
    }

    public static AptCourseChangeWarningToastInfo getCourseChangeWarningToastInfo(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.courseChangeWarningToastInfo;
    }

    public static AptCourseService getCourseService(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.courseService2;
    }

    public static BbBottomSlidingLoadingView getLoadingView(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mLoadingView;
    }

    public static List<AptCurriculumTimeline> getTimelines(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.timelines;
    }

    public static AptAcademicPlanData getAcademicPlanData(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.academicPlanData;
    }

    public static AptCourseUpdateResultData getCourseUpdateResult(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.courseUpdateResult;
    }

    public static boolean isPrimaryProgramRefreshed(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.primaryProgramRefreshed;
    }

    public static boolean dataIsStale(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mDataIsStale;
    }

    public static BbBottomSlidingLoadingView loadingViewOf(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mLoadingView;
    }

    public static BbBottomSlidingLoadingView currentLoadingView(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mLoadingView;
    }

    public static AcademicPlanListResponseHandler getAcademicPlanListHandler(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.academicPlanListHandler;
    }

    public static void notifyPagerDataChanged(AptCourseListViewPagerFragmentWithLoading fragment) {
        fragment.notifyListPagerDataChanged();
    }

    public static BbBottomSlidingLoadingView bottomLoadingView(AptCourseListViewPagerFragmentWithLoading fragment) {
        return fragment.mLoadingView;
    }

    public static void refreshPagerData(AptCourseListViewPagerFragmentWithLoading fragment) {
        fragment.notifyListPagerDataChanged();
    }

    public static int getSelectedPageIndex(AptCourseListViewPagerFragmentWithLoading fragment) {
        // Returns -1 when timelines is empty, because the final fallback is size minus one.
        return fragment.computeSelectedPageIndex();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, then the saved flag is restored, with false when the key is
        // absent.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            primaryProgramRefreshed = savedInstanceState.getBoolean(PRIMARY_PROGRAM_REFRESHED, false);
        }
        // Registration lets updateData receive UpdateDataEvent posts. onDestroy unregisters after
        // super.onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void init() {
        // Looks up the shared course service instance. The handlers below are attached to it by
        // callback action.
        courseService2 = ServiceManagerBase.getInstance().get(AptCourseService.class);

        // Both timeline actions share one handler, so the same code processes an initial load and
        // a refresh.
        timelineHandler2 = new TimelineResponseHandler(this, null);
        courseService2.addHandler(AptCourseServiceCallbackActions.GET_APT_COURSE_TIME_LINE, timelineHandler2);
        courseService2.addHandler(AptCourseServiceCallbackActions.REFRESH_APT_COURSE_TIME_LINE, timelineHandler2);

        saveScheduleHandler = new SaveScheduleResponseHandler(this, null);
        courseService2.addHandler(AptCourseServiceCallbackActions.SAVE_SCHEDULE_BY_TERM, saveScheduleHandler);

        academicPlanListHandler = new AcademicPlanListResponseHandler(this, this, null);
        courseService2.addHandler(AptCourseServiceCallbackActions.REFRESH_ACADEMIC_PLAN_LIST, academicPlanListHandler);

        // doFetchData reads this object's request code, so it must exist before the first fetch.
        courseChangeWarningToastInfo = new AptCourseChangeWarningToastInfo();

        // Created here so the pager adapter and the register button logic can read its lists and
        // mUpdatedId without null checks.
        cardAnimationInfo = new AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo();
    }

    @Override
    public void onSaveInstanceState (Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putBoolean(PRIMARY_PROGRAM_REFRESHED, primaryProgramRefreshed);
    }


    @Override
    public void doFetchData()
    {
        // The timeline handler's id routes the response back to timelineHandler2, and the warning
        // info's request code goes with the request.
        courseService2.getAptCourseTimeline(timelineHandler2.getId(), courseChangeWarningToastInfo.getRequestCode());
    }

    private void showTermLimitDialog(int replyCode, int maxCreditAllow) {

        String showText;

        // Only replyCode 1 maps to the term credit limit text. Any other code still shows the
        // dialog, with an empty string.
        switch (replyCode) {
            case 1:
                // maxCreditAllow is formatted by AptTextDisplayUtil before it fills the string's
                // placeholder.
                showText = getString(R.string.student_apt_get_time_line_term_limit_text, AptTextDisplayUtil.handleTextDisplay(maxCreditAllow));
                break;
            default:
                showText = "";
                break;
        }

        termLimitDialogHelper.showDialog(showText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, so the parent container adds the view.
        View contentView = inflater.inflate(R.layout.apt_course_list_view_pager, container, false);

        // The local variable shadows the field. The field gets the inner root, while the method
        // returns the whole inflated view.
        this.contentView = contentView.findViewById(R.id.apt_course_list_root);

        mBbViewPager = (BbViewPager)contentView.findViewById(R.id.pager);
        mBaseAdapter = createListPagerAdapter();
        // The pager id comes from getViewPagerId(savedInstanceState) and is set before the adapter
        // is attached.
        mBbViewPager.setId(getViewPagerId(savedInstanceState));
        mBbViewPager.setAdapter(mBaseAdapter);

        // The inflated root is cast to ViewGroup so the term limit dialog helper can use it as its
        // container.
        termLimitDialogHelper = new AptTermLimitDialogHelper((ViewGroup)contentView);

        View failedPage = contentView.findViewById(R.id.failed_page);
        View bottomErrorShadow = contentView.findViewById(R.id.bottom_error_shadow);
        // The top margins of the failed page and the bottom error shadow are zeroed, but only when
        // their layout params support margins.
        if (failedPage.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) failedPage.getLayoutParams()).topMargin = 0;
        }
        if (bottomErrorShadow.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) bottomErrorShadow.getLayoutParams()).topMargin = 0;
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The superclass handles the view first, then toast, modal, button and dialog wiring
        // follow in order.
        super.onViewCreated(view, savedInstanceState);
        setupWarningToast(view);

        final View courseModalRoot = view.findViewById(R.id.apt_add_course_modal_root_layout);
        // The modal root must be an AptAnimatedDialogRoot holding an AptCourseAnimatedDialog,
        // otherwise these casts throw ClassCastException.
        courseModalDialog = (AptCourseAnimatedDialog) ((AptAnimatedDialogRoot) courseModalRoot).getAptAnimatedDialog();
        courseModalDialog.setCourseModalHelper(new AptCourseModalRemoveCourseHelper(getActivity()));

        courseModalController = new AptCourseAnimatedDialogController();

        // Passing this as the callback routes modal results to onCourseStateAnimationCompleted and
        // onCourseStateCompletedHandleResponseData.
        courseModalController.initialize(courseModalDialog, new AptCourseModelHandler(), this);
        courseModalDialog.setLoadingTextColor(getResources().getColor(R.color.purple));
        courseModalDialog.setLoadingTextRes(AptBaseAnimatedDialog.ProgressLoadingType.LOADING_ERROR, R.string.student_apt_course_remove_dialog_course_loading_error);

        registerButton = (AptSinAnimatedButton) view.findViewById(R.id.apt_course_timeline_register_btn);
        // Measured up front with a height cap of the register button dimension, so its size is
        // known before the first layout pass.
        registerButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.apt_course_timeline_register_btn_height), View.MeasureSpec.AT_MOST));
        registerButton.setOnClickListener(this);

        submittingLayout = (AptScheduleSubmittingLayout) view.findViewById(R.id.apt_schedule_submit_save_layout);
        // Height is left UNSPECIFIED, so the layout takes its natural height before any slide
        // animation.
        submittingLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        submittingLayout.setWaveHeight(0);
        // Its slide callbacks drive the save flow: onSlideInEnd sends the save request, and
        // onSlideOutEnd restores the register button.
        submittingLayout.setSlideListener(this);

        setupDisabledDialog(view);

        secondaryToastScrollView = (AptMaxHeightScrollView)view.findViewById(R.id.secondary_toast_scroll_view);
        // Caps the secondary toast area at a fixed dimension so long reminders scroll instead of
        // growing.
        secondaryToastScrollView.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.apt_course_registration_reminder_scroll_view_max_height));
    }

    private void setupWarningToast(View rootView)
    {
        // The warning toast view must be a child of warning_toast_view_group, since it is looked
        // up inside that group.
        ViewGroup viewGroup = (ViewGroup)rootView.findViewById(R.id.warning_toast_view_group);
        View shadowView = rootView.findViewById(R.id.warning_toast_shadow);
        AptBottomSlidingWarningView warningToastView = (AptBottomSlidingWarningView) viewGroup.findViewById(R.id.warning_toast);
        warningToastView.setShadowView(shadowView);

        // The manager owns the toast queue. This fragment is its dismiss listener and receives
        // toastDismissed.
        toastManager = new AptCourseTimelineToastManager(viewGroup, warningToastView);
        toastManager.setDismissListener(this);
    }

    @Override
    public View getContentView()
    {
        return contentView;
    }

    @Override
    public ViewPagerBaseAdapter createListPagerAdapter()
    {
        // The adapter gets this fragment so its pages can reach the shared state through the
        // static accessors.
        return new AptCourseListViewPagerFragmentWithLoading.AptCourseListPagerAdapter(this, getFragmentManager());
    }

    @Override
    public void notifyListPagerDataChangedImpl()
    {
        // When the pager has lost its adapter, a new one is built and attached. Otherwise the
        // current timelines are copied into the existing adapter.
        if (mBbViewPager.getAdapter() == null)
        {
            mBaseAdapter = createListPagerAdapter();
            mBbViewPager.setAdapter(mBaseAdapter);
        }
        else
            mBaseAdapter.dataUpdated(timelines);

        // Repositions only when there are terms, because computeSelectedPageIndex returns -1 for
        // an empty list. Passing false makes the jump without smooth scrolling.
        if (CollectionUtil.isNotEmpty(timelines))
        {
            int position = computeSelectedPageIndex();
            mBbViewPager.setCurrentItem(position, false);
        }
    }

    private void setupDisabledDialog(View contentView) {
        // The disabled dialog's root must be an AptAnimatedDialogRoot. Its helper gets the got-it
        // text for one button and -1 for the other.
        final View courseModalRoot = contentView.findViewById(R.id.apt_add_course_disabled_dialog);
        disabledDialog = ((AptAnimatedDialogRoot) courseModalRoot).getAptAnimatedDialog();
        AptCommonAnimatedDialogModalHelper helper = new AptCommonAnimatedDialogModalHelper(getActivity());
        helper.setButtonText(R.string.student_apt_my_plan_modal_got_it_thanks, -1);
        disabledDialog.setCourseModalHelper(helper);
    }

    private int computeSelectedPageIndex()
    {
        // Tries three rules in order: match selectedTermId, or the first IN_PROGRESS term when no
        // id is set; then the first FUTURE term; then the last index. For example, with terms
        // [past A, in-progress B, future C], no id gives 1, an id matching nothing gives 2, and
        // the same list without C gives 1.
        int position = -1;
        for (AptCurriculumTimeline timeline : timelines)
        {

            if (StringUtil.isEmpty(selectedTermId))
            {
                if (timeline.getState() == AptAcademicPlanDataContent.AptAcademicPlanProgressState.IN_PROGRESS)
                {
                    position = timelines.indexOf(timeline);
                    break;
                }
            }
            else
            {
                // A timeline with an empty id never matches, even if selectedTermId is set.
                if (StringUtil.isNotEmpty(timeline.getId()) && timeline.getId().equals(selectedTermId))
                {
                    position = timelines.indexOf(timeline);
                    break;
                }
            }
        }
        if (position == -1)
        {
            for (AptCurriculumTimeline timeline : timelines)
            {
                if (timeline.getState() == AptAcademicPlanDataContent.AptAcademicPlanProgressState.FUTURE)
                {
                    position = timelines.indexOf(timeline);
                    break;
                }
            }
        }
        if (position == -1)
        {
            // With an empty list this gives -1, which callers must guard against.
            position = timelines.size() - 1;
        }
        return position;
    }

    @Override
    public boolean isWithoutCacheData()
    {
        // True when no timelines have been loaded. onLoadingFinish uses it to skip the bottom
        // error listener when there is nothing cached to show.
        return timelines.isEmpty();
    }

    @Override
    protected void onPageSelectedImpl(int position) {
        // The bounds check ignores positions outside the current list, such as -1. A valid page
        // records its term id so a later refetch reselects the same term.
        super.onPageSelectedImpl(position);

        if (position > -1 && position < timelines.size()) {
            selectedTermId = timelines.get(position).getId();
            updateRegisterButton(position);
        }
    }

    @Override
    public boolean toastDismissed(AptBottomSlidingWarningView.WarningStyle style) {
        if (style instanceof AptBottomSlidingWarningStyleRegistrationEnum)
        {
            for (AptCurriculumTimeline timeline : timelines)
            {
                // Dismisses, on the server side, every term's schedule warning that has a warning
                // type, sending the warning type's ordinal and Integer.MAX_VALUE as the request
                // id.
                if (timeline.getAptClassScheduleWarningType() != null)
                    courseService2.dismissScheduleWarningByTermId(Integer.MAX_VALUE, timeline.getId(), timeline.getAptClassScheduleWarningType().ordinal());
            }
        } else if (style instanceof AptBottomSlidingWarningStyleProgramChangeEnum)
        {
            // Opens the academic plan screen for a result under APT_CHECK_ACADEMIC_PLAN, so its
            // outcome returns through onFragmentResultDelegate.
            AptAcademicPlanViewPagerFragmentWithLoading aptAcademicPlansFragment = new AptAcademicPlanViewPagerFragmentWithLoading();
            aptAcademicPlansFragment.setArguments(new Bundle());
            NavigationActivityBase.getLayerConductor().addLayerForResult(aptAcademicPlansFragment, FeatureFactoryStudentBase.FeatureRequestCode.APT_CHECK_ACADEMIC_PLAN.ordinal());

            if (academicPlanData != null) {
                // The warning can only be dismissed when a plan is loaded, since it needs the plan
                // id.
                courseService2.dismissProgramChangedWarning(Integer.MAX_VALUE, academicPlanData.getId());
            }
            return true;
        }

        return false;
    }

    @Override
    protected void onFragmentVisibleDelegate() {
        super.onFragmentVisibleDelegate();
        // The course modal accepts clicks only while this fragment is visible, and the invisible
        // callback turns them off again.
        courseModalController.setViewClickable(true);
    }

    @Override
    protected void onFragmentInvisibleDelegate() {
        super.onFragmentInvisibleDelegate();
        courseModalController.setViewClickable(false);
    }

    @Override
    protected void onFragmentResultDelegate(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResultDelegate(requestCode, resultCode, data);

        // Both codes are ordinals of FeatureFactoryStudentBase enums. A negative or too-large code
        // throws ArrayIndexOutOfBoundsException, which leaves the value null so the result is
        // ignored.
        FeatureFactoryStudentBase.FeatureRequestCode featureRequest = null;
        FeatureFactoryStudentBase.FeatureResultStatus resultStatus = null;
        AptCourseChangeWarningToastInfo.AptCourseChangeActionType actionType = AptCourseChangeWarningToastInfo.AptCourseChangeActionType.NO_CHANGE;

        try
        {
            featureRequest = FeatureFactoryStudentBase.FeatureRequestCode.values()[requestCode];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
        }

        try
        {
            resultStatus = FeatureFactoryStudentBase.FeatureResultStatus.values()[resultCode];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
        }

        // Results that don't map to both enums stop here, which also keeps the enum switches below
        // from seeing null.
        if (featureRequest == null || resultStatus == null)
            return;

        // Only the three course statuses set an action type. Every other status keeps NO_CHANGE.
        switch (resultStatus) {
            case APT_COURSE_ADDED:
                actionType = AptCourseChangeWarningToastInfo.AptCourseChangeActionType.ADD;
                break;
            case APT_COURSE_REMOVED:
                actionType = AptCourseChangeWarningToastInfo.AptCourseChangeActionType.REMOVE;
                break;
            case APT_COURSE_EDITED:
                actionType = AptCourseChangeWarningToastInfo.AptCourseChangeActionType.CHANGED;
                break;
        }
        switch (featureRequest)
        {

            case APT_CHECK_ACADEMIC_PLAN:
                switch (resultStatus)
                {
                    case APT_ACADEMIC_PLAN_UPDATED:
                    {
                        // data must be non-null for APT_ACADEMIC_PLAN_UPDATED, because both values
                        // are read from it without a check.
                        boolean switchedTerm = data.getBoolean(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_ACADEMIC_PLAN_SWITCHED.name());
                        String termIdToSwitch = data.getString(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_TERM_TO_SWITCH_ID.name());

                        // Selects the requested term's page, then calls onPageSelectedImpl
                        // directly so selectedTermId and the register button are updated whether
                        // or not the pager reports the change.
                        if (StringUtil.isNotEmpty(termIdToSwitch)) {
                            selectedTermId = termIdToSwitch;
                            int pos = computeSelectedPageIndex();
                            mBbViewPager.setCurrentItem(pos, false);
                            onPageSelectedImpl(pos);
                        }

                        // Only a term switch forces a reload. An update without a switch just
                        // reselects the page.
                        if (switchedTerm)
                        {
                            mDataIsStale = true;
                            fetchData();
                        }
                    }
                    break;
                    default:
                        // Any other plan result, such as returning without changes, rechecks the
                        // toast queue.
                        if (toastManager != null)
                        {
                            toastManager.checkAndShowToast();
                        }
                        break;
                }
                break;
            case APT_EDIT_COURSE:
            case APT_ADD_COURSE:
            {
                switch (resultStatus)
                {
                    case APT_COURSE_ADDED:
                    case APT_COURSE_REMOVED:
                    case APT_COURSE_EDITED:
                    {
                        // Shares the timelineHandler2 lock with doHandleCourseRemoved, so updates
                        // to the warning info and the refetch trigger don't interleave.
                        synchronized (timelineHandler2)
                        {
                            int oldGradChange = AptCourseUpdateHelper.getGradChangeType(data);
                            String oldGradTermName = AptCourseUpdateHelper.getEstGradTermName(data);
                            // The previous graduation change and term name come from the result
                            // bundle. The selected pace requires timelineExtInfo to be already
                            // set.
                            courseChangeWarningToastInfo.update(oldGradChange, oldGradTermName, actionType, timelineExtInfo.getSelectedTimelinePace());
                            AptCourseUpdateResultData courseUpdateResult = AptCourseUpdateHelper.getCourseUpdateResultData(data);
                            handleCourseUpdateResult(courseUpdateResult);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case APT_EDIT_CLASS:
                switch (resultStatus)
                {
                    case APT_CLASS_SECTION_UPDATED :
                        // A section change only needs a reload. The register button is recomputed
                        // when new data arrives through refreshRegisterButtonState.
                        mDataIsStale = true;
                        fetchData();
                        break;
                    case APT_CLASS_SAVE_SCHEDULE :
                        // Starting a save records the page and index, and then
                        // computeRegisterButtonState yields LOADING for this page, which slides
                        // the submitting layout in. Its onSlideInEnd callback then sends the save
                        // request.
                        savingSchedule = true;
                        lastSavedPosition = currentPosition;
                        pendingScheduleIndex = data.getString("extra_class_schedule_idx", "");

                        computeRegisterButtonState();

                        // A reload is triggered only when the class edit reports changed schedule
                        // data, with a default of false.
                        if (data.getBoolean("extra_schedule_data_changed", false)) {
                            mDataIsStale = true;
                            fetchData();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private void handleCourseUpdateResult(AptCourseUpdateResultData results)
    {
        // The result is stored before the refetch so handlers processing the new timeline can read
        // it through getCourseUpdateResult.
        courseUpdateResult = results;

        mDataIsStale = true;
        fetchData();
    }

    public void doHandleCourseRemoved(AptCourseUpdateResultData courseUpdateResultData)
    {
        synchronized (timelineHandler2)
        {
            courseChangeWarningToastInfo.update(courseUpdateResultData.getEstGradChange(), courseUpdateResultData.getEstGradTermName(),
                AptCourseChangeWarningToastInfo.AptCourseChangeActionType.REMOVE, timelineExtInfo.getSelectedTimelinePace());

            handleCourseUpdateResult(courseUpdateResultData);
        }
    }

    @Override
    public void onCourseRemoveClick(AptCourseAnimatedDialog.CourseModalType type, String curriculumId, String termId, String titleString) {
        // Resets the modal view before loading. The empty string fills one of startModalLoading's
        // text arguments, and the current plan data is passed along.
        courseModalController.initView();
        courseModalController.startModalLoading(type, curriculumId, termId, titleString, "", academicPlanData);
    }

    @Override
    public void onAddCourseDisabledClick() {
        // Shows the credit limit notice with empty button texts. The dialog helper set in
        // setupDisabledDialog supplies the button label.
        String headerTitle = getString(R.string.student_apt_course_reach_25_credit_limit_modal_header);
        String contentText = getString(R.string.student_apt_course_reach_25_credit_limit_modal_content);
        String leftButtonText = "";
        String rightButtonText = "";
        AptAnimatedDialogStringParcelable dialogParcelable = new AptAnimatedDialogStringParcelable(headerTitle, contentText, leftButtonText, rightButtonText);
        disabledDialog.showWithData(dialogParcelable);
    }

    @Override
    public void onCourseEditClick(AptCurriculumType type, boolean needExcludeTerms, AptCurriculumData data, String courseName, String termName, String termCreditStatus, String termStageLabel) {

        // Opens the edit screen with the current plan data, so its result later comes back under
        // APT_EDIT_COURSE.
        AptEditCurriculumFragment.startFragmentForResult(type, needExcludeTerms, data, courseName, termName, termCreditStatus, termStageLabel, academicPlanData);
    }

    @Override
    public void onCourseAddClick(String curriculumId, String termId, String termName, String termCredits, String termStageLabel, AptAddCourseFragment.AddCourseType addCourseType, String requisiteHeader, String requisiteSubHeader, String requisiteAlertText, boolean needExcludeTerms) {
        // Opens the add screen with the current plan data, so its result later comes back under
        // APT_ADD_COURSE.
        AptAddCourseFragment.startFragmentForResult(curriculumId, termId, termName, termCredits, termStageLabel, addCourseType, requisiteHeader, requisiteSubHeader, requisiteAlertText, needExcludeTerms, academicPlanData);
    }

    public void updateRegisterButton(int position) {
        // When the feature flag is off, nothing changes, including currentPosition.
        if (FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)) {
            currentPosition = position;
            String text = "";
            AptCurriculumTimeline timeline = null;
            if (timelines.size() > currentPosition) {
                timeline = timelines.get(currentPosition);
                AptCurriculumTimeline.TermRegistrationStatusType regStatus = timeline.getTermRegistrationStatusType();
                // Counts the courses the page will have after pending card animations: existing
                // minus to-remove plus to-add. For example, 2 courses with 2 pending removals and
                // 0 additions gives 0, so no label.
                boolean courseChange = CollectionUtil.size(timeline.getCourses())
                        - CollectionUtil.size(cardAnimationInfo.mToRemoveCourseList)
                        + CollectionUtil.size(cardAnimationInfo.mToAddCourseList) > 0;
                // A label appears only for a published schedule with remaining courses and a known
                // status. IN_PROGRESS picks between two texts depending on whether the schedule
                // was saved before registering, and UPCOMING has its own text.
                if (timeline.isSchedulePublished() && courseChange && regStatus != null) {
                    switch (regStatus) {
                        case IN_PROGRESS :
                            if (timeline.isSavedBeforeRegistering()) {
                                text = getString(R.string.student_apt_course_scheduler_sticky_button_register_change_sections);
                            } else {
                                text = getString(R.string.student_apt_course_scheduler_sticky_button_register_set_class_times);
                            }
                            break;
                        case UPCOMING :
                            text = getString(R.string.student_apt_course_scheduler_sticky_button_set_class_times);
                            break;
                    }
                }
                // The text is set even when empty, which clears any label from the previous page.
                registerButton.setText(text);

                if (!TextUtils.isEmpty(text)) {
                    pendingTermId = timeline.getId();
                    pendingTermName = timeline.getName();
                }
            }

            // Runs whenever the position is in range or not, so an out-of-range position still
            // resolves the button state, with NONE unless saving.
            computeRegisterButtonState();
        }
    }

    private void computeRegisterButtonState() {
        // Starts from NONE, and each rule below can only raise the target.
        targetRegisterBtnState = AptCourseListViewPagerFragmentWithLoading.RegisterBtnState.NONE;
        AptCurriculumTimeline timeline = null;
        if (timelines.size() > currentPosition) {
            timeline = timelines.get(currentPosition);
            AptCurriculumTimeline.TermRegistrationStatusType regStatus = timeline.getTermRegistrationStatusType();
            boolean courseChange = CollectionUtil.size(timeline.getCourses())
                    - CollectionUtil.size(cardAnimationInfo.mToRemoveCourseList)
                    + CollectionUtil.size(cardAnimationInfo.mToAddCourseList) > 0;

            // This gives the same NORMAL condition as the label logic in updateRegisterButton:
            // published schedule, remaining courses, and an IN_PROGRESS or UPCOMING status.
            if (timeline.isSchedulePublished() && courseChange && regStatus != null) {
                switch (regStatus) {
                    case IN_PROGRESS :
                    case UPCOMING :
                        targetRegisterBtnState = AptCourseListViewPagerFragmentWithLoading.RegisterBtnState.NORMAL;
                        break;
                }
            }
            // A schedule saved before registering also shows the button, even if unpublished or
            // with a null status, as long as the status is not COMPLETED and courses remain.
            if (timeline.getTermRegistrationStatusType() != AptCurriculumTimeline.TermRegistrationStatusType.COMPLETED
                    && courseChange)
            {
                if (timeline.isSavedBeforeRegistering()) {
                    targetRegisterBtnState = AptCourseListViewPagerFragmentWithLoading.RegisterBtnState.NORMAL;
                }
            }
        }
        // Saving overrides everything, but only on the page the save started from. Swiping away
        // shows that page's normal state, and swiping back shows LOADING again.
        if (savingSchedule && currentPosition == lastSavedPosition) {
            targetRegisterBtnState = AptCourseListViewPagerFragmentWithLoading.RegisterBtnState.LOADING;
        }

        applyRegisterButtonAnimation();
    }

    private void applyRegisterButtonAnimation() {
        // bm is the button height minus the animator's top bounds. It becomes the pager's bottom
        // margin whenever the button or the submitting layout is shown.
        int h = getResources().getDimensionPixelSize(R.dimen.apt_course_timeline_register_btn_height);
        int r = getResources().getDimensionPixelSize(R.dimen.apt_course_timeline_register_animator_top_bounds);
        int bm = h - r;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBbViewPager.getLayoutParams();

        // Each pair of displayed and target states sets the pager margin and starts at most one
        // 200 ms slide. Staying in the same state only reapplies the margin.
        switch (displayedRegisterBtnState) {

            case NONE :
                switch (targetRegisterBtnState) {
                    case NONE :
                        layoutParams.bottomMargin = 0;
                        break;
                    case NORMAL :
                        layoutParams.bottomMargin = bm;
                        registerButton.slideIn(AptSinAnimatedButton.SlidingType.FROM_BOTTOM, 200);
                        break;
                    // Going to LOADING hides the register button at once and slides the submitting
                    // layout in, which ends in onSlideInEnd.
                    case LOADING :
                        layoutParams.bottomMargin = bm;
                        registerButton.setVisibility(View.GONE);
                        submittingLayout.slideIn(200);
                        break;
                }
                break;
            case NORMAL :
                switch (targetRegisterBtnState) {
                    case NONE :
                        layoutParams.bottomMargin = 0;
                        registerButton.slideOut(AptSinAnimatedButton.SlidingType.FROM_BOTTOM, 200);
                        break;
                    case NORMAL :
                        layoutParams.bottomMargin = bm;
                        break;
                    case LOADING :
                        layoutParams.bottomMargin = bm;
                        registerButton.setVisibility(View.GONE);
                        submittingLayout.slideIn(200);
                        break;
                }
                break;
            case LOADING :
                switch (targetRegisterBtnState) {
                    case NONE :
                        layoutParams.bottomMargin = 0;
                        registerButton.setVisibility(View.GONE);
                        submittingLayout.slideOut(200);
                        break;
                    // LOADING to NORMAL slides only the submitting layout out. onSlideOutEnd then
                    // slides the register button back in.
                    case NORMAL :
                        layoutParams.bottomMargin = bm;
                        registerButton.setVisibility(View.GONE);
                        submittingLayout.slideOut(200);
                        break;
                    case LOADING :
                        layoutParams.bottomMargin = bm;
                        break;
                }
                break;
        }
        // Recorded right away, before any slide finishes, so the next call starts from the target
        // state.
        displayedRegisterBtnState = targetRegisterBtnState;
    }

    private void onScheduleSaveSuccess() {
        // Cleared before updateRegisterButton so the recompute no longer forces LOADING. The
        // success callback is given this fragment.
        savingSchedule = false;
        submittingLayout.setActiveSuccess(BbSubmittingLayout.ActivePattern.SAVE, 0, new SaveSuccessCallback(this));
        // Marks the page showing now as saved before registering, which switches its IN_PROGRESS
        // label to the change-sections text and keeps the button NORMAL.
        timelines.get(currentPosition).setSavedBeforeRegistering(true);
        updateRegisterButton(currentPosition);
        notifyListPagerDataChanged();
    }

    @Override
    public void onSlideInEnd() {
        // Called when the submitting layout finishes sliding in. Sends the save for the term and
        // schedule index recorded earlier, with saveScheduleHandler's id.
        courseService2.saveScheduleByTermIdAndSelectedIdx(saveScheduleHandler.getId(), pendingTermId, pendingScheduleIndex);
    }

    @Override
    public void onSlideOutEnd() {
        // Runs after the submitting layout slides out. It slides the register button out for NONE
        // or back in for NORMAL, using the same margin as bm, and does nothing for LOADING.
        ViewGroup.MarginLayoutParams layoutParams =  (ViewGroup.MarginLayoutParams) mBbViewPager.getLayoutParams();
        switch (targetRegisterBtnState) {
            case NONE :
                layoutParams.bottomMargin = 0;
                registerButton.slideOut(AptSinAnimatedButton.SlidingType.FROM_BOTTOM, 200);
                break;
            case NORMAL :
                layoutParams.bottomMargin =
                        getResources().getDimensionPixelSize(R.dimen.apt_course_timeline_register_btn_height)
                                - getResources().getDimensionPixelSize(R.dimen.apt_course_timeline_register_animator_top_bounds);
                registerButton.slideIn(AptSinAnimatedButton.SlidingType.FROM_BOTTOM, 200);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the register button opens schedule options, for the term recorded by
        // updateRegisterButton. Other clicks go to the superclass.
        if (R.id.apt_course_timeline_register_btn == v.getId()) {
            AptScheduleOptionsViewPagerFragmentWithLoading.startScheduleOptionsFragment(pendingTermId, pendingTermName, timelineExtInfo);
        }
    }

    @Override
    public void onCourseStateCompletedHandleResponseData(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action action, Object responseData) {

    }

    @Override
    public void onCourseStateAnimationCompleted(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action action, AptCourseModalData courseModalData, String termId) {
        // Only the two removal actions are handled. Each builds an update result from the modal
        // data with false as the flag, tags it with the term id and goes through
        // doHandleCourseRemoved.
        switch (action) {
            case REMOVE:
            case REMOVE_ELECTIVE_SLOT:
                AptCourseUpdateResultData results = AptCourseUpdateHelper.generateCourseUpdateResultData(courseModalData, false);
                results.setTermId(termId);
                doHandleCourseRemoved(results);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Tears down the toast manager and modal controller, then detaches every handler that init
        // registered so no service response reaches a destroyed fragment.
        toastManager.destroy();
        courseModalController.destroy();
        courseService2.removeHandler(AptCourseServiceCallbackActions.GET_APT_COURSE_TIME_LINE, timelineHandler2);
        courseService2.removeHandler(AptCourseServiceCallbackActions.REFRESH_APT_COURSE_TIME_LINE, timelineHandler2);
        courseService2.removeHandler(AptCourseServiceCallbackActions.SAVE_SCHEDULE_BY_TERM, saveScheduleHandler);
        courseService2.removeHandler(AptCourseServiceCallbackActions.REFRESH_ACADEMIC_PLAN_LIST, academicPlanListHandler);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackKey() {
        // Closes the first open overlay in the order course modal, disabled dialog, term limit
        // dialog. Only when none consumes the key does the superclass handle it.
        if (courseModalDialog.isShow()) {
            courseModalDialog.closeModal();
            return true;
        } else if (disabledDialog.isShow()) {
            disabledDialog.closeModal();
            return true;
        } else if (termLimitDialogHelper.onBackKey()) {
            return true;
        }

        return super.onBackKey();
    }

    @Override
    public void hideLoadingView(boolean animate) {
        // Nothing happens when there is no loading view.
        if (mLoadingView != null) {
            mLoadingView.slideOut(animate);

            int bottomMargin = 0;
            if (getContentView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // Reads the content view's bottom margin before it is reset. For example, with a
                // margin of 48 px the button moves up by 48 so it stays where it was, and
                // onLoadingFinish later animates it back to 0.
                bottomMargin = ((ViewGroup.MarginLayoutParams) getContentView().getLayoutParams()).bottomMargin;
            }

            registerButton.setTranslationY(-bottomMargin);

            setContentMarginBottom(0);
        }
    }

    @Override
    public void showLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.slideIn();

            // The button's offset is cleared, and the content then makes room for the loading
            // view's height.
            registerButton.setTranslationY(0);

            setContentMarginBottom(getResources().getDimensionPixelSize(R.dimen.loading_view_height));
        }
    }

    public void handlePlanListSuccess() {

        // selectProgramData must already be set through setSelectProgramData. Only newly admitted
        // students get the primary program picker.
        if (selectProgramData.isNewAdmitted()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(AptSelectPrimaryProgramFragment.EXTRA_SELECT_PROGRAM_DATA, selectProgramData);
            AptSelectPrimaryProgramFragment selectPrimaryProgramFragment = new AptSelectPrimaryProgramFragment();
            selectPrimaryProgramFragment.setArguments(bundle);

            // The picker is added as a child fragment over apt_course_content, tagged
            // SELECT_PRIMARY_PROGRAM, with slide-from-bottom animations for both entering and
            // popping.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.fragment_slide_bottom_enter, R.animator.fragment_slide_bottom_exit,
                            R.animator.fragment_slide_bottom_enter, R.animator.fragment_slide_bottom_exit)
                    .add(R.id.apt_course_content, selectPrimaryProgramFragment, SELECT_PRIMARY_PROGRAM)
                    .commit();
        }
    }

    /**
     * EventBus delivers this on the main thread. The isAdded check skips events that arrive while
     * the fragment is detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(AptSelectPrimaryProgramFragment.UpdateDataEvent updateDataEvent) {
        if (isAdded()) {
            mDataIsStale = true;
            fetchData();
        }
    }

    @Override
    public void onLoadingFinish(boolean success) {
        super.onLoadingFinish(success);
        // On failure with cached pages, a layout listener is attached to the bottom error view.
        // With no cached data this step is skipped.
        if (!success) {
            if (!isWithoutCacheData()) {
                mBottomError.addOnLayoutChangeListener(new BottomErrorLayoutListener(this));
            }
        } else {

            // Animates the offset set in hideLoadingView back to 0 over 400 ms, but only while the
            // button is on screen.
            if (registerButton.isShown()) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(registerButton, "translationY",
                        registerButton.getTranslationY(), 0);
                animator.setDuration(400);
                animator.start();
            }

            // The pages are rebuilt only after a course change, so they pick up the card animation
            // info.
            if (courseChangeWarningToastInfo.getAptCourseChangeActionType() != AptCourseChangeWarningToastInfo.AptCourseChangeActionType.NO_CHANGE) {
                notifyListPagerDataChanged();
            }

            showPendingToasts();
        }
    }

    /**
     * Queues toasts in the order plan changed, registration reminder (only with the
     * APT_MILE_STONE_II flag), then course change. A generator returning null adds nothing.
     * checkAndShowToast then shows the queue.
     */
    private void showPendingToasts() {
        // Show plan changed toast (if any) first.
        AptCourseTimelineToastData planChangedData = AptCourseToastHelper.generatePlanChangedToastData(
                getActivity(), academicPlanData, planChangedToastPending);
        if (planChangedData != null) {
            toastManager.addPendingToastData(planChangedData);
            // The pending flag is cleared only when a toast was actually queued, so a null result
            // keeps it for the next load.
            planChangedToastPending = false;
        }

        // Show registration reminder toast.
        if (FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)) {
            AptCourseTimelineToastData registrationData = AptCourseToastHelper.generateRegistrationReminderToastData(getActivity(), timelines);
            if (registrationData != null) {
                toastManager.addPendingToastData(registrationData);
            }
        }

        // Show course changes toast (if any) last.
        AptCourseTimelineToastData courseData = AptCourseToastHelper.generateCourseChangeToastData(getActivity(), courseChangeWarningToastInfo, academicPlanData);
        if (courseData != null) {
            toastManager.addPendingToastData(courseData);
        }
        toastManager.checkAndShowToast();
    }

    /**
     * Builds one AptCurriculumItemListFragment per term from its own copy of the timeline list,
     * reading plan ids and animation info from the parent through the static accessors.
     */
    public static class AptCourseListPagerAdapter extends ViewPagerBaseAdapter
    {
        /**
         * A separate copy, so replacing the fragment's list has no effect here until dataUpdated
         * copies it in.
         */
        private List<AptCurriculumTimeline> timelines = new ArrayList<>();

        final AptCourseListViewPagerFragmentWithLoading parentFragment;

        public AptCourseListPagerAdapter(AptCourseListViewPagerFragmentWithLoading parentFragment,
                                                                                   FragmentManager fm)
        {
            super(fm, parentFragment);

            this.parentFragment = parentFragment;
        }

        @Override
        public int getCount()
        {
            return (timelines == null) ? 0 : timelines.size();
        }

        @Override
        public void dataUpdated(Object data)
        {
            // A List argument replaces the copy entirely. Any other argument only notifies, and
            // the pages keep the old data.
            if (data instanceof List)
            {
                timelines.clear();
                timelines.addAll((List<AptCurriculumTimeline>) data);
            }
            notifyDataSetChanged();

        }

        @Override
        public Fragment getItemImpl(int position)
        {
            // timeline.getId() must be non-null, since equals is called on it to decide whether
            // this page animates.
            AptCurriculumTimeline timeline = timelines.get(position);

            String title = (String)getPageTitle(position);
            String emptyListText = parentFragment.getActivity().getResources().getString(R.string.courses_title_empty);

            boolean update = timeline.getId().equals(AptCourseListViewPagerFragmentWithLoading.getCardAnimationInfo(parentFragment).mUpdatedId);

            AptCurriculumItemListFragment fragment =
                AptCurriculumItemListFragment.createAptCourseListFragment(position, title, emptyListText, timeline,
                        AptCourseListViewPagerFragmentWithLoading.getTimelineExtInfo(parentFragment).getActivePlanId(),
                        AptCourseListViewPagerFragmentWithLoading.getTimelineExtInfo(parentFragment).getProgramId(),
                        AptCourseListViewPagerFragmentWithLoading.getTimelineExtInfo(parentFragment).getSubProgramId(),  parentFragment, update);
            if (update) {
                // The page gets a clone of the animation info, and then the shared info is reset,
                // so the animation runs on the created page and is not carried into later page
                // creations.
                fragment.getArguments().putParcelable("extra_apt_curriculum_animation_info",
                        AptCourseListViewPagerFragmentWithLoading.getCardAnimationInfo(parentFragment).cloneAnimationInfo());
                AptCurriculumCardAnimationHelper.resetCourseCardAnimation(timeline.getCourses(),
                        AptCourseListViewPagerFragmentWithLoading.getCardAnimationInfo(parentFragment));
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the pager treat every page as gone, so each notifyDataSetChanged
            // rebuilds all pages with fresh data and animation flags.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return timelines.get(position).getName();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader)
        {
            super.restoreState(state, loader);

            Bundle bundle = (Bundle)state;
            // Entries are inspected only after the superclass restores and when both the fragment
            // manager and the state exist.
            if (mFragmentManager == null || state == null) {
                return;
            }

            Iterable<String> keys = ((Bundle) state).keySet();
            for (String key : keys)
            {
                // Bundle entries whose keys start with f are looked up as saved fragments. Any
                // restored page gets the parent set again as its listener, because those pages are
                // not created through getItemImpl.
                if (key.startsWith("f"))
                {
                    Fragment f = mFragmentManager.getFragment(bundle, key);
                    if (f != null && f instanceof AptCurriculumItemListFragment)
                        ((AptCurriculumItemListFragment) f).setOnCoursePagerLayerListener(parentFragment);
                }
            }
        }
    }

    /**
     * NONE hides both bottom views, NORMAL shows the register button, and LOADING shows the
     * submitting layout while a save runs.
     */
    public enum RegisterBtnState {
        NONE, NORMAL, LOADING
    }
}
