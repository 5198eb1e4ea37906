/*
 * Answers the planner's base questions by calling four SDK services and passing their responses to
 * PlannerBaseSDKUtil. These questions are whether to show the FTUE, which favorites exist, whether
 * the planner license is on, and who is logged in. Each provider creates its own service objects
 * in an instance initializer. Only shouldShowFtue and getFavorites throw; the other methods fall
 * back to false or an empty name when a response is null.
 */
package com.melnofen.android.bbstudent.plannerbase;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.plannerbase.util.PlannerBaseSDKUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.plannerbase.PlannerBaseDataProvider;
import com.melnofen.android.plannerbase.model.Favorite;
import com.melnofen.mobile.planner.model.favorite.FavoriteListResponse;
import com.melnofen.mobile.planner.service.BBFavoriteService;
import com.melnofen.mobile.planner.service.BBPlannerFTUEService;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.ArrayList;

public class PlannerBaseDataProviderImpl implements PlannerBaseDataProvider {
    public PlannerBaseDataProviderImpl() {
    }

    private BBUtilityService utilityService;
    private BBProfileService profileService;
    private BBPlannerFTUEService ftueService;
    private BBFavoriteService favoriteService;

    {
        // Runs before the constructor body, so the services exist before any method is called.
        // Unlike the other providers, these services are constructed directly instead of being
        // taken from ServiceManager.
        utilityService = new BBUtilityService();
        profileService = new BBProfileService();
        ftueService = new BBPlannerFTUEService();
        favoriteService = new BBFavoriteService();
    }

    @Override
    public boolean shouldShowFtue() throws CommonException {
        // Passes true to refreshPersonalPreference. The converter treats a response with no
        // preference bean as a reason to show the FTUE.
        return PlannerBaseSDKUtil.convertSDKUserPreferenceResponseToShowFTUE(
                ftueService.refreshPersonalPreference(true));
    }

    @Override
    public ArrayList<Favorite> getFavorites(boolean isFromCache) throws CommonException {
        // A cached read uses the stored list. Otherwise refreshMyFavoriteList(true) is called, and
        // either response goes through the same converter.
        FavoriteListResponse response = isFromCache ? favoriteService.getMyFavoriteList() :
                favoriteService.refreshMyFavoriteList(true);
        return PlannerBaseSDKUtil.convertSDKFavoriteListResponse(response);
    }

    @Override
    public boolean isPlannerProgramEnabled() {
        // A null or empty feature list converts to false, so no exception is possible here.
        return PlannerBaseSDKUtil.convertSDKFeatureListResponse(utilityService.getFeatureList());
    }

    @Override
    public String getLoginUserName() {
        ProfileResponse profileResponse = profileService.getMyProfile();
        // A null profile gives an empty name instead of an exception.
        return (profileResponse == null) ? "" : CourseSDKUtil.getDisplayName(profileResponse.getProfile());
    }

    @Override
    public boolean favoriteListHasChanges() {
        // Reads only the stored list and reports its need-refresh flag. A missing response counts
        // as no changes.
        FavoriteListResponse response = favoriteService.getMyFavoriteList();
        if (response != null) {
            return response.GetNeedRefresh();
        }
        return false;
    }
}
