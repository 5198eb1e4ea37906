/*
 * Loads an assessment overview for a course column and posts grades for graded submissions,
 * keeping the latest overview in memory for the viewer. Each load builds an
 * AssessmentOverviewFetcher and an AssessmentOverviewSubscriber. The fetch runs on the io
 * scheduler and the result arrives on the main thread, where the subscriber calls
 * updateAssessmentOverview and showAssessmentOverview. Posting follows the same shape with
 * SubmissionsGradePoster. After a post, the move methods shift items from the GRADED group to the
 * POSTED group of the stored overview. mInitParameter must be set before any load or post, because
 * both background tasks read it.
 */
package com.melnofen.android.assessmentoverview.base;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.SubscriberDispatcher;

public class AssessmentOverviewBasePresenter<V extends AssessmentOverviewBaseViewer, D extends AssessmentOverviewDataProvider> extends BbPresenter<V, D> {

    /**
     * Latest fetched overview, null until the first non-null result arrives;
     * updateAssessmentOverview replaces a null group list with an empty one.
     */
    protected AssessmentOverview mAssessmentOverview;
    /**
     * Holds the course ID, column ID and origination flag that the fetcher and poster read when
     * they run on the io thread.
     */
    protected InitParameter mInitParameter;
    /**
     * Post flag given to the viewer by showAssessmentOverview; set through setToPost or
     * checkRestore.
     */
    protected boolean mIsToPost;

    public AssessmentOverviewBasePresenter(V v, D d) {
        super(v, d);
    }

