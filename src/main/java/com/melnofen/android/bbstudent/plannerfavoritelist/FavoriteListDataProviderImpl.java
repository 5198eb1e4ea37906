package com.melnofen.android.bbstudent.plannerfavoritelist;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.plannerfavoritelist.util.PlannerFavoriteListSDKUtil;
import com.melnofen.android.favoritelist.FavoriteListDataProvider;
import com.melnofen.android.favoritelist.model.Favorite;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.planner.model.favorite.FavoriteListResponse;
import com.melnofen.mobile.planner.service.BBFavoriteService;

import java.util.ArrayList;

/**
 * Data provider of the favorite list, reading the favorites from the SDK.
 *
 * @modulegroup Planner
 * @impl_for com.melnofen.android.favoritelist.FavoriteListDataProvider
 */
public class FavoriteListDataProviderImpl extends FavoriteListDataProvider {

    /**
     * Resolved once when the provider is constructed, so every call goes through the same service
     * instance.
     */
    BBFavoriteService favoriteService = ServiceManager.getInstance().get(BBFavoriteService.class);

    /**
     * SDK get favorites data
     *
     * @param forceFetchInLocalCache If "true" the favorites are read from local cache
     */
    @Override
    public ArrayList<Favorite> getFavorites(boolean forceFetchInLocalCache) throws CommonException {
        // A true flag reads the stored list through getMyFavoriteList, and false forces a refresh.
        // Both results go through the same converter, so errors surface the same way.
        return PlannerFavoriteListSDKUtil.convertSdkResponseToFavoriteList(forceFetchInLocalCache ?
                favoriteService.getMyFavoriteList() : favoriteService.refreshMyFavoriteList(true));
    }

    @Override
    public boolean favoriteListHasChanges() {
        // Reads the stored list only and triggers no refresh.
        FavoriteListResponse favoriteListResponse = favoriteService.getMyFavoriteList();

        // A missing response counts as no changes, not as an error.
        return favoriteListResponse == null ? false : favoriteListResponse.GetNeedRefresh();
    }
}
