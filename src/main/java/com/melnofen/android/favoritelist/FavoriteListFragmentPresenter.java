/*
 * Loads favorites from the data provider on a background thread and shows them on the main thread
 * in two passes. getFavoriteList asks the provider with the initial-load flag set, and once that
 * completes, fetchFavoriteList asks again without it. The isInitialLoad field stays true until the
 * second pass delivers, and resume checks are skipped until then. The shown list is kept for saved
 * state, errors lead to an offline message with retry or to an error message, and perf log events
 * mark the start and end of each load.
 */
package com.melnofen.android.favoritelist;

import android.os.Bundle;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.favoritelist.model.Favorite;
import com.melnofen.android.favoritelist.viewdata.FavoriteItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteListFragmentPresenter extends BbPresenter<FavoriteListViewer, FavoriteListDataProvider> {

    /**
     * The presenter's own copy of the shown favorites, which is saved into the Bundle; it stays
     * null until something has been shown.
     */
    private ArrayList<Favorite> favorites;
    private static final String SAVE_STATE_FAVORITE_LIST = "save_state_favorite_list";
    private boolean isInitialLoad = false;

    public FavoriteListFragmentPresenter(FavoriteListViewer viewer, FavoriteListDataProvider provider) {
        super(viewer, provider);
    }

    protected void onViewPrepared(Bundle savedInstanceState) {
        // A saved list is shown at once with no load; a null list, as when nothing had loaded
        // before saving, starts a fresh two-pass load.
        ArrayList<Favorite> outFavorites = null;
        if (savedInstanceState != null) {
            outFavorites = savedInstanceState.getParcelableArrayList(SAVE_STATE_FAVORITE_LIST);
        }

        if (outFavorites == null) {
            isInitialLoad = true;
            getFavoriteList(true);
        } else {
            showFavorites(outFavorites);
        }
    }

    protected void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.putParcelableArrayList(SAVE_STATE_FAVORITE_LIST, favorites);
        }
    }

    protected void onFavoriteListHasChanged() {
        if (!isInitialLoad) {
            // Runs only after the first load has settled; a changed list reloads through the
            // non-initial pass with the loading indicator shown.
            if (getDataProvider().favoriteListHasChanges()) {
                logLoadStart();
                mViewer.showLoading();
                fetchFavoriteList();
            }
        }
    }

    private void showFavorites(List<Favorite> favorites) {
        // Reuses the same list object so later saves see the latest contents; an empty input shows
        // an empty list.
        if (this.favorites == null) {
            this.favorites = new ArrayList<>();
        } else {
            this.favorites.clear();
        }

        if (CollectionUtil.isNotEmpty(favorites)) {
            this.favorites.addAll(favorites);
        }
        mViewer.setFavorites(FavoriteItemData.createFavoriteItemDataList(this.favorites, mViewer.getActivity()));
    }

    protected void onFavoriteItemClicked(FavoriteItemData favoriteItemData) {
        //Telemetry
        TelemetryHelper.getInstance().onFavoriteItemClicked(mViewer.getLogger("planner_favorite_list"),
                favoriteItemData.getFavorite(), false);

        mViewer.startDiscoverPage(favoriteItemData.getFavorite().getUniqueId(), favoriteItemData.getFavorite()
                .getFavoriteType().name(), favoriteItemData.getFavorite().getName());
    }

    protected void getFavoriteList(final boolean isInitialLoad) {
        logLoadStart();
        // The observable always asks the provider with the initial flag set; the isInitialLoad
        // seen inside this subscriber is the parameter, which shadows the field.
        createFavoritesObservable(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onStart() {
                if (isInitialLoad) {
                    mViewer.showLoading();
                }
            }

            @Override
            public void onNext(Object favorite) {
                applyFavorites((List<Favorite>) favorite);
            }

            @Override
            public void onCompleted() {
                // After an initial pass, a second non-initial fetch follows, and that fetch hides
                // the loading state and logs the end.
                if (isInitialLoad) {
                    fetchFavoriteList();
                } else {
                    logLoadEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        // Retries with the same flag this call was made with.
                        getFavoriteList(isInitialLoad);
                    }
                });
            }

            public void applyFavorites(List<Favorite> favorites) {
                showFavorites(favorites);
            }
        });
    }

    protected void fetchFavoriteList() {
        createFavoritesObservable(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {

            @Override
            public void onNext(Object favorite) {
                applyFavorites((List<Favorite>) favorite);
            }

            @Override
            public void onCompleted() {
                mViewer.loadingFinished();
                logLoadEnd();
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        // A failed second pass retries the whole sequence, starting again from the
                        // initial pass.
                        getFavoriteList(true);
                    }
                });
            }

            public void applyFavorites(List<Favorite> favorites) {
                showFavorites(favorites);
                // Clearing the flag here is what lets the resume checks in
                // onFavoriteListHasChanged run from now on.
                isInitialLoad = false;
            }
        });
    }

    private Observable createFavoritesObservable(final boolean isInitialLoad) {

        Observable favoritesObservable = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                emitFavorites((Subscriber<? super List<Favorite>>) subscriber);
            }

            public void emitFavorites(Subscriber<? super List<Favorite>> subscriber) {
                try {
                    // Runs on the io scheduler, so the provider call may block. Every failure
                    // reaches the subscriber as a CommonException; other exceptions are wrapped as
                    // GENERAL_ERROR and keep their message.
                    List<Favorite> favorites = getDataProvider().getFavorites(isInitialLoad);
                    subscriber.onNext(favorites);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, e.getMessage()));
                }
            }
        }).subscribeOn(Schedulers.io());
        return favoritesObservable;
    }

    private void handleError(Throwable error, OfflineMsgViewer.RetryAction retryAction) {
        // Offline errors offer a retry; other errors show the CommonException message, or an empty
        // string for any other throwable.
        if (mViewer.isOfflineModeError(error)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            String errMsg = error instanceof CommonException ? error.getMessage() : "";
            mViewer.showError(errMsg);
        }
        error.printStackTrace();
        // Closes the perf pair opened by logLoadStart even when the load failed.
        logLoadEnd();
    }

    private void logLoadStart() {
        mViewer.getLogger("planner_favorite_list")
                .perf("load_favorite_list_start", null);
    }

    private void logLoadEnd() {
        mViewer.getLogger("planner_favorite_list")
                .perf("load_favorite_list_end", null);
    }
}
