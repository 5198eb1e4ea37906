/*
 * Connects the discovery feature's data provider to the planner SDK services. Each override calls
 * the service objects held by the instance, then passes the raw SDK response to
 * PlannerDiscoverSDKUtil, which turns it into the feature's own model types. Adding and removing
 * favorites share one helper that builds a facet bean and differs only by a boolean. Loading
 * modules chooses between cached reads and forced refreshes. A full refresh first refreshes the
 * favorite list when that list is flagged stale, and only then refreshes the modules.
 */
package com.melnofen.android.bbstudent.plannerdiscover;

import com.melnofen.android.bbstudent.plannerdiscover.util.PlannerDiscoverSDKUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.plannerdiscovery.PlannerDiscoveryDataProvider;
import com.melnofen.android.plannerdiscovery.model.FavoriteResult;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.android.plannerdiscovery.model.module.ModuleBase;
import com.melnofen.android.plannerdiscovery.model.module.ModuleType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.planner.model.discover.DiscoverCareersResponse;
import com.melnofen.mobile.planner.model.favorite.FavoriteListResponse;
import com.melnofen.mobile.planner.model.favorite.FavoriteResponse;
import com.melnofen.mobile.planner.model.favorite.bean.FacetBean;
import com.melnofen.mobile.planner.service.BBDiscoverService;
import com.melnofen.mobile.planner.service.BBFavoriteService;
import com.melnofen.mobile.planner.service.BBPlannerFTUEService;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.service.BBProfileService;

import java.util.ArrayList;

public class PlannerDiscoverDataProviderImpl extends PlannerDiscoveryDataProvider {

    /**
     * Each provider instance creates its own four service objects at construction, and every
     * method below goes through these fields.
     */
    private BBPlannerFTUEService ftueService = new BBPlannerFTUEService();
    private BBDiscoverService discoverService = new BBDiscoverService();
    private BBFavoriteService favoriteService = new BBFavoriteService();
    private BBProfileService profileService = new BBProfileService();

    @Override
    public LocationPreference getLocationPreference() {
        // Gives null when the SDK returns no preference response or the preference has no
        // location, because the converter only builds a LocationPreference in that case.
        return PlannerDiscoverSDKUtil.convertSDKUserPreferenceResponseToLocationPreference(ftueService.getPersonalPreference());
    }

    @Override
    public boolean favoriteListHasChanges() {
        FavoriteListResponse favoriteListResponse = favoriteService.getMyFavoriteList();
        DiscoverCareersResponse discoverCareersResponse = discoverService.getDiscoverModules();
        // True when the favorite list reports it needs a refresh, or when the cached discover
        // modules are older than the cached favorite list. For example, modules cached at 100 and
        // favorites at 150 give true. A null favorite list makes both terms false. A null modules
        // response only rules out the time comparison.
        return (favoriteListResponse != null && favoriteListResponse.GetNeedRefresh()
                ||
                (favoriteListResponse != null && discoverCareersResponse != null && discoverCareersResponse.GetCacheUpdateTime() < favoriteListResponse.GetCacheUpdateTime()));
    }

    @Override
    public boolean isFacetFavorited(String id, ModuleType type) {
        // A null module type, or one without a facet mapping, falls back to the career facet type
        // inside the converter.
        return favoriteService.isFacetFavorited(id, PlannerDiscoverSDKUtil.convertModuleTypeToSdkFacetType(type));
    }

    @Override
    public FavoriteResult addFavorite(String id, String facetName, ModuleType type) {
        // Passing true makes the shared helper ask the SDK to add the facet.
        return addOrRemoveFavorite(id, facetName, type, true);
    }

    @Override
    public FavoriteResult removeFavorite(String id, String facetName, ModuleType type) {
        // Passing false makes the shared helper ask the SDK to remove the facet.
        return addOrRemoveFavorite(id, facetName, type, false);
    }

    /**
     * Builds a facet bean from the id, the name and the SDK facet type value, then sends it with
     * the add/remove flag. The SDK response is reduced to SUCCESS, MAX_LIMIT_REACHED or FAILURE.
     */
    private FavoriteResult addOrRemoveFavorite(String id, String facetName, ModuleType type, boolean isFavorite) {
        FacetBean facet = new FacetBean();
        facet.setFacetId(id);
        facet.setFacetName(facetName);
        facet.setFacetType(PlannerDiscoverSDKUtil.convertModuleTypeToSdkFacetType(type).value());
        final FavoriteResponse sdkFavoriteResponse = favoriteService.addOrRemoveFavoriteFacet(facet, isFavorite);
        return PlannerDiscoverSDKUtil.convertSdkFavoriteResponseToFavoriteResult(sdkFavoriteResponse);
    }

    @Override
    public ArrayList<ModuleBase> getDiscoverModules(String facetId, ModuleType moduleType, boolean requestFromCache) {
        DiscoverCareersResponse sdkCareersResponse;
        // A cached request uses the get calls, and otherwise the refresh calls are made with true.
        // A single module set is requested only when facetId is non-empty and moduleType is
        // non-null; otherwise the full discover module list is loaded.
        if (requestFromCache) {
            if (!StringUtil.isEmpty(facetId) && moduleType != null) {
                sdkCareersResponse = discoverService.getDiscoverModulesById(facetId, PlannerDiscoverSDKUtil.convertModuleTypeToSdkType(moduleType));
            } else {
                sdkCareersResponse = discoverService.getDiscoverModules();
            }
        } else {
            if (!StringUtil.isEmpty(facetId) && moduleType != null) {
                sdkCareersResponse = discoverService.refreshDiscoverModulesById(facetId, PlannerDiscoverSDKUtil.convertModuleTypeToSdkType(moduleType), true);
            } else {
                FavoriteListResponse favoriteListResponse = favoriteService.getMyFavoriteList();
                // A stale favorite list is refreshed first, so that call is issued before the
                // module refresh on the next line.
                if (favoriteListResponse != null && favoriteListResponse.GetNeedRefresh()) {
                    favoriteService.refreshMyFavoriteList(true);
                }
                sdkCareersResponse = discoverService.refreshDiscoverModules(true);
            }
        }
        // A null response gives null. An error response makes the converter throw instead of
        // returning a list.
        return PlannerDiscoverSDKUtil.convertSdkDiscoverCareerResponseToModuleBaseList(sdkCareersResponse);
    }

    @Override
    public String getLoginUserName() {
        // Returns an empty string, not null, when no profile response comes back. Otherwise
        // CourseSDKUtil derives the display name from the profile.
        ProfileResponse resp = this.profileService.getMyProfile();
        if (resp == null) {
            return "";
        }
        return CourseSDKUtil.getDisplayName(resp.getProfile());
    }
}