    /**
     * These accessors return the presenter's viewer; the load subscriber uses the Start,
     * Completion and Error ones for loading state and errors.
     */
    public static Viewer viewerForError(AssessmentOverviewBasePresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForStart(AssessmentOverviewBasePresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForCompletion(AssessmentOverviewBasePresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForPostNext(AssessmentOverviewBasePresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForPostError(AssessmentOverviewBasePresenter presenter) {
        return presenter.mViewer;
    }

    public void setInitParameter(InitParameter initParameter) {
        this.mInitParameter = initParameter;
    }

    public InitParameter getInitParameter() {
        return this.mInitParameter;
    }

    public boolean isToPost() {
        return this.mIsToPost;
    }

    public void setToPost(boolean isToPost) {
        this.mIsToPost = isToPost;
    }

    public AssessmentOverview getAssessmentOverview() {
        return this.mAssessmentOverview;
    }

    /**
     * Turns the post control off, then reloads as a foreground, non-refresh fetch that shows
     * loading and pushes the result to the viewer.
     */
    public void checkGradedSubmissionGroup() {
        ((AssessmentOverviewBaseViewer)this.mViewer).togglePost(false);
        loadAssessmentOverview(false, true, true);
    }

    /**
     * Used when restoring state. The parameters and post flag must be set before loading, because
     * the fetcher reads them. The first arg is true, so this fetch is a refresh handled as a
     * background load; with showLoading set, the subscriber then chains a foreground load.
     */
    public void checkRestore(InitParameter initParameter, boolean isToPost, boolean showLoading) {
        this.mInitParameter = initParameter;
        this.mIsToPost = isToPost;
        ((AssessmentOverviewBaseViewer)this.mViewer).updateHeaderTitle(initParameter.getTitle());
        loadAssessmentOverview(true, showLoading, true);
    }

    /**
     * The viewer receives the stored overview and the stored post flag, not the arguments; only
     * togglePost uses the isToPost argument. The subscriber passes those same fields, so the two
     * agree.
     */
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean isToPost) {
        AssessmentOverviewBaseViewer assessmentOverviewBaseViewer = (AssessmentOverviewBaseViewer)this.mViewer;
        assessmentOverviewBaseViewer.showAssessmentOverview(this.mAssessmentOverview, this.mIsToPost);
        ((AssessmentOverviewBaseViewer)this.mViewer).togglePost(isToPost);
    }

    /**
     * isRefresh is passed to both the fetcher's refresh flag and the subscriber's background flag.
     * showLoading shows the loading state and notifyViewer pushes the result to the viewer. The fetch runs on the io
     * scheduler and its result arrives on the main thread.
     */
    public void loadAssessmentOverview(boolean isRefresh, boolean showLoading, boolean notifyViewer) {
        Observable created = Observable.create(new AssessmentOverviewFetcher(this, isRefresh));
        Observable observable = created.subscribeOn(Schedulers.io());
        Observable observable2 = observable.observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable2.subscribe(new AssessmentOverviewSubscriber(this, isRefresh, showLoading, notifyViewer));
        subscribe(subscription);
    }

    /**
     * A null result leaves state unchanged and sends no status notice. Otherwise the viewer gets
     * true only when an earlier overview exists and its status compares unequal with ==. The first
     * load and an unchanged status both give false. A null group list becomes an empty one, so
     * getSubmissionGroup can iterate it.
     */
    @VisibleForTesting
    public void updateAssessmentOverview(AssessmentOverview assessmentOverview, boolean isBackground) {
        if (assessmentOverview != null) {
            if (this.mAssessmentOverview == null || this.mAssessmentOverview.getAssessmentStatus() == assessmentOverview.getAssessmentStatus()) {
                ((AssessmentOverviewBaseViewer)this.mViewer).onAssessmentStatusChanged(false);
            } else {
                ((AssessmentOverviewBaseViewer)this.mViewer).onAssessmentStatusChanged(true);
            }
            this.mAssessmentOverview = assessmentOverview;
            if (this.mAssessmentOverview.getSubmissionGroups() == null) {
                this.mAssessmentOverview.setSubmissionGroups(new ArrayList<>());
            }
        }
    }

    /**
     * Sends the given items' grades in the background; the result goes to a SubscriberDispatcher
     * built with this presenter. Moving the items between groups is done separately by the move
     * methods.
     */
    public void postSubmissionsGrade(List<SubmissionItem> list) {
        Observable created = Observable.create(new SubmissionsGradePoster(this, list));
        Observable observable = created.subscribeOn(Schedulers.io());
        Observable observable2 = observable.observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable2.subscribe(new SubscriberDispatcher(1, this));
        subscribe(subscription);
    }

    /**
     * Empty string rather than null until an overview has loaded.
     */
    public String getContentId() {
        if (this.mAssessmentOverview == null) {
            return "";
        }
        return this.mAssessmentOverview.getContentId();
    }

    /**
     * Returns the first group whose status matches, or null when nothing is loaded or no group
     * matches.
     */
    @VisibleForTesting
    public SubmissionGroup getSubmissionGroup(GradeStatus gradeStatus) {
        if (this.mAssessmentOverview != null) {
            for (SubmissionGroup submissionGroup : this.mAssessmentOverview.getSubmissionGroups()) {
                if (submissionGroup.getGradeStatus() == gradeStatus) {
                    return submissionGroup;
                }
            }
        }
        return null;
    }

    /**
     * Expects a GRADED group with a non-null item list. Creates and appends a POSTED group, and
     * its item list, when either is missing.
     */
    public void moveDataOnPostSuccess(List<SubmissionItem> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            List<SubmissionItem> items = getSubmissionGroup(GradeStatus.GRADED).getItems();
            SubmissionGroup postedSubmissionGroup = getSubmissionGroup(GradeStatus.POSTED);
            if (postedSubmissionGroup == null) {
                postedSubmissionGroup = new SubmissionGroup();
                postedSubmissionGroup.setGradeStatus(GradeStatus.POSTED);
                this.mAssessmentOverview.getSubmissionGroups().add(postedSubmissionGroup);
            }
            List<SubmissionItem> items2 = postedSubmissionGroup.getItems();
            if (items2 == null) {
                items2 = new ArrayList<>();
                postedSubmissionGroup.setItems(items2);
            }
            // Each item leaves the graded list if present and joins the posted list at most once,
            // both checked by equals. Example: graded [a, b, c], posted [], list [b, b] gives
            // graded [a, c], posted [b].
            for (SubmissionItem submissionItem : list) {
                if (items.contains(submissionItem)) {
                    items.remove(submissionItem);
                }
                if (!items2.contains(submissionItem)) {
                    items2.add(submissionItem);
                }
            }
        }
    }

    /**
     * Picks the GRADED items whose submission ID is in the list, in graded-list order, then moves
     * them. A missing or empty GRADED group makes this a no-op. Example: items with IDs 1, 2, 3
     * and list [3, 1, 9] move items 1 and 3; ID 9 matches nothing.
     */
    public void moveDataOnPostSuccessIds(List<String> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            List items = getSubmissionGroup(GradeStatus.GRADED) == null ? null : getSubmissionGroup(GradeStatus.GRADED).getItems();
            if (CollectionUtil.isNotEmpty(items)) {
                ArrayList arrayList = new ArrayList();
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    SubmissionItem submissionItem = (SubmissionItem) it.next();
                    if (list.contains(submissionItem.getSubmissionId())) {
                        arrayList.add(submissionItem);
                    }
                }
                moveDataOnPostSuccess(arrayList);
            }
        }
    }
}
