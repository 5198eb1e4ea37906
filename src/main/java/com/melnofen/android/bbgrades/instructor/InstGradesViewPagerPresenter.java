/*
 * Runs the instructor grades pager: it loads the term list, loads each term's course cards from
 * cache or network, and manages an edit mode for changing course visibility. Each term is held in
 * `termStates` with its `LOADING_STATE`. `onPageSelected` reads that state to start a network
 * load, show loading, or show a stored error or finished view. Background work is subscribed on
 * the io scheduler and handled on the main thread by numbered subscriber classes. Network results
 * come back through `onCourseListReceived` and `onErrorHappen`. `checkRestore` rebuilds the state
 * from saved values.
 */
package com.melnofen.android.bbgrades.instructor;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.data.GradesModel;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.IterCallbackD;
import unnamed.JournalDetailAction;
import unnamed.MultiModeSubscriber;
import unnamed.PresenterSubscriber;
import unnamed.PresenterSubscriber2;
import unnamed.SubscriberDispatcher;
import unnamed.TermCourseListSubscriber;
import unnamed.TermCourseVisibilityUpdate;
import unnamed.TermState;
import unnamed.TermsLoader;

public class InstGradesViewPagerPresenter extends BbPresenter<InstGradesViewPagerViewer, InstGradesViewPagerDataProvider>
        implements InstGradesViewPagerDataProvider.Callback {
    /**
     * Source-retained `IntDef`: only lint checks that ints annotated with `LOADING_STATE` are one
     * of the five constants below.
     */
    @IntDef({LOADING_STATE_EMPTY, LOADING_STATE_CACHE_START,
            LOADING_STATE_NETWORK_START, LOADING_STATE_NETWORK_FIRST_RECEIVED, LOADING_STATE_FINISHED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOADING_STATE { }
    /**
     * `EMPTY` means no load has started for the term, and selecting its page starts a network
     * load. `FINISHED` is also the default for unknown terms.
     */
    public static final int LOADING_STATE_EMPTY = 0;
    public static final int LOADING_STATE_CACHE_START = 1;
    public static final int LOADING_STATE_NETWORK_START = 2;
    public static final int LOADING_STATE_NETWORK_FIRST_RECEIVED = 3;
    public static final int LOADING_STATE_FINISHED = 4;

    private static final String TAG = "InstGradesViewPagerPresenter";

    public static final int mLimit = 20;

    public int defaultPagePosition = 0;
    /**
     * `-1` means no page has been selected yet, and `getPagePosition` then falls back to
     * `defaultPagePosition`.
     */
    public int pagePosition = -1;
    public String selectedTermId = null;

    public ArrayList<TermState> termStates;

    /**
     * Set when `switchMode` fails, so that `checkResume` can enter edit mode later.
     */
    public boolean pendingEditMode = false;

    public boolean editMode = false;

    public boolean hasNextPage;

    public int offset = 0;

    /**
     * Ids of courses toggled in edit mode. `checkItemSelected` adds or removes them, `switchMode`
     * clears them, and `checkRestore` replaces the list.
     */
    public ArrayList<String> changedCourseIds = new ArrayList<>();
    public boolean listLazyLoading;
    public Term editTerm;
    /**
     * Last load error per term id, written by `onErrorHappen` and shown and removed the next time
     * `onPageSelected` finds that term finished.
     */
    public final HashMap<String, Throwable> termErrors = new HashMap<>();
    /**
     * Snapshot of hidden flags by course id, applied and then discarded by
     * `restoreCourseCardStatus`.
     */
    public Map<String, Boolean> courseCardHiddenMap;

    public final ArrayList<String> pendingTerms = new ArrayList<>();

    public InstGradesViewPagerPresenter(InstGradesViewPagerViewer viewer, InstGradesViewPagerDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public boolean isEdit() {
        return editMode;
    }

    public void checkResume() {
        // The flag is cleared before the retry, so a retry that fails again sets it back through
        // `switchMode`'s catch.
        if (pendingEditMode) {
            pendingEditMode = false;
            switchMode(true);
        }
    }

    public void startLoadCurrentTermFromCache() {
        // Does nothing until a term has been selected. Results go to `SubscriberDispatcher` with
        // code 18.
        if (StringUtil.isEmpty(selectedTermId)) {
            return;
        }
        final String selectedTermId = this.selectedTermId;
                subscribe(Observable.create(new GradeBaseLoader(this, selectedTermId, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(18, this)));

    }

    @VisibleForTesting
    public void fetchCourseTimelineAfterHide(String currentTermId) {
        final String currentId = currentTermId;
                subscribe(Observable.create(new GradeBaseLoader(this, currentId, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeSubscriber(9, this, currentId)));

    }

    /**
     * `GradeBaseLoader` with `cacheOnly` false emits `null` right away, so `PresenterSubscriber2`
     * only sees completion. The cards come through `onCourseListReceived`.
     */
    public void startLoadCourseListNetwork(String termId, boolean refreshTerm) {
        final String currentTermId = termId;

        subscribe(Observable.create(new GradeBaseLoader(this, currentTermId, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber2(this, currentTermId, refreshTerm)));
    }

    @VisibleForTesting
    public void loadTerms(boolean cacheOnly, final boolean refreshTerm) {
        Logr.debug(TAG, "Load data from data manager.");

                subscribe(getTermsObservable(cacheOnly)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new JournalDetailAction(this, cacheOnly, refreshTerm, 1)));
    }

    /**
     * Same term loading as `loadTerms`, but handled by `PresenterSubscriber` in mode 4.
     */
    public void lazyLoadTerms(boolean cacheOnly, final boolean refreshTerm) {
        Logr.debug(TAG, "Load data from data manager.");

                subscribe(getTermsObservable(cacheOnly)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PresenterSubscriber(this, refreshTerm, 4)));
    }

    public ArrayList<String> getChangedCourseIdxList(){
        return changedCourseIds;
    }

    public boolean getListLazyLoading() {
        return this.listLazyLoading;
    }

    public void setListLazyLoading(boolean lazyLoading){
        this.listLazyLoading = lazyLoading;
    }

    public boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setLimitOffset(int offset) {
        this.offset = offset;
    }

    public Term getEditTerm() {
        // Loaded lazily and kept. If the cache has no editable term it stays `null` and the cache
        // is read again on the next call.
        if (editTerm == null) {
            editTerm = getTermsFromCache();
        }
        return editTerm;
    }

    @Nullable
    @VisibleForTesting
    public List<CourseCard> getEditedCourseCardList(Term term) {
        List<CourseCard> cards = term.getCards();
        ArrayList<CourseCard> editedCards = new ArrayList<>(changedCourseIds.size());
        for (int i = 0; i < cards.size(); i++) {
            CourseCard courseCard = cards.get(i);
            if (changedCourseIds.contains(courseCard.getCourseId())) {
                courseCard.setHidden(courseCard.isHidden());
                editedCards.add(courseCard);
            }
        }
        return editedCards;
    }

    @Nullable
    public Term getTermsFromCache() {
        GradesModel termsModel = null;
        try {
            termsModel = getDataProvider().getGradesModel(true, 0, 0);
            List<Term> termList = termsModel.getTerms();
            for (Term term : termList) {
                if (term.isAllowChangeVisibility()) {
                    return term;
                }
            }
        } catch (CommonException e) {
            Logr.error(TAG, "Exception caught", e);
        }
        return null;
    }

    public ArrayList<Term> getTerms() {
        // Never returns an empty list: with no term states it returns one blank `Term`, so the
        // pager always has a page.
        ArrayList<Term> tempList = new ArrayList<>();
        if (CollectionUtil.isEmpty(termStates)) {
            tempList.add(new Term());
            return tempList;
        }
        for (TermState termState : termStates) {
            tempList.add(termState.term);
        }
        return tempList;
    }

    public ArrayList<Integer> getTermsState() {
        // Returns `null` when there are no terms, otherwise states in the same order as
        // `getTerms`, matching the `termLoadState` list `checkRestore` expects.
        if (CollectionUtil.isEmpty(termStates)) {
            return null;
        }
        ArrayList<Integer> tempList = new ArrayList<>();
        for (TermState termState : termStates) {
            tempList.add(termState.loadingState);
        }
        return tempList;
    }

    public int getPagePosition() {
        if (pagePosition >= 0) {
            return pagePosition;
        }
        return defaultPagePosition;
    }

    public void onPageSelected(int position, String termId) {
        // The state is read before the selection fields change. `NETWORK_FIRST_RECEIVED` matches
        // no branch, so nothing is shown for it.
        @LOADING_STATE int loadingState = getTermLoadingState(termId);
        pagePosition = position;
        selectedTermId = termId;
        setActionView();
        Logr.debug(TAG, "checkTermSelected: id =" + termId + " state " + loadingState);
        if (loadingState == LOADING_STATE_EMPTY) {
            PerformanceLogUtil.perf("switch_term_in_grade_base_end");
            startLoadCourseListNetwork(termId, true);

        } else if (loadingState == LOADING_STATE_CACHE_START || loadingState == LOADING_STATE_NETWORK_START) {
            mViewer.showLoading();
        } else if (loadingState == LOADING_STATE_FINISHED) {
            // The error is shown once, then removed, so the next selection of this term calls
            // `loadingFinished`.
            if (termErrors.get(selectedTermId) != null) {
                mViewer.showError(termErrors.get(selectedTermId).getMessage());
                termErrors.remove(selectedTermId);
            } else {
                mViewer.loadingFinished();
            }
        }
    }

    public void setActionView() {
        int currentPagePosition = getPagePosition();
        // Returns when the current position is past the last term. Otherwise the action view is
        // enabled only if that term has cards.
        if (termStates == null || CollectionUtil.size(termStates) <= currentPagePosition) {
            return;
        }
        boolean enabled = CollectionUtil.isNotEmpty(termStates.get(getPagePosition()).term.getCards());
        mViewer.setActionViewVisibility(enabled);
    }

    public @LOADING_STATE int getTermLoadingState(String termId) {
        // Returns `FINISHED` for no terms, an empty id, or an id not in the list, so
        // `onPageSelected` starts no load for those.
        if (CollectionUtil.isEmpty(termStates) || StringUtil.isEmpty(termId)) {
            return LOADING_STATE_FINISHED;
        }
        @LOADING_STATE int loadingState = LOADING_STATE_FINISHED;
        for (TermState termState : termStates) {
            if (termId.equals(termState.term.getTermId())) {
                loadingState = termState.loadingState;
                break;
            }
        }
        return loadingState;
    }

    // Wraps each term in a state holder that starts out empty.
    public static ArrayList<TermState> toTermStates(InstGradesViewPagerPresenter presenter, List<Term> terms) {
        // Returns `null` rather than an empty list when there are no terms.
        if (CollectionUtil.isEmpty(terms)) {
            return null;
        }
        ArrayList<TermState> states = new ArrayList<>();
        for (Term term : terms) {
            states.add(new TermState(term, LOADING_STATE_EMPTY));
        }
        return states;
    }

    public static void setTermLoadingState(InstGradesViewPagerPresenter presenter, String termId, @LOADING_STATE int loadingState) {
        if (CollectionUtil.isEmpty(presenter.termStates) || StringUtil.isEmpty(termId)) {
            return;
        }
        // No `break`, so every state whose term id matches is updated.
        for (TermState termState : presenter.termStates) {
            if (termId.equals(termState.term.getTermId())) {
                termState.loadingState = loadingState;
            }
        }
    }

    public void switchMode(boolean toEdit) {
        // Clearing first means the update button is always disabled after a switch. `editMode`
        // changes only if every viewer call succeeds.
        changedCourseIds.clear();
        try {
            mViewer.setUpdateButtonEnabled(CollectionUtil.isNotEmpty(changedCourseIds));
            mViewer.switchEditMode(toEdit);
            mViewer.updateBottomView(toEdit);
            editMode = toEdit;
        } catch (Exception e) {
            // Retried by checkResume().
            pendingEditMode = true;
        }
    }

    public void switchMode() {
        switchMode(!editMode);
    }

    public void checkItemSelected(String id) {
        // Toggles the id: selecting the same course twice leaves the list empty and disables the
        // update button again.
        if (changedCourseIds.contains(id)) {
            changedCourseIds.remove(id);
        } else {
            changedCourseIds.add(id);
        }
        mViewer.setUpdateButtonEnabled(CollectionUtil.isNotEmpty(changedCourseIds));
    }

    public void handleError(Throwable e) {
        // Only `CommonException` messages are shown. Other errors are logged and shown with an
        // empty message.
        final String message = e instanceof CommonException ? e.getMessage() : "";

        if (!(e instanceof CommonException)) {
            Logr.error(TAG, "Exception caught", e);
        }

        mViewer.showError(message);
    }

    @VisibleForTesting
    public Observable<GradesModel> getTermsObservable(boolean cacheOnly) {
        return Observable.create(new TermsLoader(this, cacheOnly))
                .subscribeOn(Schedulers.io());
    }

    public void checkRestore(boolean editMode, List<Term> terms, List<Integer> termLoadState, int selectedIndex, ArrayList<String> changedCourseIdxList) {
        // With no saved terms this starts fresh: it resets the bottom view and loads terms from
        // cache with refresh.
        if (terms == null) {
            mViewer.updateBottomView(false);
            loadTerms(true, true);
        } else {
            if (CollectionUtil.isEmpty(terms) || CollectionUtil.isEmpty(termLoadState)) {
                termStates = null;
            } else {
                // A size mismatch is only logged. Missing states count as `EMPTY` in the loop
                // below.
                if (termLoadState.size() != terms.size()) {
                    Logr.error(TAG, "The size of term and its state is not equal!!!");
                }
                termStates = new ArrayList<>();
                @LOADING_STATE int loadingState;
                for (int i = 0; i < terms.size(); i++) {
                    loadingState = i  < termLoadState.size() ? termLoadState.get(i) : LOADING_STATE_EMPTY;
                    // Every state other than `FINISHED` becomes `EMPTY`, so the page reloads when
                    // selected. For example, `[FINISHED, NETWORK_START]` becomes `[FINISHED,
                    // EMPTY]`.
                    loadingState = loadingState == LOADING_STATE_FINISHED ? LOADING_STATE_FINISHED : LOADING_STATE_EMPTY;
                    termStates.add(new TermState(terms.get(i), loadingState));
                }
            }
            this.pagePosition = selectedIndex;
            this.editMode = editMode;
            // The caller's list itself becomes the selection list that later toggles change.
            this.changedCourseIds = changedCourseIdxList;
            String header = null;
            if (CollectionUtil.isNotEmpty(termStates)) {
                // Header is `null` with no terms, and `""` when `selectedIndex` is past the last
                // term.
                header = termStates.size() > selectedIndex ? termStates.get(getPagePosition()).term.getTitle() : "";
            }
            mViewer.updateHeaderText(header);
            mViewer.switchEditMode(this.editMode);
            mViewer.updateBottomViewImmediately(this.editMode);
            mViewer.setUpdateButtonEnabled(CollectionUtil.isNotEmpty(changedCourseIds));
            restoreTerms();
        }
    }

    public void restoreTerms() {
        // Hands the current terms to `IterCallbackD` (code 15) on the main thread. Then, if the
        // selected page is not finished, its network load starts.
        subscribe(Observable.just(getTerms())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IterCallbackD(15, this)));

        if (CollectionUtil.isNotEmpty(termStates) && getPagePosition() < termStates.size()) {
            Term term = termStates.get(getPagePosition()).term;
            if (termStates.get(getPagePosition()).loadingState != LOADING_STATE_FINISHED) {
                startLoadCourseListNetwork(term.getTermId(), true);
            }
        }
    }

    public void updateCourseVisibility(Term term) {
        Logr.debug(TAG, "Change course visibility.");

        // Editing is disabled before the background update starts. `MultiModeSubscriber` mode 10
        // receives the result with the changed term.
        mViewer.disableEditCourse();

        final Term changedTerm = term;

        subscribe(Observable.create(new TermCourseVisibilityUpdate(this, term))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeSubscriber(10, this, changedTerm)));
    }

    public void setCourseCardOldHiddenMap(Map<String, Boolean> map) {
        this.courseCardHiddenMap = map;
    }

    public void restoreCourseCardStatus() {
        // Only the selected term's cards are reset. A card missing from the snapshot becomes
        // visible (`false`). The snapshot is dropped even when nothing was applied.
        ArrayList<Term> terms = getTerms();
        if (CollectionUtil.isNotEmpty(terms) && courseCardHiddenMap != null) {
            for (Term term : terms) {
                if (StringUtil.equals(selectedTermId, term.getTermId())) {
                    List<CourseCard> cards = term.getCards();
                    if (CollectionUtil.isNotEmpty(cards)) {
                        for (CourseCard courseCard : cards) {
                            courseCard.setHidden(courseCardHiddenMap.get(courseCard.getCourseId()) != null ? courseCardHiddenMap.get(courseCard.getCourseId()) : false);
                        }
                    }
                }
            }
        }
        courseCardHiddenMap = null;
    }

    @Override
    public void onErrorHappen(String termId, Exception exception, boolean termIgnored) {
        // A later error for the same term replaces the earlier one. `termIgnored` is not used
        // here.
        termErrors.put(termId, exception);
    }

    @Override
    public void onCourseListReceived(String termId, List<CourseCard> cards, List<CourseCard> oldHiddenCardList, boolean shouldShowCourse) {
        final List<CourseCard> moreCards = cards;
        final String topic = termId;
        final boolean doIt = shouldShowCourse;
        final List<CourseCard> toys = oldHiddenCardList;
        subscribe(Observable.just(cards)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TermCourseListSubscriber(this, moreCards, topic, doIt, toys)));
    }
}
