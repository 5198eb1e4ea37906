/*
 * Declares the data source the discovery presenter depends on: the user name, module lists for a
 * pivot, the location preference, and favorite lookups and changes. The fragment casts its data
 * provider to this type when it creates the presenter, so the provider it is given must extend
 * this class.
 */
package com.melnofen.android.plannerdiscovery;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.plannerdiscovery.model.FavoriteResult;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.android.plannerdiscovery.model.module.ModuleBase;
import com.melnofen.android.plannerdiscovery.model.module.ModuleType;

import java.util.ArrayList;

public abstract class PlannerDiscoveryDataProvider extends BaseDataProviderImpl {

    public abstract String getLoginUserName();

    /**
     * Fetches the modules shown for one pivot and reports failure as CommonException instead of
     * returning a result.
     */
    public abstract ArrayList<ModuleBase> getDiscoverModules(String pivotId, ModuleType type, boolean isActorDiscovery) throws CommonException;

    public abstract LocationPreference getLocationPreference();

    public abstract boolean isFacetFavorited(String facetId, ModuleType moduleType);

    /**
     * Add and remove both return a FavoriteResult instead of a boolean, so the caller can react to
     * the outcome.
     */
    public abstract FavoriteResult addFavorite(String facetId, String facetName, ModuleType moduleType);

    public abstract FavoriteResult removeFavorite(String facetId, String facetName, ModuleType moduleType);

    /**
     * Reports whether the favorites list has changes.
     */
    public abstract boolean favoriteListHasChanges();

}
