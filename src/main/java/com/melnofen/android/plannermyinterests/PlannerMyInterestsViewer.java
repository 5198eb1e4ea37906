/*
 * Declares what the interests presenter needs from its screen. That covers setting the finish
 * label, showing three swipe lists at a selected position, toggling the finish button, running a
 * step after loading, navigating or reporting success, and supplying a context and loggers.
 */
package com.melnofen.android.plannermyinterests;

import android.content.Context;
import android.support.annotation.StringRes;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface PlannerMyInterestsViewer extends AbstractViewer {
    void setFootFinishButtonText(@StringRes int textStringRes);

    void showFundamentalOptionalLists(List<SwipeItemData> swipeData, int selectedItem, boolean needScrollAnimation);

    /**
     * needSmoothScroll is true when a pick in the other slot causes this list to be re-shown, and
     * false on load or shuffle.
     */
    void showInterestsOptionalListsA(List<SwipeItemData> swipeData, int selectedItem, boolean needScrollAnimation, boolean needSmoothScroll);

    void showInterestsOptionalListsB(List<SwipeItemData> swipeData, int selectedItem, boolean needScrollAnimation, boolean needSmoothScroll);

    void doButtonAnimation(boolean finishVisible);

    void setActionAfterLoading(Runnable runnable);

    void startPlannerBasePage();

    Context getContext();

    Logger getLogger(String module);

    void showViews();

    void setUpdateResultSuccess();
}
