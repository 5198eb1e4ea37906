/*
 * Runs the planner base page: on first show it checks whether FTUE should run and then loads
 * favorites; on later resumes it either reloads or quietly refreshes them. Background work runs as
 * RxJava observables on the io scheduler, and results are handled on the main thread. Every
 * handler checks mViewer.isActive() before touching the view. The favorites list and three flags
 * are shared across these callbacks and round-trip through onSaveState and the constructor's
 * statusMap, so a recreated presenter can redraw without loading again. Clicks are logged through
 * TelemetryHelper before the viewer navigates.
 */
package com.melnofen.android.plannerbase;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.plannerbase.model.Favorite;
import com.melnofen.android.plannerbase.model.FavoriteTypeEnum;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter class of Planner/Base
 */

public class PlannerBaseFragmentPresenter extends BbPresenter<PlannerBaseViewer, PlannerBaseDataProvider> {
    // Planner content types
    public enum PlannerContentType {
        // Discover career based on my interests
        PLANNER_CONTENT_TYPE_DISCOVER_CAREER,
        // Browser programs
        PLANNER_CONTENT_TYPE_BROWSER_PROGRAMS
    }

    // Loaded favorites; at most 5 of them are shown on the page
    private List<Favorite> favorites;

    // FTUE
    private boolean showFtue;
    /**
     * Set by applyFavorites; when true, onViewPrepared redraws from the kept list instead of
     * starting a load.
     */
    private boolean favoritesLoaded;
    /**
     * When true, the next onViewPrepared clears it, shows the page and refreshes favorites,
     * skipping the FTUE check entirely.
     */
    private boolean userPreferenceUpdated;
    /**
     * Lets the first onViewResumed return without loading, so only later resumes trigger a reload
     * or refresh.
     */
    private boolean firstResumeView = true;

    public PlannerBaseFragmentPresenter(PlannerBaseViewer viewer, PlannerBaseDataProvider dataProvider,
                                        boolean userPreferenceUpdated, HashMap<String, Object> statusMap) {
        super(viewer, dataProvider);

        // Used as given unless a non-null statusMap overrides it below.
        this.userPreferenceUpdated = userPreferenceUpdated;

        // The keys read here must match those written by onSaveState. The favorites entry may be
        // absent, in which case get returns null and favorites stays null.
        if (statusMap != null) {
            favorites = (ArrayList<Favorite>) statusMap.get("saved_status_key_favorites");
            favoritesLoaded = (Boolean) statusMap.get("saved_status_key_favorite_loaded");
            this.userPreferenceUpdated = (Boolean) statusMap.get("saved_status_key_user_preference_updated");
            firstResumeView = (Boolean) statusMap.get("saved_status_key_is_first_resume_view");
        }
    }

    /**
     * Save fragment state
     */
    protected HashMap<String, Object> onSaveState() {
        // Holds the state that the constructor reads back as statusMap when the presenter is
        // recreated.
        HashMap<String, Object> map = new HashMap<>();

        // Favorites are stored only once loaded, so a restore before any load leaves the list
        // null.
        if (favorites != null) {
            map.put("saved_status_key_favorites", favorites);
        }

        // The three flags are always written, so every Boolean the constructor reads has a value.
        map.put("saved_status_key_favorite_loaded", favoritesLoaded);
        map.put("saved_status_key_user_preference_updated", userPreferenceUpdated);
        map.put("saved_status_key_is_first_resume_view", firstResumeView);

        return map;
    }

    /**
     * View is prepared, presenter can do initialization now.
     */
    protected void onViewPrepared() {
        // The branches run in priority order: a preference update beats cached data, and cached
        // data beats a first load. For example, a restore with favoritesLoaded true and
        // userPreferenceUpdated false redraws the saved list with no fetch.
        if (userPreferenceUpdated) {
            // Cleared first so that a later onViewPrepared takes the cached or first-load branch
            // instead of refreshing again.
            userPreferenceUpdated = false;

            mViewer.showPlannerBasePageViews();

            // The page is already visible, and refreshFavorites shows no loading state and ignores
            // errors.
            refreshFavorites();
        } else if (favoritesLoaded) {
            // Data has already loaded
            updateViews();

            mViewer.showPlannerBasePageViews();
        } else {
            // First loading, show FTUE if necessary
            loadFtueStatus();
        }
    }

