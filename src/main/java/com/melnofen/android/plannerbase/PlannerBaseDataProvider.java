/*
 * Data source for the planner home screen: the signed-in user's name, the favorites list and
 * whether it has changed, whether to show the first-run flow, and whether the planner program is
 * enabled.
 */
package com.melnofen.android.plannerbase;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.plannerbase.model.Favorite;

import java.util.ArrayList;

public interface PlannerBaseDataProvider extends DataProvider {
    String getLoginUserName();

    ArrayList<Favorite> getFavorites(boolean forceRefresh) throws CommonException;

    boolean favoriteListHasChanges();

    boolean shouldShowFtue() throws CommonException;

    boolean isPlannerProgramEnabled();
}
