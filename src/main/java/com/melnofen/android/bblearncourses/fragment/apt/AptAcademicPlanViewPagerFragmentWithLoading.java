/*
 * Shows a student's academic plan as a single pager page, loading it through the course service
 * and rebuilding a flat list of display rows on each response. onCreate registers a plan handler
 * for the get and refresh actions and a switch handler for the switch action. fetchData either
 * requests the plan or, after a workload has been picked, asks the service to switch to it.
 * handlePlanResponse turns the returned bean into workload options and plan rows and hands the
 * rows to the pager adapter. Tapping the workload row fades in an outline and opens the selector;
 * the selection returns through onFragmentResultDelegate and triggers the switch with a pager
 * fade. The flags stale, switchRequested and firstLoad sequence these steps, and reportPlanResult
 * records the outcome for a caller that opened this layer to check the plan.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCertificate;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCourse;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataEnrollMessageTop;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataItemWorkload;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataPlanMessage;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataProgramProgress;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataTitleMessage;
import com.melnofen.android.bblearncourses.data.apt.AptWorkloadData;
import com.melnofen.android.bblearncourses.util.AptAcademicPlanTimelineSDKDataUtil;
import com.melnofen.android.bblearncourses.util.AptTextDisplayUtil;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanWorkloadView;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptTermLimitDialogHelper;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;
import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanSectionBean;
import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.certificate.bean.CertificateBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;
import com.melnofen.mobile.models.apt.program.bean.TimelineBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationEndListener;
import unnamed.WorkloadSelectRunnable;
import unnamed.WorkloadClickRunnable;
import unnamed.PlanResponseHandler;
import unnamed.SwitchResponseHandler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.os.Parcelable;

public class AptAcademicPlanViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading
        implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener, AptAcademicPlanPagerLayerListener{

    /**
     * Thin line placed at the top of the animated region during a fade-in and faded out there;
     * hidden again in onTransitionEnd.
     */
    private View loadingLine;
    /**
     * Cover view slid downward during a fade-in, from the top position toward the bottom of the
     * animated region.
     */
    private View loadingCover;
    /**
     * Rows rebuilt by buildPlanItems on every response and pushed to the adapter; when it is
     * empty, isWithoutCacheData reports no cached data.
     */
    private List<AptAcademicPlanDataBase> items;
    /**
     * The running pager fade and the running line/cover set are both kept so that a new transition
     * can cancel them before starting its own.
     */
    private Animator currentAlphaAnimator;
    private AnimatorSet currentSetAnimator;
    /**
     * True on a fresh start and otherwise restored from saved state; while it is true, a cached
     * response triggers a refresh request instead of ending the loading.
     */
    private boolean stale;

    /**
     * Non-null while a delayed selection is queued, which stops a second selector result from
     * queuing another; onWorkloadSelected sets it back to null.
     */
    private Runnable selectRunnable;

    /**
     * Workload returned by the selector; its id is sent with the switch request and compared with
     * originalWorkload.
     */
    private AptWorkloadData selectedWorkload;
    /**
     * Set only once, from the first response that is not a switch, and used as the baseline in
     * hasPlanChanged.
     */
    private AptWorkloadData originalWorkload;
    /**
     * Option from the latest response whose id and customized flag match the program's selected
     * timeline; it feeds the workload row.
     */
    private AptWorkloadData currentWorkload;
    /**
     * Options rebuilt on each response and handed to the selector when the outline fade-in ends.
     */
    private ArrayList<AptWorkloadData> workloads = new ArrayList<>();
    /**
     * Outline inside the workload row that was last tapped; null until the first tap.
     */
    private BbCustomAnimationViewCircleFade outlineAnimationView;
    /**
     * Stays true until a workload is selected; while true, a finished load shows the pager without
     * the fade-in transition.
     */
    private boolean firstLoad = true;
    private AptCourseService courseService;
    /**
     * Id of the last plan bean received, sent with switch requests and passed to the course
     * outline layer.
     */
    private String programId;
    /**
     * Set when a workload is selected, so that fetchData re-sends the switch instead of loading;
     * cleared when a switched plan arrives.
     */
    private boolean switchRequested;
    private PlanResponseHandler planHandler;
    private SwitchResponseHandler switchHandler;
    /**
     * Enrolment status of the program, or of the sub-program when there is no program;
     * buildPlanItems switches on it, so it must be set before that method runs.
     */
    private BbAptConstantEnum.BbProgramEnrollStatusType enrollStatus;
    /**
     * Accumulates across calls, being shared by reportPlanResult and onPlanDataContentClick, so
     * keys put earlier stay in later results.
     */
    private Bundle resultBundle = new Bundle();
    private AptTermLimitDialogHelper termLimitDialog;
    /**
     * A single instance is kept so that removeCallbacks can drop a tap that is still pending.
     */
    private Runnable workloadClickRunnable = new WorkloadClickRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        // The service handlers registered below must be removed in onDestroy with these same
        // instances.
        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        planHandler = new PlanResponseHandler(this);
        switchHandler = new SwitchResponseHandler(this);
        // Get and refresh share one handler, so both kinds of response reach the same code path.
        courseService.addHandler(AptCourseServiceCallbackActions.GET_MY_ACADEMIC_PLAN, planHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_MY_ACADEMIC_PLAN, planHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.SWITCH_MY_ACADEMIC_PLAN, switchHandler);
        // The response status starts as success before any request has been made.
        mResponseStatus = ResponseStatusEnum.SC_OK;
        // A brand-new fragment starts stale, so its first cached response is followed by a server
        // refresh; a recreated one keeps the saved flag.
        if (savedInstanceState != null) {
            stale = savedInstanceState.getBoolean(KEY_STALE);
        } else {
            stale = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.apt_academic_plan_view_pager, container, false);
        mBbViewPager = (BbViewPager) layout.findViewById(R.id.pager);
        mBaseAdapter = createListPagerAdapter();
        mBbViewPager.setId(getViewPagerId(savedInstanceState));
        mBbViewPager.setAdapter(mBaseAdapter);
        loadingLine = layout.findViewById(R.id.bb_plan_loading_line);
        loadingCover = layout.findViewById(R.id.bb_plan_loading_cover);
        // The dialog attaches to the inflated root, which therefore must be a ViewGroup.
        termLimitDialog = new AptTermLimitDialogHelper((ViewGroup) layout);
        return layout;
    }

    @Override
    public void populateHeaderView(View rootView) {
        super.populateHeaderView(rootView);
        String title = getResources().getString(R.string.student_apt_my_plan_title);
        ((TextView) rootView.findViewById(R.id.layer_header_title)).setText(title);
    }

    protected ViewPagerBaseAdapter createListPagerAdapter() {
        return new AptAcademicPlanViewPagerFragmentWithLoading.AptAcademicPlanPagerAdapter(this, getFragmentManager());
    }

    @Override
    public void fetchData() {
        // A pending switch, for example on a retry, is re-sent without the fade-out; otherwise the
        // current result is reported and a plain load follows, which passes true and therefore
        // calls getMyAcademicPlan.
        if (switchRequested) {
            switchAcademicPlan(false);
        } else {
            reportPlanResult();
            super.fetchData();
            loadAcademicPlan(true);
        }
    }

    private void switchAcademicPlan(boolean animate) {
        // selectedWorkload must be non-null here; both callers reach this only after a selector
        // result set it.
        super.fetchData();
        if (animate)
            animateTransition(false);
        // The switch reply goes to switchHandler, and the switch also carries the plan id from the
        // last response.
        courseService.switchMyAcademicPlanById(switchHandler.getId(), programId, selectedWorkload.getId(), true);
    }

    private void loadAcademicPlan(boolean refresh) {
        // The workload row is disabled during the request so it can't be tapped;
        // handlePlanResponse enables it again once loading ends.
        if(getCurrentFragment() instanceof AptAcademicPlanListFragment) {
            ((AptAcademicPlanListFragment) getCurrentFragment()).enableWorkloadItem(false);
        }
        // true sends the get request and false sends the refresh request.
        if (refresh)
            courseService.getMyAcademicPlan(planHandler.getId());
        else
            courseService.refreshMyAcademicPlan(planHandler.getId());
    }

    private void animateTransition(boolean isFadeIn) {
        // Animation only runs when the visible page is an attached list fragment; otherwise the
        // call just logs.
        if(getCurrentFragment() instanceof AptAcademicPlanListFragment && getCurrentFragment().isAdded()
        ) {
            AptAcademicPlanListFragment currentFragment = (AptAcademicPlanListFragment) getCurrentFragment();

            int topY = currentFragment.getViewAnimationTranslationY(true);
            int bottomY = currentFragment.getViewAnimationTranslationY(false);
            // Integer.MIN_VALUE from the list fragment means that position wasn't found, and a
            // region with no positive height is skipped as well.
            if (topY == Integer.MIN_VALUE || bottomY == Integer.MIN_VALUE) {
                Logr.debug(getClass().getSimpleName(), "bottomTranslationY or topTranslationY position not found . no need to animation");
                return;
            }
            if (bottomY <= topY) {
                Logr.debug(getClass().getSimpleName(), "bottomTranslationY less than topTranslationY. no need to animation");
                return;
            }
            // Negative positions are clamped to zero, so for instance topY -30 and bottomY 400
            // animate from 0 to 400.
            if (topY < 0) topY = 0;
            if (bottomY < 0) bottomY = 0;

            // Running animators are cancelled first so that two transitions never drive the same
            // views at once.
            if (currentSetAnimator != null && currentSetAnimator.isStarted())
                currentSetAnimator.cancel();
            if (currentAlphaAnimator != null && currentAlphaAnimator.isStarted())
                currentAlphaAnimator.cancel();
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator vpAlphaAnimator;
            if (isFadeIn) {
                vpAlphaAnimator = ObjectAnimator.ofFloat(mBbViewPager, "alpha", 0.0f, 1.0f);
            } else {
                vpAlphaAnimator = ObjectAnimator.ofFloat(mBbViewPager, "alpha", 1.0f, 0.0f);
            }
            // The end listener is given the direction, which matches the parameter of
            // onTransitionEnd.
            vpAlphaAnimator.addListener(new AnimationEndListener(this, isFadeIn));
            ObjectAnimator moveCoverAnimator = null;
            ObjectAnimator lineAnimator = null;
            // Only a fade-in uses the line and cover: the line sits at topY and fades out, while
            // the cover slides from topY to the smaller of the pager bottom and bottomY; with topY
            // 120, bottomY 900 and pager bottom 800 it moves from 120 to 800.
            if (isFadeIn) {
                loadingLine.setTranslationY(topY);
                loadingLine.setVisibility(View.VISIBLE);
                loadingCover.setVisibility(View.VISIBLE);
                lineAnimator = ObjectAnimator.ofFloat(loadingLine, "alpha", 1.0f, 0.0f);
                int maxBottom = Math.min(mBbViewPager.getBottom(), bottomY);
                moveCoverAnimator = ObjectAnimator.ofFloat(loadingCover, "translationY", topY, maxBottom);
            }
            List<Animator> animatorList = new ArrayList<>();
            if (lineAnimator != null) {
                animatorList.add(lineAnimator);
            }
            if (moveCoverAnimator != null)
                animatorList.add(moveCoverAnimator);
            // A fade-out leaves the list empty, so its set is never started and the pager fade
            // begins at once; a fade-in runs the set for 500 ms and starts the 800 ms pager fade
            // 100 ms later.
            if (animatorList.size() > 0) {
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.playTogether(animatorList);
                animatorSet.setDuration(500);
                animatorSet.start();
                vpAlphaAnimator.setStartDelay(100);
            } else {
                vpAlphaAnimator.setStartDelay(0);
            }
            vpAlphaAnimator.setInterpolator(new AccelerateInterpolator());
            vpAlphaAnimator.setDuration(800);
            vpAlphaAnimator.start();
            // The unstarted set of a fade-out is stored too; its isStarted is false, so the next
            // call skips cancelling it.
            currentSetAnimator = animatorSet;
            currentAlphaAnimator = vpAlphaAnimator;
        } else {
            Logr.debug(getClass().getSimpleName(), "currentFragment invalid");
        }
    }

    /**
     * The plan arrived, from GET, REFRESH or a switch. The program's enrolment state, the
     * workloads and the plan rows are rebuilt and the page refreshed. A cached plan while the plan
     * is stale asks the server again and keeps loading; otherwise the loading ends and the
     * workload row can be tapped again.
     */
    public void handlePlanResponse(AcademicPlanBean bean, boolean isFromCache, boolean isPlanSwitched) {
        if (bean != null) {
            programId = bean.getId();
            // The program is preferred and the sub-program is the fallback; with neither, only the
            // loading-state handling below runs.
            ProgramBaseBean programBaseBean = bean.getProgram() != null ? bean.getProgram() : bean.getSubProgram();
            if (programBaseBean != null) {
                enrollStatus = BbAptConstantEnum.BbProgramEnrollStatusType.getTypeFromValue(programBaseBean.getEnrollStatus());
                // Timelines are built before the rows because buildPlanItems reads workloads,
                // currentWorkload and the enrollStatus that was set just above.
                buildTimelines(programBaseBean, isPlanSwitched);
                buildPlanItems(bean);
                notifyListPagerDataChanged();
            }
        }
        // A cached plan is already shown at this point, but while it is stale a refresh request
        // follows and the loading view stays up.
        if (isFromCache && stale) {
            loadAcademicPlan(false);
            return;
        }
        stale = false;
        // Clearing switchRequested makes the next fetchData do a normal load; the switched plan's
        // result is then reported to the caller.
        if (isPlanSwitched) {
            switchRequested = false;
            reportPlanResult();
        }
        hideLoadingView(true);
        if (getCurrentFragment() instanceof AptAcademicPlanListFragment) {
            ((AptAcademicPlanListFragment) getCurrentFragment()).enableWorkloadItem(true);
        }
    }

    /**
     * A workload was chosen in the selector: the plan is switched to it with the fade transition.
     */
    public void onWorkloadSelected() {
        // Clearing the runnable lets a later selector result queue a new selection.
        selectRunnable = null;
        // From now on, a finished load runs the fade-in in onLoadingFinish.
        firstLoad = false;
        switchRequested = true;
        switchAcademicPlan(true);
    }

    /**
     * The workload row was tapped: its outline fades in, and the selector opens when that ends.
     */
    public void startWorkloadOutlineAnimation() {
        if (outlineAnimationView != null) {
            // With this fragment as listener, the end of the fade-in reaches onAnimatedEnd, which
            // opens the selector.
            outlineAnimationView.setAnimatedViewListener(this);
            outlineAnimationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
        }
    }

    /**
     * The pager fade ended: after a fade-in the loading line and cover are hidden again.
     */
    public void onTransitionEnd(boolean isFadeIn) {
        // After a fade-out the line and cover are left as they are, since a fade-out never shows
        // them.
        if (isFadeIn) {
            loadingLine.setVisibility(View.GONE);
            loadingCover.setVisibility(View.GONE);
        }
    }

    private static final String KEY_STALE = "academic_plan_is_stale";
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisting the flag keeps a recreated fragment from treating an already refreshed plan
        // as stale.
        outState.putBoolean(KEY_STALE, stale);
    }

    @Override
    protected void notifyListPagerDataChangedImpl() {
        // An adapter is created again if the pager has lost it.
        if(mBbViewPager.getAdapter() == null) {
            mBaseAdapter = createListPagerAdapter();
            mBbViewPager.setAdapter(mBaseAdapter);
        }
        // The adapter copies the rows into its own list, so later edits to items need another
        // notify.
        mBaseAdapter.dataUpdated(items);
    }

    @Override
    public View getContentView() {
        return mBbViewPager;
    }

    @Override
    public boolean isWithoutCacheData() {
        return CollectionUtil.isEmpty(items);
    }

    private void reportPlanResult() {
        // Results are reported only when this layer was opened with the check-plan request code.
        if (getRequestCode() == FeatureFactoryStudentBase.FeatureRequestCode.APT_CHECK_ACADEMIC_PLAN.ordinal()) {
            // A switch to a different workload reports the switched flag with the updated status;
            // otherwise earlier results are cleared and viewed is reported, which is the case
            // before any selection.
            if (selectedWorkload != null && hasPlanChanged()) {
                resultBundle.putBoolean(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_ACADEMIC_PLAN_SWITCHED.name(), true);
                addLayerResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_ACADEMIC_PLAN_UPDATED.ordinal(), resultBundle);
            } else {
                clearLayerResult();
                addLayerResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_ACADEMIC_PLAN_VIEWED.ordinal(), resultBundle);
            }
        }
    }

    private boolean hasPlanChanged() {
        // originalWorkload must be non-null here; plans that differ only in the customized flag
        // also count as changed, for example id A uncustomized versus id A customized.
        return !StringUtil.equals(originalWorkload.getId(), selectedWorkload.getId()) ||
                originalWorkload.isCustomized() != selectedWorkload.isCustomized();
    }

    private synchronized void buildTimelines(ProgramBaseBean programBaseBean, boolean isPlanSwitched) {
        // The list is cleared first, so a null program leaves no options at all.
        workloads.clear();
        if (programBaseBean == null) {
            Logr.debug(getClass().getCanonicalName(), "programBaseBean is null");
            return;
        }
        // Both the options list and the selected option are dereferenced below, so neither may be
        // null.
        ArrayList<TimelineBean> timelineOptions = programBaseBean.getTimelineOptions();
        TimelineBean currentPlan = programBaseBean.getSelectedTimelineOption();
        boolean isFixPace = programBaseBean.isFixedPace();
        // With zero or one option the plan counts as single pace.
        boolean isSinglePace = timelineOptions.size() <= 1;

        // The converter's last argument is true only when the plan is neither fixed pace nor
        // single pace; the same flag is used for the baseline and for every option.
        if (originalWorkload == null && !isPlanSwitched) {
            originalWorkload = AptAcademicPlanTimelineSDKDataUtil.convertAptCourseTimeline(getActivity(),
                    currentPlan, !isFixPace && !isSinglePace);
        }
        for (int i = 0 ; i < timelineOptions.size(); i++) {
            AptWorkloadData workload = AptAcademicPlanTimelineSDKDataUtil.convertAptCourseTimeline(getActivity(),
                    timelineOptions.get(i), !isFixPace && !isSinglePace);
            workloads.add(workload);
            // currentWorkload is only assigned on a match, so when no option matches it keeps its
            // earlier value.
            if (StringUtil.equals(workload.getId(), currentPlan.getId())
                    && workload.isCustomized() == currentPlan.isCustomized()) {
                workload.setIsSelected(true);
                currentWorkload = workload;
            }
        }
    }

    private synchronized void buildPlanItems(AcademicPlanBean bean) {
        if (bean == null) {
            Logr.error("invalid response");
            return;
        }
        // Rows are rebuilt from scratch on every response.
        items.clear();

        String title = "";
        String subTitle = "";
        int year = -1;
        int enrollStatusType = -1;

        ProgramBean program = bean.getProgram();
        SubProgramBean subProgram = bean.getSubProgram();

        if (program != null) {
            title = program.getName();
            enrollStatusType = program.getEnrollStatus();
        }

        // The sub-program overrides the program: its name and status win, and its parent's name is
        // prefixed, so "Nursing" and "Track A" give "Nursing - Track A".
        if (subProgram != null) {
            title = subProgram.getName();
            enrollStatusType = subProgram.getEnrollStatus();
            if (subProgram.getProgram() != null)
                title = subProgram.getProgram().getName() + " - " + title;
        }

        boolean showCompletedCredits = false;
        boolean showApplicationFee = false;
        boolean showContact = false;

        // For an unenrolled program the title becomes the unenrolled text; waitlist and
        // pre-program keep the name; every other status adds a subtitle built from the enrolment
        // academic year.
        switch (enrollStatus) {
            case UNENROLLED: {
                String unenrolledTitle = getResources().getString(R.string.student_apt_my_plan_title_unenrolled);
                // the program name stays as title while the class enrollment is still active
                if (enrollStatusType != BbAptConstantEnum.BbClassEnrollStatusType.ENROLLED.value()) {
                    title = unenrolledTitle;
                }
                break;
            }
            case WAITLIST:
            case PRE_PROGRAM:
                break;
            default:
                if (bean.getProgram() != null) {
                    if (bean.getProgram().getEnrolTerm() != null)
                        year = bean.getProgram().getEnrolTerm().getAcademicYear();
                } else if (bean.getSubProgram() != null) {
                    if (bean.getSubProgram().getEnrolTerm() != null)
                        year = bean.getSubProgram().getEnrolTerm().getAcademicYear();
                }
                if (year > 0) {
                    // The year before and the year itself fill the subtitle, so academic year 2024
                    // passes 2023 and 2024.
                    subTitle = getResources().getString(R.string.student_apt_my_plan_page_sub_title, year-1, year);
                }
                break;
        }

        // The title row is always first; the adapter reads the page title from items.get(0).
        AptAcademicPlanDataTitleMessage titleMessageData = new AptAcademicPlanDataTitleMessage(title, subTitle);
        items.add(titleMessageData);

        AptAcademicPlanDataEnrollMessageTop enrollMessageTop = new AptAcademicPlanDataEnrollMessageTop();
        enrollMessageTop.setEnrollStatusType(enrollStatus);
        // The top alert is added for unenrolled, waitlist and pre-program, and a progress row for
        // enrolled; these cases also decide which footer messages appear.
        switch (enrollStatus) {
            case UNENROLLED:
                enrollMessageTop.setAlertTitle(getString(R.string.student_apt_my_plan_not_enrolled_alert));
                enrollMessageTop.setDescription(getString(R.string.student_apt_my_plan_not_enrolled_desc));
                items.add(enrollMessageTop);
                break;
            case WAITLIST:
                enrollMessageTop.setAlertTitle(getString(R.string.student_apt_my_plan_waitlist_alert));
                enrollMessageTop.setDescription(getString(R.string.student_apt_my_plan_pre_program_or_waitlist_alert_subtext));
                items.add(enrollMessageTop);
                showCompletedCredits = true;
                showApplicationFee = true;
                showContact = true;
                break;
            case PRE_PROGRAM:
                enrollMessageTop.setAlertTitle(getString(R.string.student_apt_my_plan_pre_program_alert));
                enrollMessageTop.setDescription(getString(R.string.student_apt_my_plan_pre_program_or_waitlist_alert_subtext));
                items.add(enrollMessageTop);
                showCompletedCredits = true;
                showApplicationFee = true;
                showContact = true;
                break;
            case ENROLLED:
                AptAcademicPlanDataProgramProgress progressData = new AptAcademicPlanDataProgramProgress();
                ProgramBaseBean programBaseBean = bean.getProgram();
                if (programBaseBean == null) {
                    programBaseBean = bean.getSubProgram();
                }
                if (programBaseBean != null) {
                    progressData.setCompleteCredits(programBaseBean.getCompletedCredits());
                    progressData.setCumulativeGPA(programBaseBean.getCumulativeGPA());
                    progressData.setProgramGPA(programBaseBean.getCurrentAvgPoints());
                    progressData.setTotalCredits(programBaseBean.getTotalCredits());
                    items.add(progressData);
                }
                showCompletedCredits = true;
                showContact = true;
                break;
        }

        // The workload row appears only for pre-program and enrolled plans, and only when options
        // exist and one matched.
        switch (enrollStatus) {
            case PRE_PROGRAM:
            case ENROLLED:
                if (CollectionUtil.isNotEmpty(workloads) && currentWorkload != null) {
                    AptAcademicPlanDataItemWorkload workloadItem = new AptAcademicPlanDataItemWorkload();
                    workloadItem.setWorkloadData(currentWorkload);
                    items.add(workloadItem);
                }
                break;
        }

        AcademicPlanSectionBean academicPlanTransferSectionBean = bean.getAcademicPlanTransferSection();
        List<AcademicPlanSectionBean> academicPlanSectionBeanList = bean.getAcademicPlanSections();

        // Enrolled plans always reach this with showCompletedCredits true, which adds the
        // estimated graduation term message, or empty text when there is no term.
        switch (enrollStatus) {
            case ENROLLED:
                if (showCompletedCredits) {
                    AptAcademicPlanDataPlanMessage endMessageTop = new AptAcademicPlanDataPlanMessage(AptAcademicPlanDataPlanMessage.MessageType.CONTENT_TOP);
                    String estGradTerm = "";
                    if (bean.getProgram() != null)
                        estGradTerm = bean.getProgram().getEstGradTerm() == null ? "" : bean.getProgram().getEstGradTerm().getName();
                    else if (bean.getSubProgram() != null)
                        estGradTerm = bean.getSubProgram().getEstGradTerm() == null ? "" : bean.getSubProgram().getEstGradTerm().getName();
                    endMessageTop.setMessageText(estGradTerm);
                    items.add(endMessageTop);
                    break;
                }
        }

        //=== mark transfers and current
        int startTransfer = items.size();

        // isPlanEmpty means there is neither a transfer section nor any term section; a transfer
        // section is only shown when it has courses.
        boolean isPlanEmpty = academicPlanTransferSectionBean == null && !CollectionUtil.isNotEmpty(academicPlanSectionBeanList);
        boolean isTransferEmpty = academicPlanTransferSectionBean == null || !CollectionUtil.isNotEmpty(academicPlanTransferSectionBean.getCourses());

        if (!isPlanEmpty) {
            if (!isTransferEmpty)
                addSectionItems(items, academicPlanTransferSectionBean, true);

            if (CollectionUtil.isNotEmpty(academicPlanSectionBeanList)) {
                for (AcademicPlanSectionBean sectionBean : academicPlanSectionBeanList) {
                    addSectionItems(items, sectionBean, false);
                }
            }
        }

        // Only waitlist and pre-program plans add the application fee message, which still belongs
        // to the marked block.
        if (showApplicationFee) {
            AptAcademicPlanDataPlanMessage applicationFeeMessageBottom = new AptAcademicPlanDataPlanMessage(AptAcademicPlanDataPlanMessage.MessageType.CONTENT_BOTTOM);
            items.add(applicationFeeMessageBottom);
        }

        int endTransfer = items.size();

        // The first row of the block is flagged first, and rows are flagged foot walking backward
        // until a header, certificate or message row is reached and flagged; for rows header,
        // course, course at 5 to 7, indexes 7 and 6 are flagged and index 5 is not, since the loop
        // stops above startTransfer.
        if (endTransfer > startTransfer) {
            items.get(startTransfer).setIsFirstItem(true);
            for (int i = endTransfer - 1; i > startTransfer; i--) {
                AptAcademicPlanDataBase data = items.get(i);
                data.setIsFootItem(true);
                if (data instanceof AptAcademicPlanDataContent || data instanceof AptAcademicPlanDataCertificate || data instanceof AptAcademicPlanDataPlanMessage)
                    break;
            }
        }

        // The contact footer comes after the marked block, so it never gets the first or foot
        // flag.
        if (showContact) {
            AptAcademicPlanDataPlanMessage contactMessageBottom = new AptAcademicPlanDataPlanMessage(AptAcademicPlanDataPlanMessage.MessageType.LIST_FOOTER);
            items.add(contactMessageBottom);
        }
    }

    private void addSectionItems(List<AptAcademicPlanDataBase> itemList, AcademicPlanSectionBean sectionBean, boolean isTransfer) {
        // Each section starts with a header row marked as the first row of its group.
        AptAcademicPlanDataContent contentTitle = new AptAcademicPlanDataContent();
        ProgramEnrolmentBean term = sectionBean.getTerm();
        // Without a term the header gets an empty id and keeps its default state and name.
        contentTitle.setId(term ==null ? "" : term.getId());
        contentTitle.setTotalCredits(sectionBean.getTotalCredits());
        contentTitle.setIsCurrentFirstItem(true);
        if (term != null) {
            contentTitle.setState(AptAcademicPlanDataContent.AptAcademicPlanProgressState.fromStatus(term.getStatus()));
            contentTitle.setEnrollStartDate(term.getEnrolStartDate());
            contentTitle.setEnrollmentName(term.getName());
        }

        // A transfer section always shows as completed under the transfer title, whatever its term
        // says.
        if (isTransfer) {
            contentTitle.setTransferSection(true);
            contentTitle.setState(AptAcademicPlanDataContent.AptAcademicPlanProgressState.COMPLETED);
            contentTitle.setEnrollmentName(getResources().getString(R.string.student_apt_my_plan_transfer_title));
        }

        // The two indexes track the current group; both start at the header's position.
        int itemStartIndex = itemList.size();
        int itemEndIndex = itemStartIndex;

        itemList.add(contentTitle);

        // end of the items added for this section, exclusive
        int sectionEnd = itemStartIndex + 1;
        // Course rows carry the section's term id so that a tap can open the course in that term.
        List<AptCourseData> courseList = AptCurriculumSDKDataUtil.convertAptCourseBeanListToAptCourseList(sectionBean.getCourses());
        if (CollectionUtil.isNotEmpty(courseList)) {
            contentTitle.setHasCourse(true);
            int size = courseList.size();
            for (int i = 0; i < size; i++) {
                AptAcademicPlanDataCourse courseData = new AptAcademicPlanDataCourse();
                courseData.setTransferSection(isTransfer);
                courseData.setAptCourseData(applyTransferName(courseList.get(i), isTransfer));
                courseData.setTermId(sectionBean.getTerm()== null ? "" : sectionBean.getTerm().getId());
                itemList.add(courseData);
            }
            // Courses form a group whose start index is the header, so the header is flagged first
            // again and the last course is flagged last.
            itemList.get(itemStartIndex).setIsCurrentFirstItem(true);
            itemEndIndex = itemList.size();
            if (itemEndIndex > itemStartIndex) {
                itemList.get(itemEndIndex - 1).setIsCurrentLastItem(true);
            }
            sectionEnd = itemEndIndex;
        }

        // Certificates form their own group that starts after the courses, or at the header when
        // there were no courses, in which case the header is flagged first again.
        itemStartIndex = itemEndIndex;
        List<CertificateBean> certificateList = sectionBean.getCertificates();
        if (CollectionUtil.isNotEmpty(certificateList)) {
            int size = certificateList.size();
            for (int i= 0; i < size; i++) {
                AptAcademicPlanDataCertificate certificateData = new AptAcademicPlanDataCertificate();
                certificateData.setCertType(certificateList.get(i).getCertType());
                certificateData.setLabel(certificateList.get(i).getLabel());
                itemList.add(certificateData);
            }
            itemList.get(itemStartIndex).setIsCurrentFirstItem(true);
            itemEndIndex = itemList.size();
            if (itemEndIndex > itemStartIndex) {
                itemList.get(itemEndIndex - 1).setIsCurrentLastItem(true);
            }
            sectionEnd = itemEndIndex;
        }

        // This holds only when the section had neither courses nor certificates, so a header alone
        // at index 4 gives sectionEnd 5, greater than 4, and the header is flagged last too.
        if (sectionEnd > itemEndIndex) {
            itemList.get(sectionEnd-1).setIsCurrentLastItem(true);
        }
    }

    private AptCourseData applyTransferName(AptCourseData course, boolean isTransfer) {
        // A transfer course without a name gets placeholder name and abbreviation text; the passed
        // object itself is changed and returned.
        if (isTransfer) {
            Resources resources = getResources();
            if (StringUtil.isEmpty(course.getName())) {
                course.setName(resources.getString(R.string.student_apt_my_plan_non_required_transfer_modal_title));
                course.setAbbreviation(resources.getString(R.string.student_apt_my_plan_transfer_icon_abbreviation));
            }
        }
        return course;
    }



    @Override
    public void onLoadingFinish(boolean toShow) {
        // A finished load with content fades the pager in only after a workload switch and does
        // not call the base method; otherwise the base handles it.
        if (toShow) {
            if (!firstLoad) {
                animateTransition(true);
            }
        } else {
            super.onLoadingFinish(toShow);
        }
    }

    @Override
    protected void onFragmentResultDelegate(int requestCode, int resultCode, Bundle result) {
        // Any selector result fades the outline back out, whether a workload was picked or not.
        if (requestCode == FeatureFactoryStudentBase.FeatureRequestCode.APT_SELECT_WORKLOAD.ordinal()) {
            if (outlineAnimationView != null) {
                outlineAnimationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
            }
            if (resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_WORKLOAD_SELECTED.ordinal()) {
                selectedWorkload = result.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_SELECTED_WORKLOAD.name());
                // The switch starts 200 ms later from the posted runnable, and while one is queued
                // further results are ignored.
                if (selectedWorkload != null && selectRunnable == null) {
                    selectRunnable = new WorkloadSelectRunnable(this);
                    mBbViewPager.postDelayed(selectRunnable, 200);
                }
            }
        }
        // The base class sees every result, including the selector's.
        super.onFragmentResultDelegate(requestCode, resultCode, result);
    }

    private void showTermLimitDialog(int type, int termLimit) {
        String message = "";
        // Type 1 picks the get-plan text and type 2 the switch text; any other type shows the
        // dialog with an empty message.
        switch (type) {
            case 1:
                message = getString(R.string.student_apt_my_plan_get_academic_plan_term_limit_text, AptTextDisplayUtil.handleTextDisplay(termLimit));
                break;
            case 2:
                message = getString(R.string.student_apt_my_plan_switch_academic_plan_term_limit_text, AptTextDisplayUtil.handleTextDisplay(termLimit));
                break;
        }
        termLimitDialog.showDialog(message);
    }

    @Override
    public boolean onBackKey() {
        // An open term limit dialog consumes the back key before the layer can close.
        if (termLimitDialog.onBackKey())
            return true;
        return super.onBackKey();
    }

    @Override
    public void onDestroy() {
        // The same handler instances added in onCreate are removed, so that no more responses
        // reach this fragment.
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_MY_ACADEMIC_PLAN, planHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_MY_ACADEMIC_PLAN, planHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.SWITCH_MY_ACADEMIC_PLAN, switchHandler);
        super.onDestroy();
    }

    @Override
    public void onPlanDataCourseClick(AptAcademicPlanDataCourse data) {
        boolean isEditable = true;
        AptCourseData currentCourse = data.getAptCourseData();
        boolean isTransfer = currentCourse.isTransferred();
        // For a transferred course applied to the program, the equivalent course is opened
        // instead, flagged as applied and transferred, and given an equivalent that holds only the
        // transfer name; this changes the equivalent object held by the row.
        if (isTransfer && currentCourse.isApplyToProgram() && currentCourse.getCourseEquivalent() != null) {
            String transferName = currentCourse.getName();
            currentCourse = currentCourse.getCourseEquivalent();
            currentCourse.setApplyToProgram(true);
            currentCourse.setIsTransferred(true);
            AptCourseData courseData = new AptCourseData();
            courseData.setName(transferName);
            currentCourse.setCourseEquivalent(courseData);
        }
        LayerFragment layerFragment = FeatureFactoryStudentBase.getStudentInstance().getCourseFeature()
                .getCourseOutlineFragment(currentCourse, programId, data.getTermId(), isModalLayer(), isTransfer ? false : isEditable);
        LayerConductor.getInstance().addLayer(layerFragment);
    }

    @Override
    public void onPlanDataContentClick(AptAcademicPlanDataContent data) {
        // In check-plan mode, tapping a section header returns its term id with the updated status
        // and closes this layer; otherwise the tap does nothing.
        if (getRequestCode() == FeatureFactoryStudentBase.FeatureRequestCode.APT_CHECK_ACADEMIC_PLAN.ordinal()) {
            resultBundle.putString(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_TERM_TO_SWITCH_ID.name(), data.getTermId());
            finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_ACADEMIC_PLAN_UPDATED.ordinal(), resultBundle);
        }
    }

    @Override
    public void onPlanDataItemWorkloadClick(AptAcademicPlanWorkloadView data) {
        // The row's outline view is remembered for the fade-out in onFragmentResultDelegate;
        // repeated taps within 200 ms restart the delay, so only the last one runs.
        outlineAnimationView = (BbCustomAnimationViewCircleFade) data.findViewById(R.id.outline_root_animation_view);
        outlineAnimationView.removeCallbacks(workloadClickRunnable);
        outlineAnimationView.postDelayed(workloadClickRunnable, 200);
    }

    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        // Only the end of a fade-in opens the selector, with the current options; the end of a
        // fade-out is ignored.
        if (animationType == BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN) {
            AptWorkloadSelectFragment.startSelectWorkload(workloads);
        }
    }

    /**
     * Pager adapter with at most one page, a list fragment built from a copy of the plan rows.
     */
    public static class AptAcademicPlanPagerAdapter extends ViewPagerBaseAdapter {

        final AptAcademicPlanViewPagerFragmentWithLoading fragment;
        private FragmentManager fragmentManager;
        private List<AptAcademicPlanDataBase> items;

        public AptAcademicPlanPagerAdapter(AptAcademicPlanViewPagerFragmentWithLoading fragment,
                FragmentManager fragmentManager) {
            super(fragmentManager, fragment);
            this.fragment = fragment;
            this.fragmentManager = fragmentManager;
            items = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // The count is one page when there are rows and none when empty, so an empty plan
            // shows no page.
            return CollectionUtil.isEmpty(items) ? 0 : 1;
        }

        @Override
        public void dataUpdated(Object dataUpdated) {
            // The rows are copied into the adapter's own list; a value that is not a List leaves
            // it empty.
            items.clear();
            if (dataUpdated instanceof List) {
                items.addAll((List) dataUpdated);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild its page on every notify, so new rows always
            // get a fresh list fragment.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItemImpl(int position) {
            // The page title is the first row's text when that row is a title row, and empty
            // otherwise; the adapter's own copy of the rows is passed.
            return AptAcademicPlanListFragment.createAcademicPlanListFragment(
                    (items.get(0) instanceof AptAcademicPlanDataTitleMessage) ? ((AptAcademicPlanDataTitleMessage) items.get(0)).getTitleMessage() : "",
                    items,
                    fragment);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Restored list fragments don't have the layer listener yet, so each one stored under
            // a key starting with "f" is given this adapter's fragment again.
            super.restoreState(state, loader);
            Bundle bundle = (Bundle) state;
            if(fragmentManager != null && state != null) {
                for(String key : ((Bundle) state).keySet()) {
                    if(key.startsWith("f")) {
                        Fragment layerFragment = fragmentManager.getFragment(bundle, key);
                        if(layerFragment != null && layerFragment instanceof AptAcademicPlanListFragment) {
                            ((AptAcademicPlanListFragment)layerFragment).setPagerLayerListener(fragment);
                        }
                    }
                }
            }
        }
    }
}
