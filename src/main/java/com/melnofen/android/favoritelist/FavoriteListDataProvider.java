/*
 * Data source contract for the favorites page: the presenter calls getFavorites on an io-scheduler
 * thread and calls favoriteListHasChanges on resume to decide whether to reload.
 */
package com.melnofen.android.favoritelist;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.favoritelist.model.Favorite;

import java.util.ArrayList;

public abstract class FavoriteListDataProvider extends BaseDataProviderImpl {

    public abstract ArrayList<Favorite> getFavorites(boolean isInitialLoad) throws CommonException;

    public abstract boolean favoriteListHasChanges();
}
