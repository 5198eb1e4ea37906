/*
 * Defines how the discovery screen's view and presenter talk to each other. The view reports
 * lifecycle events to the presenter: prepared with pivot id, type and name plus a saved-state map,
 * resumed, resumed after interests or location changed, and banner clicked. The presenter drives
 * the view through display, dialog and navigation calls. The map returned by onSaveState is what
 * the view later passes back into onViewPrepared. Item clicks come back to the presenter through
 * the DiscoverItemClickListener it hands to showDiscoverItems.
 */
package com.melnofen.android.plannerdiscovery;

import android.content.Context;
import android.support.annotation.NonNull;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.plannerdiscovery.view.whattodonext.DiscoverWhatToDoNextView;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.HashMap;
import java.util.List;

public interface PlannerDiscoverContract {


    interface Presenter {

        /**
         * Any of the pivot values may be null when the screen has no arguments, and
         * savedInstanceState is null when nothing was stored before.
         */
        void onViewPrepared(String pivotId, String pivotType, String pivotName, HashMap<String, Object> savedInstanceState);

        /**
         * Must not return null: the view writes the map into the instance Bundle as a Serializable
         * and also feeds it straight back into onViewPrepared after a rotation.
         */
        @NonNull
        HashMap<String, Object> onSaveState();

        void onViewResumed();

        /**
         * The view calls this only when the interests screen returned RESULT_OK with the
         * needs-refresh flag set to true.
         */
        void onViewResumedAfterMyInterestsUpdated();

        /**
         * Same rule as the interests case, but for the location preference screen.
         */
        void onViewResumedAfterLocationUpdated();

        void onFavoritesUpdateInfoClicked();

    }

    interface Viewer extends AbstractViewer {

        void setDiscoverTitle(String title);

        /**
         * The callback is kept with the data so that taps on rows are routed back to the
         * presenter.
         */
        void showDiscoverItems(List<ItemViewData> itemViewDataList, DiscoverItemClickListener callback);

        void startNewDiscoverPage(String pivotId, String pivotType, String pivotName, boolean needsRefreshData);

        void openLocationPreference();

        void playVideoOfPeople(String title, String url, String totalLengthTime);

        void openJobDetail(String viewUrl, String filename);

        void viewPlans(String programId, String programTitle, String programCipCode);

        void viewCurriculum(String planName, String planId, String programId, String programName, String programCipCode);

        void openContactAdvisor(String subject, String body);

        void startUpdateMyInterests();

        /**
         * Pass true when calling from a non-main thread; the view then posts the row refresh to
         * the UI thread.
         */
        void updateViewItem(int index, boolean isHandlerThread);

        /**
         * The flag works as in updateViewItem: true posts the dialog to the UI thread.
         */
        void showFavoriteMaxLimitReachedDialog(boolean isHandlerThread);

        /**
         * The view always shows the banner; the flag only decides whether the work is posted to
         * the UI thread.
         */
        void showFavoritesUpdateInfo(boolean updateFavorite);

        /**
         * The argument is a complete component URI string, not a component name.
         */
        void restartDiscoverPage(String uri);

        void openContentAttributionPage(String contentAttributionName);

        Logger getLogger(String loggerType);

        Context getContext();

    }

    interface DiscoverItemClickListener extends DiscoverWhatToDoNextView.DiscoverWhatToDoNextListener {

        void onItemClicked(int index, ItemViewData itemViewData);

    }

}