    /**
     * View is resumed, presenter can do some callback processing now.
     */
    protected void onViewResumed() {
        // Skip the first resume
        if (firstResumeView) {
            // onViewPrepared already chose what to load, so the first resume only clears the flag.
            firstResumeView = false;
            return;
        }

        // Load favorite list if it has changed
        if (getDataProvider().favoriteListHasChanges()) {
            // false means the list is applied directly with a loading indicator, and FTUE is not
            // considered.
            loadFavorites(false);
            return;
        }

        // It is not necessary to waiting for the response.
        refreshFavorites();
    }

    /**
     * On Planner content item clicked
     */
    protected void onPlannerContentClicked(PlannerContentType contentType) {
        // Both branches log FACET_PAGE_OPENED with source PLANNER_BASE and only a target type; the
        // facet ids and names are passed as null.
        if (contentType == PlannerContentType.PLANNER_CONTENT_TYPE_DISCOVER_CAREER) {
            TelemetryHelper.getInstance().onFacetPageOpened(mViewer.getLogger("planner_base"), null,
                    TelemetryHelper.SourceFacetTypeEnum.PLANNER_BASE, null,
                    null, TelemetryHelper.TargetFacetTypeEnum.DISCOVER_BASE, null);

            mViewer.openDiscoverBaseOnInterests();
        } else if (contentType == PlannerContentType.PLANNER_CONTENT_TYPE_BROWSER_PROGRAMS) {
            TelemetryHelper.getInstance().onFacetPageOpened(mViewer.getLogger("planner_base"), null,
                    TelemetryHelper.SourceFacetTypeEnum.PLANNER_BASE, null,
                    null, TelemetryHelper.TargetFacetTypeEnum.PROGRAM_LIST, null);

            mViewer.browserPrograms();
        }
    }

    /**
     * On favorite item clicked handling
     */
    protected void onFavoriteItemClicked(int position) {
        // The index must lie inside the list and below 5, matching the cap in updateViews. With 7
        // favorites, position 5 is ignored because only indices 0 to 4 are shown.
        if (position >= 0 && position < CollectionUtil.size(favorites) && position < 5) {
            Favorite favoriteItem = favorites.get(position);

            // true makes TelemetryHelper record event_source as FromBasePage rather than the
            // favorite list page.
            TelemetryHelper.getInstance().onFavoriteItemClicked(mViewer.getLogger("planner_base"), favoriteItem, true);

            mViewer.openDiscoverBaseOnFavorite(favoriteItem.getFavoriteType(),
                    favoriteItem.getUniqueId(), favoriteItem.getName());
        }
    }

    /**
     * Handling view all favorites clicked
     */
    protected void onFavoriteViewAllClicked() {
        mViewer.viewAllFavorites();
    }

    protected void onMyInterestsUpdated() {

    }

    /**
     * Handling contact clicked
     */
    protected void onContactAdvisorClicked() {
        TelemetryHelper.getInstance().onStartContact(mViewer.getLogger("planner_base"),
                TelemetryHelper.CONTACT_FROM_PAGE_VALUE_FROM_BASE_PAGE);

        // A null login name is passed to the viewer as an empty string.
        String userEmail = getDataProvider().getLoginUserName();
        mViewer.openContactAdvisor(userEmail == null ? "" : userEmail);
    }

    /**
     * Handling update my interests clicked
     */
    protected void onUpdateMyInterestsClicked() {
        mViewer.startUpdateMyInterests();
    }

