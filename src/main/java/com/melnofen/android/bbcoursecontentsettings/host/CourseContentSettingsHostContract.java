package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;

/**
 * The host screen of the content settings: it loads an item's settings detail, and its presenter
 * submits or deletes it.
 */
public interface CourseContentSettingsHostContract {

    interface HostViewer extends Viewer {
        void setSettings(ContentSettingsDetail detail);

        void showSettingsLoading();

        void hideSettingsLoading();

        void showSettingsError(String errorMessage);

        void showOfflineError();

        void contentNotAvailableError();
    }

    interface HostPresenter {
        void submit(ContentSettingsDetail detail, boolean isOrg);

        void deleteContent(String courseId, String courseItemId, boolean isOrg, boolean isUltra);
    }
}
