/*
 * An RxJava Subscriber whose four callbacks each switch on an integer kind and run that kind's
 * logic against a target object fixed at construction. Kinds 0 to 22 have explicit cases, and any
 * other value uses a branch for a WebComponentFragment's file chooser and alert dialog. In each
 * kind the target is cast to one type, such as a presenter, a fragment, a wrapped Subscriber, a
 * LogConfiguration or a message string. Under the Rx contract onStart runs first, then onNext for
 * each item, then one of onError or onCompleted. For several kinds, loading indicators or
 * performance spans are opened in onStart and closed in one of the terminal callbacks.
 */
package unnamed;

import android.net.Uri;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseViewer;
import com.melnofen.android.assessmentoverview.data.GradePostingResult;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentPresenter;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.android.bbcoursecalendar.CourseCalendarHostPresenter;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheetPresenter;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.FilterUpdateEventModel;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.android.bbdebugsetting.DebugSettingComponentFragment;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.presenter.DebugSettingPresenter;
import com.melnofen.android.bbfileview.FileViewPresenter;
import com.melnofen.android.bbfileview.FileViewWebFragmentViewer;
import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.melnofen.android.bblogout.LogoutActivityViewer;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewPresenter;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewer;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragmentPresenter;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.android.coursediscussions.data.DiscussionListModel;
import com.melnofen.android.courseoverview.library.CourseOverviewFragment;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.feedback.activity.FeedbackPresenter;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogFilter;
import com.melnofen.mobile.android.bbfoundation.telemetry.tools.LogConfiguration;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

// One subscriber shared by many callers; the kind selects which callback logic runs on the target.
public final class SubscriberDispatcher extends Subscriber {
    /**
     * Fixed per instance, so every callback of one instance takes the same branch; the caller must
     * pair it with a target of the type that branch casts to, or the first cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Receiver for the kind's logic; also the message text for kind 20, where the no-argument
     * constructor leaves it null.
     */
    public Object target;