    /**
     * Replaces the kept favorites with the given list, fills in missing fields, and redraws.
     * favoritesLoaded is set even when the list is empty, so the cached branch of onViewPrepared
     * still applies.
     */
    private void applyFavorites(ArrayList<Favorite> favorites) {
        favoritesLoaded = true;

        // Clearing keeps the same list instance instead of allocating a new one on every load.
        if (this.favorites != null) {
            this.favorites.clear();
        } else {
            this.favorites = new ArrayList<>();
        }

        if (CollectionUtil.isNotEmpty(favorites)) {
            this.favorites.addAll(favorites);
        }

        // Fill default value
        for (Favorite item : this.favorites) {
            // These are the provider's own objects, changed in place. After this loop, a clicked
            // item always carries a type, name and id for TelemetryHelper's switch and for
            // openDiscoverBaseOnFavorite.
            if (item.getFavoriteType() == null) {
                item.setFavoriteType(FavoriteTypeEnum.CAREER);
            }

            if (item.getName() == null) {
                item.setName("");
            }

            if (item.getUniqueId() == null) {
                item.setUniqueId("");
            }
        }

        updateViews();
    }

    /**
     * Reached only from loadFavorites(true), where the showFtue field was already set by
     * loadFtueStatus's background call.
     */
    private void handleFavoritesLoaded(ArrayList<Favorite> favorites) {
        // Check if app should show FTUE or not
        applyFavorites(favorites);

        if (showFtue) {
            // Cleared so that FTUE starts at most once per check; a later pass shows the page
            // instead.
            showFtue = false;

            mViewer.startFtue();
        } else {
            mViewer.showPlannerBasePageViews();
        }
    }

    /**
     * Shows the planner contents and at most 5 favorites.
     */
    private void updateViews() {
        // Discover career is always offered; the programs entry appears only when the provider
        // enables it.
        List<PlannerContentType> contents = new ArrayList<PlannerContentType>();

        contents.add(PlannerContentType.PLANNER_CONTENT_TYPE_DISCOVER_CAREER);

        if (getDataProvider().isPlannerProgramEnabled()) {
            contents.add(PlannerContentType.PLANNER_CONTENT_TYPE_BROWSER_PROGRAMS);
        }

        mViewer.setPlannerContents(contents);

        if (CollectionUtil.isNotEmpty(favorites)) {
            boolean viewAll = false;

            // Trimming a copy leaves favorites whole, so indices used by onFavoriteItemClicked
            // still match the full list.
            ArrayList<Favorite> shownFavorites = new ArrayList<>();

            shownFavorites.addAll(favorites);

            if (CollectionUtil.size(favorites) > 5) {
                viewAll = true;

                // Removes items from the end down to index 5, leaving indices 0 to 4. For example,
                // 8 favorites lose indices 7, 6 and 5, leaving 5 shown, with viewAll true.
                for (int i = shownFavorites.size() - 1; i >= 5; i--) {
                    shownFavorites.remove(i);
                }
            }

            mViewer.setFavorites(shownFavorites, viewAll);
        } else {
            // Reached when favorites is null or empty.
            mViewer.hideFavorites();
        }
    }

    /**
     * The background step stores shouldShowFtue into the field and completes without emitting.
     * onCompleted then calls loadFavorites(true), which chooses between FTUE and the page. A
     * CommonException is passed through unchanged; any other exception becomes GENERAL_ERROR.
     */
    private void loadFtueStatus() {
        subscribe(Observable.create(new Observable.OnSubscribe() {
                    @Override
                    public void call(Object o) {
                        checkFtue((Subscriber<? super Boolean>) o);
                    }

                    public void checkFtue(Subscriber<? super Boolean> subscriber) {
                        try {
                            // Written on the io thread and read on the main thread in
                            // handleFavoritesLoaded, after the favorites fetch that onCompleted
                            // starts.
                            showFtue = getDataProvider().shouldShowFtue();

                            subscriber.onCompleted();
                        } catch (CommonException e) {
                            subscriber.onError(e);
                        } catch (Exception e) {
                            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            public void onNext(Object result) {
                handleFtueStatus((Boolean)result);
            }

            public void handleFtueStatus(Boolean showFtue) {
                // do nothing
            }

            // The loading indicator shown in onStart stays up, because loadFavorites(true) does
            // not show it again.
            public void onCompleted() {
                if (mViewer.isActive()) {
                    loadFavorites(true);
                }
            }

            public void onError(Throwable e) {
                if (!mViewer.isActive()) {
                    return;
                }

                // On an offline error, retry restarts from the FTUE check instead of only
                // reloading favorites.
                if (mViewer.isOfflineModeError(e)) {
                    mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                        public void retry() {
                            loadFtueStatus();
                        }
                    });
                } else {
                    showErrorMessage(e);
                }
            }

            public void onStart() {
                mViewer.showLoading();
            }
        }));
    }

