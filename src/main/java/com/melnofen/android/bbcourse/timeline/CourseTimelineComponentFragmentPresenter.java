/*
 * Drives the course timeline screen by holding its state (the term being edited, the IDs of
 * changed courses, saved positions, dialog and visibility flags) and turning each user action into
 * an RxJava pipeline. Work runs on the io scheduler, and results reach a subscriber object on the
 * Android main thread; each subscriber is handed this presenter so it can read and update that
 * state. init must run first, because it copies restored state and then either restores the
 * timeline or starts the first-run dialog check. Edit mode is entered through checkSwitchMode, and
 * the changed IDs collected while editing become the card list sent by changeCourseVisibility.
 */
package com.melnofen.android.bbcourse.timeline;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.event.FtueDialogEvent;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineErrorCode;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineException;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.timeline.data.TimelinePreferences;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseAvailabilitySubscriber;
import unnamed.CourseFavoriteSubscribe;
import unnamed.CourseTimelineHolder;
import unnamed.CourseVisibilityOnSubscribe;
import unnamed.TermsLoadSubscriber;
import unnamed.TermsLoadSubscription;
import unnamed.TimelineFtueSubscriber;
import unnamed.TimelineOptionOnSubscribe;
import unnamed.TimelineSubPresenter;
import unnamed.TimelineTextUpdateSubscriber;
import unnamed.TimelineUpdateSubscriber;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CourseTimelineComponentFragmentPresenter extends BbPresenter<CourseTimelineComponentFragmentViewer, CourseTimelineDataProvider> {

    /**
     * Static, so one counter is shared by every presenter instance, and AtomicLong lets it be read
     * and changed from any thread.
     */
    public static final AtomicLong idCounter = new AtomicLong();
    public boolean organization;
    public TimelinePreferences timelinePreferences;
    /**
     * Non-null means the screen is in edit mode for this term; checkSwitchMode, checkBackEvent and
     * getEditedCourseCardList all branch on it.
     */
    public Term targetTerm;
    /**
     * After a restore, restoreEditState matches this ID against the loaded terms to find
     * targetTerm again.
     */
    public String editTermId;
    public String previouslyUpdatedKeyword;
    /**
     * Holds course ID strings; getEditedCourseCardList flips the hidden flag of every card in the
     * target term whose ID appears here.
     */
    public ArrayList changedCourseIdxList = new ArrayList();
    public boolean restore;
    public int termsSavedPos;
    public int filterSavedPos;
    /**
     * Once true, checkToShowFtueDialog never shows the dialog again for this presenter.
     */
    public boolean ftueDialogShowed = false;
    public int lastHeadViewVisibility;
    public int lastViewPagerVisibility;
    /**
     * Set when hideEditPage throws inside checkSwitchMode, so that checkResume can repeat the hide
     * later.
     */
    public boolean pendingEditPageHide;
    public int termsDefaultPos;
    /**
     * Default term position used by the one-argument getTermsObservable.
     */
    public int termFilterPos;
    /**
     * Compared with FtueDialogEvent.getId() so that the dialog only reacts to events carrying this
     * ID.
     */
    public long eventFilterId;
    public int courseSortPos;
    public boolean notVisibleToUser;
    /** Set by the fragment when it creates the presenter: 0, 0 and -1 (no term picked yet). */
    public int currentMode;
    public int prevPosition;
    public int selectedPosition;

    /**
     * The casts throw ClassCastException if the viewer or data provider is not of the timeline
     * types.
     */
    public CourseTimelineComponentFragmentPresenter(Viewer viewer, DataProvider dataProvider) {
        super((CourseTimelineComponentFragmentViewer) viewer, (CourseTimelineDataProvider) dataProvider);
    }

    @VisibleForTesting
    public Observable<List<? extends Term>> getTermsObservable(boolean forceRefresh) {
        return getTermsObservable(forceRefresh, termFilterPos);
    }

    /**
     * Changed IDs are appended, not replaced, so a second call adds to the first call's IDs; a
     * null or empty list adds nothing.
     */
    public void init(final boolean restore, final String editTermId, final int termsSavedPos, final ArrayList<String> changedCourseIdxList, final int lastHeadViewVisibility, final int lastViewPagerVisibility) {
        this.restore = restore;
        this.editTermId = editTermId;
        this.termsSavedPos = termsSavedPos;
        if (CollectionUtil.isNotEmpty(changedCourseIdxList)) {
            this.changedCourseIdxList.addAll(changedCourseIdxList);
        }
        this.lastHeadViewVisibility = lastHeadViewVisibility;
        this.lastViewPagerVisibility = lastViewPagerVisibility;
        // The restore path skips the first-run dialog check and reloads terms without forcing a
        // refresh, through checkRestore(true).
        if (restore) {
            checkRestore(restore);
            return;
        }

        // The first-run check runs on the io scheduler, and its Boolean result is handled on the
        // main thread.
        Observable<Boolean> ftueDialogObservable = Observable.create(new TimelineFtueSubscriber(this));
        subscribe(ftueDialogObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimelineUpdateSubscriber(this, 1)));
    }

    public void checkResume() {
        // Repeats the edit page hide that failed earlier in checkSwitchMode, then clears the flag
        // so the hide runs at most once.
        if (pendingEditPageHide) {
            mViewer.hideEditPage();
            pendingEditPageHide = false;
        }
        getDataProvider().updateUnifiedConfigRole();
    }

    public void changeCourseVisibility(List<CourseCard> editingTargetList) {
        Logr.debug("bb_course_timeline", "Change course visibility.");
        subscribe(Observable.create(new CourseVisibilityOnSubscribe(this, editingTargetList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimelineUpdateSubscriber(this, 3)));
    }

    @VisibleForTesting
    public Object updateCourseVisibility(String termId, List<CourseCard> editingTargetList) throws CourseTimelineException, CommonException {
        // The organization flag is passed along, so the same call serves both the course and
        // organization timelines.
        getDataProvider().updateCourseVisibility(termId, editingTargetList, organization);
        // The returned Object carries no data; the update's only outcome is success or a thrown
        // exception.
        return new Object();
    }

    /**
     * termId goes only to the result subscriber, not to CourseAvailabilitySubscriber.
     */
    public void changeCourseAvailability(String termId, CourseCard card, int position, boolean available) {
        subscribe(Observable.create(new CourseAvailabilitySubscriber(this, card, position, available))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimelineTextUpdateSubscriber(this, termId, 1)));
    }

    public void updateCourseFilterOption(String filterOption) {
        // Uses the same pipeline as the term filter and keyword updates, which differ only in the
        // integer given to TimelineOptionOnSubscribe (1 here, 0 for the term filter, 2 for the
        // keyword) and in the subscriber that receives the result.
        subscribe(Observable.create(new TimelineOptionOnSubscribe(this, filterOption, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimelineUpdateSubscriber(this, 5)));
    }

    public void updateTermFilterOption(String termFilterOption) {
        subscribe(Observable.create(new TimelineOptionOnSubscribe(this, termFilterOption, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimelineUpdateSubscriber(this, 0)));
    }

    public void updateSearchKeyword(final String keyword) {
        subscribe(Observable.create(new TimelineOptionOnSubscribe(this, keyword, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimelineTextUpdateSubscriber(this, keyword, 0)));
    }

    public void updateCourseFavorite(HashMap<String, Boolean> hashMap) {
        // An empty map starts no work at all.
        if (hashMap.size() > 0) {
            subscribe(Observable.create(new CourseFavoriteSubscribe(this, hashMap))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimelineUpdateSubscriber(this, 4)));
        }
    }

    public void forceRefreshTimeLineOnVisibilityChange() {
        // The terms are not force-refreshed here, and getTermsObservable already subscribes on io,
        // so only observeOn is added.
        subscribe(getTermsObservable(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimelineSubPresenter(this, 1)));
    }

    public void ftueDialogPositiveButtonClick() {
        ftueDialogShowed = true;
        mViewer.dismissFtueDialog();
    }

    public void checkSwitchMode(@Nullable Term term) {
        // Identity comparison: passing the term already being edited, or null when not editing,
        // changes nothing.
        if (targetTerm == term) {
            return;
        }
        targetTerm = term;
        if (null != term) {
            // The update button starts disabled when entering edit mode; checkItemSelected enables
            // it once the list of changed courses is non-empty.
            mViewer.disableUpdateButton();
            mViewer.showEditPage(term);
            mViewer.showBottomView();
        } else {
            // If hideEditPage throws, the hide is deferred to checkResume, and the bottom view is
            // still hidden below.
            try {
                mViewer.hideEditPage();
            } catch (Exception e) {
                pendingEditPageHide = true;
            }
            mViewer.hideBottomView();
        }

    }

    /**
     * Replaces the stored changed IDs with the given list and enables the update button only when
     * that list is non-empty.
     */
    public void checkItemSelected(List<String> changedCourseIdxList) {
        ArrayList courseIdxSet = this.changedCourseIdxList;
        if (CollectionUtil.isEmpty(changedCourseIdxList)) {
            this.mViewer.disableUpdateButton();
        } else {
            this.mViewer.enableUpdateButton();
        }
        courseIdxSet.clear();
        courseIdxSet.addAll(changedCourseIdxList);
    }

    /**
     * Unlike checkItemSelected, this appends to the stored IDs without clearing them first.
     */
    public void restoreItemSelected(List<String> changedCourseIdxSet) {
        if (CollectionUtil.isEmpty(changedCourseIdxSet)) {
            this.mViewer.disableUpdateButton();
        } else {
            this.mViewer.enableUpdateButton();
        }
        this.changedCourseIdxList.addAll(changedCourseIdxSet);
    }

    /**
     * Returns true when the back press was used to leave edit mode, and false when there was no
     * edit mode to leave.
     */
    public boolean checkBackEvent() {
        if (null != targetTerm) {
            checkSwitchMode(null);
            return true;
        }
        return false;
    }

    public void checkRestore(boolean restore) {
        if (restore) {
            this.restore = true;
            restoreCourseTimeline();
        } else {
            // The fresh-load path marks the start of loading in telemetry, hides the bottom view
            // without animation and loads with a forced refresh.
            TelemetryKit.getInstance().getLogManager()
                    .getLogger("course_timeline").perf("loading_start", null);
            this.mViewer.hideBottomViewImmediately();
            loadCourseTimeline();
        }
    }

    public void onReviewPromptComplete() {
        try {
            // Any failure, CommonException or otherwise, is shown through handleError.
            this.getDataProvider().notifyReviewPromptCompleted();
        } catch (CommonException e) {
            handleError(e);
        } catch (Exception e) {
            handleError(e);
        }

    }

    @VisibleForTesting
    public void restoreCourseTimeline() {
        Logr.debug("bb_course_timeline", "Load data from data manager.");
        subscribe(getTermsObservable(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimelineUpdateSubscriber(this, 2)));
    }

    /**
     * Restores the edit page for the term being edited, or hides the bottom view when nothing was in edit mode.
     */
    public static void restoreEditState(CourseTimelineComponentFragmentPresenter presenter, List terms) {
        if (CollectionUtil.isEmpty(terms)) {
            return;
        }
        // When several terms share the ID, the last one wins; when none match, targetTerm keeps
        // its previous value and that value is passed to restoreEditPage.
        if (!StringUtil.isEmpty(presenter.editTermId)) {
            for (Term term : (List<Term>) terms) {
                if (StringUtil.equals(presenter.editTermId, term.getTermId())) {
                    presenter.targetTerm = term;
                }
            }
            presenter.mViewer.showBottomViewImmediately();
            // The update button reflects whether any changed IDs survived the restore.
            if (CollectionUtil.isNotEmpty(presenter.changedCourseIdxList)) {
                presenter.mViewer.enableUpdateButton();
            } else {
                presenter.mViewer.disableUpdateButton();
            }
            presenter.mViewer.hideHeadViewViewPagerVisibilityState();
            presenter.mViewer.restoreEditPage(presenter.targetTerm);
            return;
        }
        presenter.mViewer.hideBottomViewImmediately();
    }

    public void loadCourseTimeline() {
        Logr.debug("bb_course_timeline", "Load data from data manager.");
        // Forces a refresh, unlike the restore and after-hide loads, which reuse cached data.
        subscribe(getTermsObservable(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new TermsLoadSubscriber(this)));
    }

    @VisibleForTesting
    public void fetchCourseTimelineAfterHide() {
        subscribe(getTermsObservable(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new CourseTimelineHolder(this)));
    }

    @VisibleForTesting
    public Observable<List<? extends Term>> getTermsObservable(boolean forceRefresh, int termsPos) {
        // Only subscribeOn is set here; each caller adds observeOn for the main thread.
        return Observable.create(new TermsLoadSubscription(this, forceRefresh, termsPos)).subscribeOn(Schedulers.io());
    }

    @VisibleForTesting
    @Nullable
    public List<CourseCard> getEditedCourseCardList() {
        // Returns null when no term is being edited. Otherwise it returns the target term's cards
        // whose IDs are in changedCourseIdxList, and flips hidden on those same card objects.
        // Example: with cards A (shown) and B (hidden) and changed IDs [B], B becomes shown and
        // [B] is returned; calling again flips B back.
        List<CourseCard> courseCardList = null;
        ArrayList<String> changedCourseIds = changedCourseIdxList;
        Term targetTerm = this.targetTerm;
        if (targetTerm != null) {
            List<CourseCard> cardList = targetTerm.getCards();
            int size = cardList.size();
            courseCardList = new ArrayList<>(changedCourseIds.size());
            for (int i = 0; i < size; i++) {
                CourseCard courseCard = cardList.get(i);
                String id = courseCard.getCourseId();
                if (changedCourseIds.contains(id)) {
                    courseCard.setHidden(!courseCard.isHidden());
                    courseCardList.add(courseCard);
                }
            }
        }
        return courseCardList;
    }

    public void handleLoadingError(Throwable throwable, OfflineMsgViewer.RetryAction retryAction) {
        // Offline errors show a message that offers the given retry action, and all other errors
        // go through handleError; every error is logged.
        if (mViewer.isOfflineModeError(throwable)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            handleError(throwable);
        }
        Logr.error("bb_course_timeline", "Exception caught", throwable);
    }

    public void handleError(Throwable throwable) {
        // A CommonException shows its own message, and any other throwable shows the generic
        // update-failure message. The raw message is only written to the debug log.
        String errorMsg = (throwable instanceof CommonException) ? throwable.getMessage() :
                (new CourseTimelineException(CourseTimelineErrorCode.CourseTimelineErrorCodeUpdateFailure)).getErrorMessage();
        Logr.debug("bb_course_timeline", throwable.getMessage());
        mViewer.showError(errorMsg);
    }

    public void checkToShowFtueDialog(FtueDialogEvent event) {
        if (!ftueDialogShowed) {
            // The event's visibility flag is passed on to the dialog.
            if (event.getId() == getEventFilterId()) {
                mViewer.showFtueDialog(event.isShowHideViewVisibleToUser());
            }
        }
    }

    public void changeCourseVisibility() {
        // With no term being edited, the list passed on is null.
        changeCourseVisibility(getEditedCourseCardList());
    }

    public ArrayList<String> getChangedCourseIdxList() {
        return changedCourseIdxList;
    }

    public String getEditTermId() {
        return editTermId;
    }

    public String getPreviouslyUpdatedKeyword() {
        return previouslyUpdatedKeyword;
    }

    public Term getTargetTerm() {
        return targetTerm;
    }

    public boolean isOrganization() {
        return organization;
    }

    public final boolean isUltraEnabledInstance() {
        // Asks the data provider on every call, so the result is never stored in the presenter.
        return getDataProvider().isUltraEnabledInstance();
    }

    public void setRestore(boolean restore) {
        this.restore = restore;
    }

    public TimelinePreferences getTimelinePreferences() {
        return timelinePreferences;
    }

    public void setTermsSavedPos(int termsSavedPos) {
        this.termsSavedPos = termsSavedPos;
    }

    public void setFilterSavedPos(int filterSavedPos) {
        this.filterSavedPos = filterSavedPos;
    }

    public int getTermsDefaultPos() {
        return termsDefaultPos;
    }

    public int getFilterSavedPos() {
        return filterSavedPos;
    }

    public void setFtueDialogShowed(boolean ftueDialogShowed) {
        this.ftueDialogShowed = ftueDialogShowed;
    }

    public int getLastHeadViewVisibility() {
        return lastHeadViewVisibility;
    }

    public int getLastViewPagerVisibility() {
        return lastViewPagerVisibility;
    }

    public void setLastHeadViewVisibility(int lastHeadViewVisibility) {
        this.lastHeadViewVisibility = lastHeadViewVisibility;
    }

    public void setLastViewPagerVisibility(int lastViewPagerVisibility) {
        this.lastViewPagerVisibility = lastViewPagerVisibility;
    }

    public long getEventFilterId() {
        return eventFilterId;
    }

    public void setNotVisibleToUser(boolean notVisibleToUser)
    {
    this.notVisibleToUser = notVisibleToUser;
    }

    public boolean isNotVisibleToUser()
    {
    return this.notVisibleToUser;
    }


}
