/*
 * Defines the two sides of the grades screen: the presenter loads course grades and keeps a stale
 * flag, and the view switches between the list and an empty message and reports how a refresh
 * ended.
 */
package com.melnofen.android.bblearngrades;

import com.melnofen.android.bblearnshared.mvp.presenter.BasePresenter;
import com.melnofen.android.bblearnshared.mvp.view.LoadingView;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;

public interface GradesContract {

    interface View extends LoadingView {
        void showGradesView();

        void hideGradesView();

        void onRefreshResponseHandled(ResponseStatusEnum responseStatusEnum);

        void notifyDataChanged(ArrayList<CourseBean> gradesList);
    }

    interface Presenter extends BasePresenter {
        void getAllGrades();

        boolean isWithoutCacheData();

        /**
         * When set, the presenter follows a delivered list with a second load; the fragment saves
         * this flag across recreation.
         */
        void setGradesIsStale(boolean isStale);

        boolean getGradesIsStale();
    }

}
