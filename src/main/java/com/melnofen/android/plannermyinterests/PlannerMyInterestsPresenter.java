/*
 * Drives the interest-picker screen. It loads a saved foundation and two distinct interests off
 * the main thread, turns them into three swipe lists for the viewer, tracks the user's picks and
 * writes the selection back through the data provider. The two interest slots depend on each
 * other: list A leaves out whatever B holds and list B leaves out whatever A holds. Each pick
 * therefore rebuilds the other slot's list, and view positions are mapped back through
 * mRealInterestDataListA and mRealInterestDataListB. onViewPrepared starts the load,
 * applyMyInterests or onRandomInterest fill the selection fields, and onCommitMyInterestsClicked
 * reads them, so all three must be set before a commit.
 */
package com.melnofen.android.plannermyinterests;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.plannermyinterests.data.MyInterestsData;
import com.melnofen.android.plannermyinterests.data.MyInterestsTypes;
import com.melnofen.android.plannermyinterests.data.UserPreferenceItem;
import com.melnofen.android.plannermyinterests.util.InterestSectionViewHelper;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerMyInterestsPresenter extends BbPresenter<PlannerMyInterestsViewer, PlannerMyInterestsDataProvider> {

    //bundle status
    private static final String SAVE_STATUS_FOUNDATION_SELECTED = "save_status_foundation_selected";
    private static final String SAVE_STATUS_INTEREST_A_SELECTED = "save_status_interest_a_selected";
    private static final String SAVE_STATUS_INTEREST_B_SELECTED = "save_status_interest_b_selected";

    /**
     * Chooses the finish-button text, the telemetry logger module, and whether a successful save
     * opens the planner base page or reports an update success.
     */
    private boolean isFtue;
    /**
     * Holds all foundation constants in declaration order and never changes after construction, so
     * its indexes match foundationSwipeItems and the positions onFoundationSelected receives.
     */
    private List<MyInterestsTypes.FundamentalInterestsTypeEnum> foundationList;
    private List<SwipeItemData> foundationSwipeItems;
    private MyInterestsTypes.FundamentalInterestsTypeEnum selectedFoundation;
    private List<MyInterestsTypes.InterestsTypeEnum> interestList;
    private MyInterestsTypes.InterestsTypeEnum selectedInterestA;
    private MyInterestsTypes.InterestsTypeEnum selectedInterestB;
    protected RandomGenerator mRandomGenerator;

    /**
     * Holds the interests offered in slot A, which is every interest except the one selected in
     * slot B. View positions for slot A index into this list, and interestASwipeItems is built in
     * step with it; mRealInterestDataListB does the same for slot B.
     */
    protected List<MyInterestsTypes.InterestsTypeEnum> mRealInterestDataListA;
    protected List<MyInterestsTypes.InterestsTypeEnum> mRealInterestDataListB;
    private List<SwipeItemData> interestASwipeItems;
    private List<SwipeItemData> interestBSwipeItems;

    public PlannerMyInterestsPresenter(PlannerMyInterestsViewer viewer, PlannerMyInterestsDataProvider dataProvider, boolean isFtue) {
        super(viewer, dataProvider);
        this.isFtue = isFtue;
        this.foundationList = new ArrayList<>();
        for (MyInterestsTypes.FundamentalInterestsTypeEnum fundamentalInterestsTypeEnum : MyInterestsTypes.FundamentalInterestsTypeEnum.values()) {
            this.foundationList.add(fundamentalInterestsTypeEnum);
        }
        // Foundation swipe items are built once here because the foundation list never depends on
        // a selection; interest items are built later, once selections exist.
        this.buildFoundationItems();
        this.interestList = new ArrayList<>();
        for (MyInterestsTypes.InterestsTypeEnum interestsTypeEnum : MyInterestsTypes.InterestsTypeEnum.values()) {
            this.interestList.add(interestsTypeEnum);
        }
        mRandomGenerator = new RandomGenerator();
    }

    /**
     * Sets the finish-button label according to the mode, then starts loading the stored
     * interests.
     */
    protected void onViewPrepared(HashMap<String, Object> savedViewerState) {
        if (isFtue) {
            mViewer.setFootFinishButtonText(R.string.bbplanner_my_interests_ftue_button_text);
        } else {
            mViewer.setFootFinishButtonText(R.string.bbplanner_my_interests_update_button_text);
        }
        loadInterests();
    }

    /**
     * Stores the three current picks as enum values; they are null until a load or a shuffle has
     * assigned them.
     */
    protected HashMap<String, Object> onSaveState() {
        HashMap<String, Object> savedViewerState = new HashMap<>();
        savedViewerState.put(SAVE_STATUS_FOUNDATION_SELECTED, this.selectedFoundation);
        savedViewerState.put(SAVE_STATUS_INTEREST_A_SELECTED, this.selectedInterestA);
        savedViewerState.put(SAVE_STATUS_INTEREST_B_SELECTED, this.selectedInterestB);
        return savedViewerState;
    }

    /**
     * Returns a value in 1..nums: the absolute value of a random int, taken modulo nums, then
     * shifted up by one, so 0 is never returned. Example: a draw of -17 with nums 5 gives 17 % 5 =
     * 2, plus 1 = 3. nums must be positive, or the modulo throws ArithmeticException.
     */
    private int randomIndex(int nums) {
        return Math.abs(mRandomGenerator.nextRandomInt()) % nums + 1;
    }

    protected void onRandomInterest() {
        int randomFundamental;
        int randomA;
        int randomB;
        // The foundation index ranges over 1..length-1, so index 0 of foundationList is never
        // drawn.
        randomFundamental = randomIndex(MyInterestsTypes.FundamentalInterestsTypeEnum.values().length - 1);
        // Interest indexes range over 1..size-2, so the first and last entries of interestList are
        // never drawn; with 10 interests the range is 1..8.
        randomA = randomIndex(interestList.size() - 2);
        randomB = randomIndex(interestList.size() - 2);
        // Redraws B until it differs from A, so the two slots never share an interest; this needs
        // the range to hold at least two values.
        while (randomB == randomA) {
            randomB = randomIndex(interestList.size() - 2);
        }
        // These indexes point into the full lists, not into the filtered per-slot lists.
        this.selectedFoundation = foundationList.get(randomFundamental);
        this.selectedInterestA = interestList.get(randomA);
        this.selectedInterestB = interestList.get(randomB);
        //telemetry
        TelemetryHelper.getInstance().onRandomInterests(this.selectedFoundation, this.selectedInterestA, this.selectedInterestB);
        mViewer.doButtonAnimation(this.hasCompleteSelection());
        // The slot lists are rebuilt from the new picks before anything is shown, so each one
        // excludes the other slot's interest. The positions passed to the viewer are then looked
        // up in those filtered lists, and all three lists are shown with scroll animation.
        this.resetInterestLists();
        this.buildInterestAItems();
        this.buildInterestBItems();
        mViewer.showFundamentalOptionalLists(this.foundationSwipeItems, this.foundationList.indexOf(this.selectedFoundation), true);
        mViewer.showInterestsOptionalListsA(this.interestASwipeItems, this.mRealInterestDataListA.indexOf(this.selectedInterestA), true, false);
        mViewer.showInterestsOptionalListsB(this.interestBSwipeItems, this.mRealInterestDataListB.indexOf(this.selectedInterestB), true, false);
        // Replaces whatever generator the protected field holds with a new default one after each
        // shuffle.
        this.mRandomGenerator = new RandomGenerator();
    }

    /**
     * position indexes the current slot-A list. Only slot B is rebuilt, because A's list depends
     * on B alone. B is re-shown with smooth scrolling at B's index in its new list, and that index
     * shifts when the new A leaves the list or the old A returns to it.
     */
    public void onInterestASelected(int position) {
        this.selectedInterestA = mRealInterestDataListA.get(position);
        this.buildInterestBItems();
        mViewer.showInterestsOptionalListsB(interestBSwipeItems, mRealInterestDataListB.indexOf(this.selectedInterestB), false, true);
        mViewer.doButtonAnimation(this.hasCompleteSelection());
    }

    /**
     * Mirrors onInterestASelected: slot A is rebuilt to drop the new B and is re-shown at A's
     * position within it.
     */
    public void onInterestBSelected(int position) {
        this.selectedInterestB = mRealInterestDataListB.get(position);
        this.buildInterestAItems();
        mViewer.showInterestsOptionalListsA(interestASwipeItems, mRealInterestDataListA.indexOf(this.selectedInterestA), false, true);
        mViewer.doButtonAnimation(this.hasCompleteSelection());
    }

    /**
     * Foundations have no dependency on the other slots, so no list is rebuilt; only the
     * finish-button state is updated.
     */
    public void onFoundationSelected(int position) {
        this.selectedFoundation = this.foundationList.get(position);
        mViewer.doButtonAnimation(this.hasCompleteSelection());
    }

    /**
     * True only when none of the three fields is the UNSPECIFIED constant. The check compares by
     * identity against that constant alone, so a null field also counts as set.
     */
    private boolean hasCompleteSelection() {
        return this.selectedFoundation != MyInterestsTypes.FundamentalInterestsTypeEnum.UNSPECIFIED
                && this.selectedInterestA != MyInterestsTypes.InterestsTypeEnum.UNSPECIFIED && this.selectedInterestB != MyInterestsTypes.InterestsTypeEnum.UNSPECIFIED;
    }

    /**
     * Fetches on the io scheduler and delivers results on the main thread. onStart runs on the
     * calling thread before the fetch starts, showing the spinner and logging the load start. The
     * retry action handed over on error calls this method again, which starts a fresh
     * subscription.
     */
    private void loadInterests() {
        fetchMyInterests(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyInterestsData>() {
                    @Override
                    public void onStart() {
                        logLoadStart();
                        mViewer.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                        logLoadEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleLoadError(e, new OfflineMsgViewer.RetryAction() {
                            @Override
                            public void retry() {
                                loadInterests();
                            }
                        });
                    }

                    @Override
                    public void onNext(MyInterestsData myInterestsData) {
                        // A null result leaves the selections untouched, but onCompleted still
                        // ends the loading state.
                        applyMyInterests(myInterestsData);
                    }
                });
    }

    /**
     * Needs all three selections to be non-null, because their names are read here and their ids
     * inside the io task. Logs and sends save telemetry on the calling thread and shows loading,
     * then commits on the io scheduler and handles the outcome on the main thread.
     */
    public void onCommitMyInterestsClicked() {
        Logr.debug("Committing my interests, mIsFtue=" + this.isFtue + ", Foundation=" + this.selectedFoundation.name() + ", InterestsA="
                + this.selectedInterestA.name() + ", InterestsB=" + this.selectedInterestB.name());
        TelemetryHelper.getInstance().onSaveInterests(mViewer.getLogger("planner_my_interests_ftue"),
                this.selectedFoundation, this.selectedInterestA, this.selectedInterestB, mViewer.getContext());
        logSaveStart();
        mViewer.showLoading();
        subscribe(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {

                        try {
                            // The request carries only the ids of the three picks, each wrapped as
                            // a preference item.
                            MyInterestsData myInterestsData = new MyInterestsData();
                            myInterestsData.setFundamentalInterest(new UserPreferenceItem(selectedFoundation.getId()));
                            myInterestsData.setPrimeInterest(new UserPreferenceItem(selectedInterestA.getId()));
                            myInterestsData.setSecondaryInterest(new UserPreferenceItem(selectedInterestB.getId()));
                            getDataProvider().commitMyInterests(myInterestsData, isFtue);
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            Logr.warn(this.getClass().getSimpleName(), e);
                            subscriber.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {

                            @Override
                            public void onCompleted() {
                                // The follow-up step is registered before loadingFinished is
                                // called. A first-run flow opens the planner base page; an update
                                // reports success to the viewer.
                                mViewer.setActionAfterLoading(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFtue) {
                                            mViewer.startPlannerBasePage();
                                        } else {
                                            mViewer.setUpdateResultSuccess();
                                        }
                                    }
                                });
                                mViewer.loadingFinished();
                                logSaveEnd();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only CommonException messages are shown; any other error just
                                // ends loading and logs the save end.
                                if (e instanceof CommonException) {
                                    mViewer.showError(e.getMessage());
                                }
                                mViewer.loadingFinished();
                                logSaveEnd();
                            }

                            @Override
                            public void onNext(Boolean success) {
                                onResult(success);
                            }

                            private void onResult(Boolean success) {
                            }
                        })
        );
    }

    /**
     * Converts each stored preference id back to an enum through fromId and reports the loaded
     * picks to telemetry, which marks the session as initial when all three are UNSPECIFIED. Then
     * it shows them.
     */
    private void applyMyInterests(MyInterestsData data) {
        if (data != null) {
            this.selectedFoundation = MyInterestsTypes.FundamentalInterestsTypeEnum.fromId(data.getFundamentalInterest().getPreferenceItemId());
            this.selectedInterestA = MyInterestsTypes.InterestsTypeEnum.fromId(data.getPrimeInterest().getPreferenceItemId());
            this.selectedInterestB = MyInterestsTypes.InterestsTypeEnum.fromId(data.getSecondaryInterest().getPreferenceItemId());
            TelemetryHelper.getInstance().onMyInterestsOpened(this.selectedFoundation, this.selectedInterestA, this.selectedInterestB);
            this.showSavedInterests();
        }
    }

    private void showSavedInterests() {
        // After these calls each slot lists every interest except the other slot's choice.
        // Example: with A = ART, slot B's list has no ART entry.
        this.resetInterestLists();
        this.buildInterestAItems();
        this.buildInterestBItems();

        // Views are shown first, then the three lists without animation at the loaded positions,
        // and finally the finish-button state.
        mViewer.showViews();
        mViewer.showFundamentalOptionalLists(this.foundationSwipeItems, this.foundationList.indexOf(this.selectedFoundation), false);
        mViewer.showInterestsOptionalListsA(interestASwipeItems, mRealInterestDataListA.indexOf(this.selectedInterestA), false, false);
        mViewer.showInterestsOptionalListsB(interestBSwipeItems, mRealInterestDataListB.indexOf(this.selectedInterestB), false, false);
        mViewer.doButtonAnimation(this.hasCompleteSelection());
    }

    /**
     * An UNSPECIFIED pick excludes nothing, so in that case both lists contain every interest,
     * UNSPECIFIED included.
     */
    private void resetInterestLists() {
        this.mRealInterestDataListA = new ArrayList<>();
        this.mRealInterestDataListA.addAll(this.interestList);
        this.mRealInterestDataListB = new ArrayList<>();
        this.mRealInterestDataListB.addAll(this.interestList);

        if (this.selectedInterestA != MyInterestsTypes.InterestsTypeEnum.UNSPECIFIED) {
            this.mRealInterestDataListB.remove(selectedInterestA);
        }

        if (this.selectedInterestB != MyInterestsTypes.InterestsTypeEnum.UNSPECIFIED) {
            this.mRealInterestDataListA.remove(selectedInterestB);
        }

    }

    /**
     * Adds one swipe item per foundation in foundationList order, taking the label, icon and
     * background color from InterestSectionViewHelper.
     */
    private void buildFoundationItems() {
        this.foundationSwipeItems = new ArrayList<>();
        for (MyInterestsTypes.FundamentalInterestsTypeEnum item : this.foundationList) {
            foundationSwipeItems.add(new SwipeItemData(InterestSectionViewHelper.getStringResIdFromFundamentalInterestsType(item), InterestSectionViewHelper
                    .getIconResId(item), InterestSectionViewHelper.getBackgroundColor(item)));
        }
    }

    /**
     * Rebuilds slot A's list and its swipe items together, so item i always describes
     * mRealInterestDataListA.get(i). Slot A requests labels with true and slot B with false.
     */
    private void buildInterestAItems() {
        this.mRealInterestDataListA = new ArrayList<>();
        this.mRealInterestDataListA.addAll(interestList);

        if (this.selectedInterestB != MyInterestsTypes.InterestsTypeEnum.UNSPECIFIED) {
            this.mRealInterestDataListA.remove(selectedInterestB);
        }
        this.interestASwipeItems = new ArrayList<>();

        for (final Iterator localIterator = this.mRealInterestDataListA.iterator(); localIterator.hasNext(); )
        {
            final MyInterestsTypes.InterestsTypeEnum interest = (MyInterestsTypes.InterestsTypeEnum)localIterator.next();
            interestASwipeItems.add(new SwipeItemData(InterestSectionViewHelper.getStringResIdFromInterestType(interest, true), InterestSectionViewHelper.getIconResId(interest), InterestSectionViewHelper.getBackgroundColor(interest)));
        }
    }

    private void buildInterestBItems() {
        this.mRealInterestDataListB = new ArrayList<>();
        this.mRealInterestDataListB.addAll(interestList);

        if (this.selectedInterestA != MyInterestsTypes.InterestsTypeEnum.UNSPECIFIED) {
            this.mRealInterestDataListB.remove(selectedInterestA);
        }

        this.interestBSwipeItems = new ArrayList<>();

        for (final Iterator localIterator = this.mRealInterestDataListB.iterator(); localIterator.hasNext(); )
        {
            final MyInterestsTypes.InterestsTypeEnum interest = (MyInterestsTypes.InterestsTypeEnum)localIterator.next();
            interestBSwipeItems.add(new SwipeItemData(InterestSectionViewHelper.getStringResIdFromInterestType(interest, false), InterestSectionViewHelper.getIconResId(interest), InterestSectionViewHelper.getBackgroundColor(interest)));
        }
    }

    /**
     * Wraps the provider's blocking getMyInterests call in an Observable that runs on the io
     * scheduler. The parameter shadows the field, so the value passed in is what reaches the
     * provider. A CommonException passes through unchanged, and any other exception is replaced by
     * a CommonException with GENERAL_ERROR, so subscribers only ever see CommonException.
     */
    private Observable fetchMyInterests(final boolean isFtue) {
        return Observable.create(new Observable.OnSubscribe<MyInterestsData>() {
            @Override
            public void call(Subscriber<? super MyInterestsData> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getMyInterests(isFtue));
                    subscriber.onCompleted();
                } catch (CommonException error) {
                    subscriber.onError(error);
                } catch (Exception error) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Offline errors get the offline message with the retry action; other errors show the
     * CommonException message or an empty string. In both cases the load end is logged here,
     * because onCompleted does not run after an error.
     */
    private void handleLoadError(Throwable error, OfflineMsgViewer.RetryAction retryAction) {
        if (mViewer.isOfflineModeError(error)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            String errorMsg = error instanceof CommonException ? error.getMessage() : "";
            mViewer.showError(errorMsg);
        }
        error.printStackTrace();
        logLoadEnd();
    }

    /**
     * These four log methods send perf markers to a module chosen by the mode, each start marker
     * paired with an end marker.
     */
    private void logLoadStart() {
        mViewer.getLogger(isFtue ? "planner_my_interests_ftue" : "planner_my_interests_update").perf("load_interests_info_start", null);
    }

    private void logLoadEnd() {
        mViewer.getLogger(isFtue ? "planner_my_interests_ftue" : "planner_my_interests_update").perf("load_interests_info_end", null);
    }

    private void logSaveStart() {
        mViewer.getLogger(isFtue ? "planner_my_interests_ftue" : "planner_my_interests_update").perf("save_interests_info_start", null);
    }

    private void logSaveEnd() {
        mViewer.getLogger(isFtue ? "planner_my_interests_ftue" : "planner_my_interests_update").perf("save_interests_info_end", null);
    }

    /**
     * Builds a new Random on every call, so each draw comes from a freshly seeded instance.
     */
    class RandomGenerator {
        int nextRandomInt() {
            Random mRandom = new Random();
            return mRandom.nextInt();
        }
    }
}