    /**
     * General-purpose constructor, e.g. kind 8 with a CourseDiscussionsPresenter or kind 10 with a
     * downstream Subscriber that receives every callback.
     */
    public SubscriberDispatcher(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 19: each emitted LogEvent is offered to this configuration's filter and appender.
     */
    public SubscriberDispatcher(LogConfiguration logConfiguration) {
        super();
        this.kind = 19;
        this.target = logConfiguration;
    }

    /**
     * Kind 20 does nothing on items or completion, and its error branch passes the still-null
     * target as the log message.
     */
    public SubscriberDispatcher() {
        super();
        this.kind = 20;
    }

    private final void onGradingDraftCompleted() {
    }

    private final void onGradePostingCompleted() {
    }

    private final void onUltraCheckCompleted() {
    }

    private final void onRoomAccessCompleted() {
    }

    private final void onCollabSessionsCompleted() {
    }

    private final void onItemClickCompleted() {
    }

    private final void onSettingEditCompleted() {
    }

    private final void onProfileCompleted() {
    }

    private final void onFeedbackCompleted() {
    }

    private final void onRwdJsonCompleted() {
    }

    private final void onGradesCompleted() {
    }

    private final void onCourseCardsCompleted() {
    }

    private final void onLogEventCompleted() {
    }

    private final void onLoginLogCompleted() {
    }

    private final void onLogoutCompleted() {
    }

    private final void onUltraCheckError(Throwable throwable) {
    }

    private final void onCollabSessionsError(Throwable throwable) {
    }

    private final void onGradesError(Throwable throwable) {
    }

    private final void onCourseCardsError(Throwable throwable) {
    }

    private final void onLoginLogNext(Object obj) {
    }

    private final void onGradingDraftStart() {
    }

    private final void onScheduleUpdateStart() {
    }

    private final void onRoomAccessStart() {
    }

    private final void onCollabSessionsStart() {
    }

    private final void onRwdJsonStart() {
    }

    /**
     * Dismisses only when the fragment is attached and its dialog exists and is itself added;
     * dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss raises after state
     * is saved. Shared by the default branch of onCompleted and onError.
     */
    public void dismissWebDialog() {
        WebComponentFragment webComponentFragment = (WebComponentFragment) this.target;
        if (webComponentFragment.isAdded()) {
            if (WebComponentFragment.getAlertDialogOf(webComponentFragment) == null || !WebComponentFragment.getAlertDialogOf(webComponentFragment).isAdded()) {
            } else {
                WebComponentFragment.getAlertDialogOf(webComponentFragment).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onCompleted() {
        // Most kinds do their work in onNext and return here; the rest close a loading state or
        // write a load-end log.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            // Ends loading and records the loading_end mark; this kind's error branch shows a
            // message instead and records no mark.
            case 2:
                ((CalendarEditScheduleBottomSheetPresenter) this.target).mViewer.loadingFinished();
                PerformanceLogUtil.perf("loading_end");
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                // Loading ends and the load-end log is written here and again in onError, so the
                // log closes whichever terminal event arrives.
                CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter) this.target;
                courseDiscussionGroupPresenter.mViewer.loadingFinished();
                CourseDiscussionGroupPresenter.logLoadDiscussionGroupEnd(courseDiscussionGroupPresenter);
                return;
            case 7:
                CourseDiscussionResponseThreadPresenter courseDiscussionResponseThreadPresenter = (CourseDiscussionResponseThreadPresenter) this.target;
                CourseDiscussionResponseThreadPresenter.logLoadEnd(courseDiscussionResponseThreadPresenter);
                return;
            case 8:
                CourseDiscussionsPresenter.logLoadEnd((CourseDiscussionsPresenter) this.target);
                return;
            case 9:
                return;
            // Pure relay: this kind hands all three callbacks to the wrapped Subscriber, with
            // onNext narrowing each item to a List.
            case 10:
                ((Subscriber) this.target).onCompleted();
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            // The file view exits on completion as well as on error; items of this kind are
            // ignored.
            case 14:
                ((FileViewPresenter) this.target).mViewer.exitView();
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                // Clears the loading indicator shown in onStart.
                HelpPresenter.viewerForLoadingFinished((HelpPresenter) this.target).loadingFinished();
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                ((MultiAttachFileViewer) MultiAttachFileViewPresenter.viewerOf((MultiAttachFileViewPresenter) this.target)).loadingFinished();
                return;
            // The default kind only dismisses the web dialog here; chosen files are delivered in
            // onNext.
            default:
                dismissWebDialog();
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Each kind shows the failure to its viewer, logs it, or both; kinds 3, 5, 16 and 18 drop
        // it without logging.
        switch (this.kind) {
            case 0:
                // Also reached from onNext when a submission record carries its own error. With a
                // pending request, its sticky data goes to the viewer and its post-grading
                // criteria are cleared; without one, the viewer gets null sticky data.
                AssessmentGradingRecycleFragmentPresenter assessmentGradingRecycleFragmentPresenter = (AssessmentGradingRecycleFragmentPresenter) this.target;
                if (assessmentGradingRecycleFragmentPresenter.pendingRequest != null) {
                    assessmentGradingRecycleFragmentPresenter.mViewer.showDraftCriteriaFail(assessmentGradingRecycleFragmentPresenter.pendingRequest.stickyData, throwable);
                    assessmentGradingRecycleFragmentPresenter.pendingRequest.stickyData.setPostGradingCriteria(null);
                    return;
                } else {
                    assessmentGradingRecycleFragmentPresenter.mViewer.showDraftCriteriaFail((AssessmentGradingStickyData) null, throwable);
                    return;
                }
            case 1:
                // Closes the single_posting span opened in onStart; the viewer gets the exception
                // only when it is a CommonException, otherwise null.
                com.melnofen.android.assessmentoverview.util.PerformanceLogUtil.end("single_posting");
                AssessmentOverviewBasePresenter assessmentOverviewBasePresenter = (AssessmentOverviewBasePresenter) this.target;
                ((AssessmentOverviewBaseViewer) assessmentOverviewBasePresenter.mViewer).onPostingCallFinished(false, null, throwable instanceof CommonException ? (CommonException) throwable : null);
                return;
            case 2:
                String message;
                CalendarEditScheduleBottomSheetPresenter calendarEditScheduleBottomSheetPresenter = (CalendarEditScheduleBottomSheetPresenter) this.target;
                // A CommonException's own message is shown; any other throwable is replaced by the
                // general error string from app resources.
                if (throwable instanceof CommonException) {
                    message = ((CommonException) throwable).getMessage();
                } else {
                    message = BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                }
                calendarEditScheduleBottomSheetPresenter.mViewer.onErrorReceived(message);
                return;
            case 3:
                return;
            case 4:
                ((CourseCollabSessionsFragmentPresenter) this.target).mViewer.loadingFinished();
                return;
            case 5:
                return;
            case 6:
                CourseDiscussionGroupPresenter courseDiscussionGroupPresenter = (CourseDiscussionGroupPresenter) this.target;
                courseDiscussionGroupPresenter.mViewer.handleError(throwable, true);
                CourseDiscussionGroupPresenter.logLoadDiscussionGroupEnd(courseDiscussionGroupPresenter);
                return;
            case 7:
                // The viewer handles the error, the load-end log is written, and the throwable is
                // then logged under the presenter's tag.
                CourseDiscussionResponseThreadPresenter courseDiscussionResponseThreadPresenter = (CourseDiscussionResponseThreadPresenter) this.target;
                courseDiscussionResponseThreadPresenter.mViewer.handleError(throwable, true);
                CourseDiscussionResponseThreadPresenter.logLoadEnd(courseDiscussionResponseThreadPresenter);
                Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", throwable);
                return;
            case 8:
                Logr.error("bb_course_discussion", "Exception caught", throwable);
                CourseDiscussionsPresenter courseDiscussionsPresenter = (CourseDiscussionsPresenter) this.target;
                courseDiscussionsPresenter.mViewer.handleError(throwable);
                CourseDiscussionsPresenter.logLoadEnd(courseDiscussionsPresenter);
                return;
            case 9:
                Logr.error(throwable.getMessage());
                return;
            case 10:
                ((Subscriber) this.target).onError(throwable);
                return;
            case 11:
                Logr.error(throwable.getMessage());
                return;
            case 12:
                Logr.error("DrawerMoreMenuLayoutPresenter", throwable);
                return;
            case 13:
                // Closes the sending view as failed, passing the exception only when it is a
                // CommonException.
                FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.target;
                feedbackPresenter.mViewer.dismissSendingView(false, throwable instanceof CommonException ? (CommonException) throwable : null);
                return;
            case 14:
                ((FileViewPresenter) this.target).mViewer.exitView();
                Logr.error("com.melnofen.android.bbfileview.FileViewPresenter", "Exception caught", throwable);
                return;
            case 15:
                ((FileViewWebFragmentViewer) FileViewWebPresenter.viewerForRwdError((FileViewWebPresenter) this.target)).loadRWDJsonData((String) null);
                return;
            case 16:
                return;
            case 17:
                HelpPresenter helpPresenter = (HelpPresenter) this.target;
                helpPresenter.getViewer().onLoadError(throwable);
                return;
            case 18:
                return;
            case 19:
                // Reports through LogInstrumentation under the LogManagerImpl tag rather than
                // Logr.
                LogInstrumentation.d("LogManagerImpl", "Unhandled exception: " + throwable.getMessage(), throwable);
                return;
            case 20:
                // The target is cast to String and used as the log message.
                Logr.debug("LoginFragmentPresenter", (String) this.target, throwable);
                return;
            case 21:
                ((LogoutActivityViewer) ((ViewerPresenter) this.target).getViewer()).onError();
                return;
            case 22:
                ((MultiAttachFileViewer) MultiAttachFileViewPresenter.viewerFor((MultiAttachFileViewPresenter) this.target)).showError(throwable.getMessage());
                return;
            default:
                // After closing the dialog, an empty Uri array is delivered, so a registered file
                // chooser callback still gets an answer when picking fails.
                dismissWebDialog();
                WebComponentFragment webComponentFragment = (WebComponentFragment) this.target;
                if (WebComponentFragment.getFileChooserUtilOf(webComponentFragment) != null) {
                    WebComponentFragment.getFileChooserUtilOf(webComponentFragment).deliverResultToCallback(new Uri[0]);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        // The item's runtime type depends on the kind and is cast unchecked, e.g. Boolean for
        // kinds 2, 3, 4 and 13, a String array for 17, a Uri array for the default.
        switch (this.kind) {
            case 0:
                // pendingRequest must be non-null here, since the debug line reads its timestamp
                // before the comparison.
                SubmissionRecord submissionRecord = (SubmissionRecord) obj;
                long stamp = submissionRecord.timestamp;
                AssessmentGradingRecycleFragmentPresenter assessmentGradingRecycleFragmentPresenter = (AssessmentGradingRecycleFragmentPresenter) this.target;
                AssessmentGradingStickyData stickyData = submissionRecord.stickyData;
                Logr.debug("DraftQueue", "Stamps: " + stamp + ", " + assessmentGradingRecycleFragmentPresenter.pendingRequest.timestamp);
                // A record is applied only if its timestamp equals the current pending request's,
                // so results of superseded drafts are dropped; e.g. a record stamped 100 is
                // ignored once pendingRequest carries 105.
                if (submissionRecord.timestamp != assessmentGradingRecycleFragmentPresenter.pendingRequest.timestamp) {
                    return;
                }
                // A record can carry its own error; it goes through onError so it gets the same
                // handling as a stream failure.
                Throwable error = submissionRecord.error;
                if (error != null) {
                    onError(error);
                    return;
                }
                // On success the sticky data takes the submission info, drops its pending criteria
                // and resets its view status to 0 before the viewer is told; the shared flag then
                // records that some submission holds a draft grade.
                stickyData.updateFrom(submissionRecord.submissionInfo);
                stickyData.setPostGradingCriteria(null);
                stickyData.setViewStatus(0);
                assessmentGradingRecycleFragmentPresenter.mViewer.showDraftCriteriaSuccess(stickyData);
                AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft = true;
                return;
            case 1:
                // Success means no failed items. Successful items are moved either way, and a
                // partial failure becomes a GENERAL_ERROR CommonException reported with the items
                // that did post; e.g. 3 successes and 1 failure give isEmpty false, 3 items moved
                // and that exception.
                GradePostingResult gradePostingResult = (GradePostingResult) obj;
                com.melnofen.android.assessmentoverview.util.PerformanceLogUtil.end("single_posting");
                boolean isEmpty = CollectionUtil.isEmpty(gradePostingResult.getFailedItems());
                AssessmentOverviewBasePresenter assessmentOverviewBasePresenter = (AssessmentOverviewBasePresenter) this.target;
                assessmentOverviewBasePresenter.moveDataOnPostSuccess(gradePostingResult.getSuccessItems());
                CommonException postingError;
                if (isEmpty) {
                    postingError = null;
                } else {
                    postingError = new CommonException(CommonErrorCode.GENERAL_ERROR);
                }
                ((AssessmentOverviewBaseViewer) assessmentOverviewBasePresenter.mViewer).onPostingCallFinished(isEmpty, gradePostingResult.getSuccessItems(), postingError);
                return;
            case 2:
                // A true result posts a FilterUpdateEventModel on the default EventBus; false only
                // records the loading_end mark.
                if ((Boolean) obj) {
                    EventBus.getDefault().post(new FilterUpdateEventModel(true, false));
                }
                PerformanceLogUtil.perf("loading_end");
                return;
            case 3:
                ((CourseCalendarHostPresenter) this.target).mViewer.isUltraInstance((Boolean) obj);
                return;
            case 4:
                CourseCollabSessionsFragmentPresenter.onRoomAccessUpdated((CourseCollabSessionsFragmentPresenter) this.target, (Boolean) obj);
                return;
            case 5:
                ((CourseContentPresenter) this.target).onLoadCourseCollabSessionList((CourseCollabLiveSessions) obj);
                return;
            case 6:
                ((CourseDiscussionGroupPresenter) this.target).showLoadedDiscussionGroup((CourseDiscussionGroup) obj);
                return;
            case 7:
                CourseDiscussionThread courseDiscussionThread = (CourseDiscussionThread) obj;
                CourseDiscussionResponseThreadPresenter courseDiscussionResponseThreadPresenter = (CourseDiscussionResponseThreadPresenter) this.target;
                // threadId is filled from the loaded thread only while it is still empty, so an id
                // set earlier is kept.
                if (StringUtil.isEmpty(courseDiscussionResponseThreadPresenter.threadId)) {
                    courseDiscussionResponseThreadPresenter.threadId = courseDiscussionThread.getThreadId();
                }
                // Both flags true show the thread; otherwise a missing forum is reported before a
                // missing thread, so a thread in an unavailable forum gets the forum error.
                if (courseDiscussionThread.isForumAvailable() && courseDiscussionThread.isThreadAvailable()) {
                    courseDiscussionResponseThreadPresenter.handleThreadLoaded(courseDiscussionThread, false);
                    return;
                } else if (!courseDiscussionThread.isForumAvailable()) {
                    courseDiscussionResponseThreadPresenter.mViewer.handleError(new CommonException(CommonError.DISCUSSION_FORUM_UNAVAILABLE), true);
                    return;
                } else if (courseDiscussionThread.isThreadAvailable()) {
                    return;
                } else {
                    courseDiscussionResponseThreadPresenter.mViewer.handleError(new CommonException(CommonError.DISCUSSION_THREAD_UNAVAILABLE), true);
                    return;
                }
            case 8:
                CourseDiscussionsPresenter.onDiscussionListLoaded((CourseDiscussionsPresenter) this.target, (DiscussionListModel) obj);
                return;
            case 9:
                CourseOverviewBaseItemData courseOverviewBaseItemData = (CourseOverviewBaseItemData) obj;
                LogInstrumentation.d("Navigation", "dispatchItemClickEvent()");
                ((CourseOverviewFragment) this.target).getPresenter().dispatchItemClickEvent(courseOverviewBaseItemData);
                return;
            case 10:
                ((Subscriber) this.target).onNext((List) obj);
                return;
            case 11:
                SettingItem settingItem = (SettingItem) obj;
                ((DebugSettingPresenter) DebugSettingComponentFragment.presenterOf((DebugSettingComponentFragment) this.target)).saveEditedSingleSelectorItem(settingItem);
                ((DebugSettingPresenter) DebugSettingComponentFragment.presenterFor((DebugSettingComponentFragment) this.target)).showContent();
                return;
            case 12:
                MenuProfile menuProfile = (MenuProfile) obj;
                DrawerMoreMenuLayoutPresenter drawerMoreMenuLayoutPresenter = (DrawerMoreMenuLayoutPresenter) this.target;
                // The profile is stored on the presenter before the avatar is redrawn from its
                // initial and avatar URL.
                drawerMoreMenuLayoutPresenter.profile = menuProfile;
                drawerMoreMenuLayoutPresenter.getViewer().showNewAvatar(menuProfile.getInitial(), menuProfile.getAvatarUrl());
                return;
            case 13:
                FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.target;
                feedbackPresenter.mViewer.dismissSendingView(((Boolean) obj).booleanValue(), null);
                return;
            case 14:
                Void ignored = (Void) obj;
                return;
            case 15:
                ((FileViewWebFragmentViewer) FileViewWebPresenter.viewerForRwdData((FileViewWebPresenter) this.target)).loadRWDJsonData((String) obj);
                return;
            case 16:
                // A null or empty list leaves the grades view unchanged; only a non-empty list is
                // loaded.
                List list = (List) obj;
                if (list != null) {
                    if (!CollectionUtil.isEmpty(list)) {
                        ((GradesFragmentPresenter) this.target).mViewer.loadIndividualGrades(list);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                // The array must hold at least two entries: index 0 becomes primaryUrl and index 1
                // secondaryUrl before the viewer is told they are loaded.
                String[] urls = (String[]) obj;
                HelpPresenter helpPresenter = (HelpPresenter) this.target;
                helpPresenter.primaryUrl = urls[0];
                helpPresenter.secondaryUrl = urls[1];
                helpPresenter.getViewer().onUrlLoaded();
                return;
            case 18:
                Response response = (Response) obj;
                InstGradesViewPagerPresenter instGradesViewPagerPresenter = (InstGradesViewPagerPresenter) this.target;
                // A null response or empty result leaves the course cards as they are; otherwise
                // cards are updated for whatever selectedTermId holds when the response arrives.
                if (response != null) {
                    List result = (List) response.getResult();
                    if (CollectionUtil.isNotEmpty(result)) {
                        instGradesViewPagerPresenter.mViewer.updateCourseCardOfTerm(instGradesViewPagerPresenter.selectedTermId, result, true);
                        return;
                    }
                    return;
                }
                return;
            case 19:
                LogEvent logEvent = (LogEvent) obj;
                LogConfiguration logConfiguration = (LogConfiguration) this.target;
                LogFilter filter = logConfiguration.getFilter();
                // With no filter every event is appended; with a filter, only events it accepts
                // reach the appender.
                if (filter == null || filter.accept(logEvent)) {
                    logConfiguration.getAppender().append(logEvent);
                    return;
                }
                return;
            case 20:
                return;
            case 21:
                String logoutMessage = (String) obj;
                ((LogoutActivityViewer) ((ViewerPresenter) this.target).getViewer()).onLogout();
                return;
            case 22:
                FileModel fileModel = (FileModel) obj;
                ((MultiAttachFileViewer) MultiAttachFileViewPresenter.viewerFrom((MultiAttachFileViewPresenter) this.target)).toWebView(fileModel.getFileTitle(), fileModel.getRemotePath());
                return;
            default:
                // Chosen URIs reach the file chooser callback only when one is registered;
                // otherwise the result is discarded.
                Uri[] uris = (Uri[]) obj;
                WebComponentFragment webComponentFragment = (WebComponentFragment) this.target;
                if (WebComponentFragment.getFileChooserUtilOf(webComponentFragment) != null) {
                    WebComponentFragment.getFileChooserUtilOf(webComponentFragment).deliverResultToCallback(uris);
                    return;
                }
                return;
        }
    }

    @Override
    public void onStart() {
        // Kinds 0, 2, 4, 5 and 15 return without the base onStart; 1 runs it and then opens a
        // span; 17 and 22 show loading instead of calling it; every other kind only runs it.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                super.onStart();
                // Opens the single_posting span that this kind's onNext or onError ends.
                com.melnofen.android.assessmentoverview.util.PerformanceLogUtil.start("single_posting");
                return;
            case 2:
                return;
            case 3:
                super.onStart();
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                super.onStart();
                return;
            case 7:
                super.onStart();
                return;
            case 8:
                super.onStart();
                return;
            case 9:
                super.onStart();
                return;
            case 10:
                super.onStart();
                return;
            case 11:
                super.onStart();
                return;
            case 12:
                super.onStart();
                return;
            case 13:
                super.onStart();
                return;
            case 14:
                super.onStart();
                return;
            case 15:
                return;
            case 16:
                super.onStart();
                return;
            case 17:
                // Shows loading without the base call; onCompleted clears it, while on error
                // onLoadError receives the throwable.
                HelpPresenter.viewerForLoading((HelpPresenter) this.target).showLoading();
                return;
            case 18:
                super.onStart();
                return;
            case 19:
                super.onStart();
                return;
            case 20:
                super.onStart();
                return;
            case 21:
                super.onStart();
                return;
            case 22:
                ((MultiAttachFileViewPresenter) this.target).mViewer.showLoading();
                return;
            default:
                super.onStart();
                return;
        }
    }
}
