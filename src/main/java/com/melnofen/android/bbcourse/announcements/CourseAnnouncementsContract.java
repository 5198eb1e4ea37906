package com.melnofen.android.bbcourse.announcements;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;

import java.util.List;

/**
 * Contract between the course announcements list and its presenter. The presenter and its
 * subscriber report loading, results and errors through the viewer.
 */
public interface CourseAnnouncementsContract {

    interface Viewer extends AbstractViewer {
        /** True when the error was shown as a special error and needs nothing more. */
        boolean handleSpecialError(CommonException exception);

        void showAnnouncementsEmptyPage();

        void showAnnouncementsNotEmptyPage(@NonNull List<BaseAnnouncementsModel> announcements);

        void showCreateAnnouncementPage();

        void showCreateButton();

        void showLoadingProcess();

        void endLoadingProcess();

        void endLoadingProcess(boolean result, @NonNull CharSequence message);

        void showErrorMessage(@NonNull CharSequence errorMessage);
    }

    interface Presenter {
        void onAnnouncementsShowed(String courseId, boolean isFromCache, boolean isOrganization);

        void jumpToCreate();
    }
}