    // The parameter is to indicate whether it is necessary to check whether FTUE should be shown or not.
    private void loadFavorites(final boolean showFtue) {
        // Subscribes to a non-refresh fetch. The showFtue parameter shadows the field: true routes
        // the result through handleFavoritesLoaded for the FTUE decision, false applies it
        // directly.
        subscribe(fetchFavorites(false).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onNext(Object result) {
                        handleFavorites((ArrayList<Favorite>)result);
                    }

                    public void handleFavorites(ArrayList<Favorite> favorites) {
                        if (mViewer.isActive()) {
                            // This is the parameter, not the field that loadFtueStatus set.
                            if (showFtue) {
                                handleFavoritesLoaded(favorites);
                            } else {
                                applyFavorites(favorites);
                            }
                        }
                    }

                    public void onCompleted() {
                        if (mViewer.isActive()) {
                            // Success ends the loading state and closes the perf span opened in
                            // onStart.
                            mViewer.loadingFinished();

                            logLoadEnd();
                        }
                    }

                    public void onError(Throwable e) {
                        if (mViewer.isActive()) {
                            if (mViewer.isOfflineModeError(e)) {
                                // When the load came from the FTUE path, retry reruns
                                // loadFtueStatus so the FTUE check is done again; otherwise only
                                // the favorites load is repeated.
                                if (showFtue) {
                                    mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                                        public void retry() {
                                            loadFtueStatus();
                                        }
                                    });
                                } else {
                                    mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                                        public void retry() {
                                            loadFavorites(showFtue);
                                        }
                                    });
                                }


                            } else {
                                showErrorMessage(e);
                            }

                            // Logged on error as well, so every load_favorite_list_start has a
                            // matching end.
                            logLoadEnd();
                        }
                    }

                    public void onStart() {
                        // On the FTUE path, loadFtueStatus's onStart has already shown loading.
                        if (!showFtue) {
                            mViewer.showLoading();
                        }

                        logLoadStart();

                        super.onStart();
                    }
                })
        );
    }

    /**
     * Refreshes in the background: no loading indicator and no perf logs, completion and errors
     * are ignored, and a result is applied only while the viewer is active.
     */
    private void refreshFavorites() {
        subscribe(fetchFavorites(true).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onNext(Object result) {
                        handleFavorites((ArrayList<Favorite>)result);
                    }

                    public void handleFavorites(ArrayList<Favorite> favorites) {
                        if (mViewer.isActive()) {
                            applyFavorites(favorites);
                        }
                    }

                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                    }
                })
        );
    }

    /**
     * Returns a cold observable. Each subscription calls getFavorites on the io scheduler, emits
     * its one list and completes. Exceptions are mapped as in loadFtueStatus.
     */
    private Observable fetchFavorites(final boolean isRefresh) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                checkFavorites((Subscriber<? super ArrayList<Favorite>>) o);
            }

            public void checkFavorites(Subscriber<? super ArrayList<Favorite>> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getFavorites(isRefresh));

                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private void showErrorMessage(Throwable t) {
        // Only a CommonException's message reaches the user; any other throwable shows an empty
        // message.
        String message = (t instanceof CommonException) ? t.getMessage() : "";

        t.printStackTrace();

        mViewer.showError(message);
    }

    private void logLoadStart() {
        // Paired with load_favorite_list_end in logLoadEnd to time a favorites load.
        mViewer.getLogger("planner_base").perf("load_favorite_list_start", null);
    }

    private void logLoadEnd() {
        mViewer.getLogger("planner_base").perf("load_favorite_list_end", null);
    }
}
