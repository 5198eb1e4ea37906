package com.melnofen.android.bbcourse.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;

/**
 * Contract between the course detail screen and its presenter.
 */
public interface CourseDetailContract {

    interface Viewer extends com.melnofen.android.base.mvp.Viewer {
        void showLoadingProcess();

        void endLoadingProcess();

        void endLoadingProcess(boolean showContainer, String errorTip);

        void showCourseDetail(@NonNull Section rootSection, @Nullable String colorBarString);

        void showEmptyPage();
    }

    interface Presenter {
        /** Starts loading the detail of the course once the screen's view exists. */
        void onViewCreated(String courseId);
    }
}
