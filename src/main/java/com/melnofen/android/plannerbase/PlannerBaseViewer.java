package com.melnofen.android.plannerbase;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.plannerbase.model.Favorite;
import com.melnofen.android.plannerbase.model.FavoriteTypeEnum;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

/**
 * Async presenter callbacks call isActive before any other method here.
 */
public interface PlannerBaseViewer extends AbstractViewer {
    /**
     * The list holds at most 5 items. viewAll is true when more than 5 exist.
     */
    void setFavorites(List<Favorite> favorites, boolean viewAll);

    void setPlannerContents(List<PlannerBaseFragmentPresenter.PlannerContentType> contents);

    void hideFavorites();

    Logger getLogger(String module);

    /**
     * Has not launch FTUE before and launch FTUE now
     */
    void startFtue();

    void startUpdateMyInterests();

    /**
     * Launch Discover based on my interests
     */
    void openDiscoverBaseOnInterests();

    /**
     * Go to discover page with given parameter
     * @param facetType type of the facet
     * @param facetId id of the facet
     * @param facetName name of the facet
     */
    void openDiscoverBaseOnFavorite(FavoriteTypeEnum facetType, String facetId, String facetName);

    void browserPrograms();

    void viewAllFavorites();

    /**
     * emailAccount is never null. It is "" when there is no login user name.
     */
    void openContactAdvisor(String emailAccount);

    void showPlannerBasePageViews();

    /**
     * False once the page can no longer take updates. Presenter callbacks then do nothing.
     */
    boolean isActive();
}
