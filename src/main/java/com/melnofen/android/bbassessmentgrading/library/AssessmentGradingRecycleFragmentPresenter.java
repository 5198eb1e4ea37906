/*
 * Presenter for the grading page. It wraps the viewer in a null-safe viewer, and every result
 * reaches the fragment on the main thread. loadGrading and submitDraftSubmissionGrade each start a
 * one-off observable on the io scheduler and register it with subscribe. Draft criteria instead
 * flow through one long-lived pipeline on draftCriteriaSubject, built in the constructor and torn
 * down in cancelAllSuspendingTasks.
 */
package com.melnofen.android.bbassessmentgrading.library;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import unnamed.DraftCriteriaLoader;
import unnamed.DraftGradeOnSubscribe;
import unnamed.DraftGradeSubscriber;
import unnamed.GradingFetchOnSubscribe;
import unnamed.GradingFetchSubscriber;
import unnamed.SubmissionRecord;
import unnamed.SubscriberDispatcher;

public class AssessmentGradingRecycleFragmentPresenter extends BbPresenter<AssessmentGradingRecycleFragmentViewer, AssessmentGradingRecycleFragmentDataProvider> {

    /**
     * The fragment increments this for each criteria post and stores the newest record in
     * pendingRequest.
     */
    public int requestCounter = 0;
    public SubmissionRecord pendingRequest;

    public final PublishSubject draftCriteriaSubject = PublishSubject.create();
    private Subscription draftCriteriaSubscription;

    public AssessmentGradingRecycleFragmentPresenter(AssessmentGradingRecycleFragmentViewer viewer, AssessmentGradingRecycleFragmentDataProvider dataProvider) {
        super(new AssessmentGradingRecycleFragmentViewerNullSafe(viewer), dataProvider);

        // The pipeline runs the doOnNext step on the main thread, loads the criteria on io, and
        // delivers the result on main to the dispatcher with code 0. It lives outside subscribe,
        // so it is unsubscribed separately.
        draftCriteriaSubscription = draftCriteriaSubject.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new DraftCriteriaLoader(this))
                .observeOn(Schedulers.io())
                .map(record -> new DraftCriteriaLoader(this).loadDraftCriteria((SubmissionRecord) record))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(0, this));
    }

    public final void submitDraftSubmissionGrade(final String submissionId, final AssessmentGradingStickyData stickyData) {
        // The viewer enters the waiting state (status 3) before the request starts.
        mViewer.showDraftCriteriaLoading(stickyData);

        String courseId = AssessmentGradingDataHelper.getInstance().courseId;
        String contentId = AssessmentGradingDataHelper.getInstance().contentId;
        boolean isOrganization = AssessmentGradingDataHelper.getInstance().isOrganization;
        Grade grade = stickyData.getPostGrade();
        Observable observable = Observable.create(new DraftGradeOnSubscribe(this,
                courseId, contentId, submissionId, isOrganization, grade));

        subscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DraftGradeSubscriber(this, stickyData, submissionId)));
    }

    @Override
    public void cancelAllSuspendingTasks() {
        super.cancelAllSuspendingTasks();
        // After this call, later emissions on draftCriteriaSubject are no longer processed.
        draftCriteriaSubscription.unsubscribe();
    }

    public final void loadGrading(final String userId, final String submissionId, boolean paper, final boolean hasLoadingBar,
                            final boolean notifyAttachResume) {
        String courseId = AssessmentGradingDataHelper.getInstance().courseId;
        String contentId = AssessmentGradingDataHelper.getInstance().contentId;
        boolean organization = AssessmentGradingDataHelper.getInstance().isOrganization;
        // The paper flag goes to both the fetch and its subscriber, and the subscriber also
        // receives the loading-bar and resume flags.
        subscribe(Observable.create(new GradingFetchOnSubscribe(
                this, paper, courseId, contentId, submissionId, userId, organization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GradingFetchSubscriber(this, paper, hasLoadingBar,
                        userId, submissionId, notifyAttachResume)));
    }

}
