/*
 * Loads course grades with RxJava: the work runs on the io scheduler and results are delivered on
 * the main thread. The last non-empty result is kept in a list the presenter owns and hands to the
 * view. Static accessors let the separate subscriber and callback classes reach the view, the
 * service and the result handler. The stale flag decides whether a delivered list is followed by a
 * refresh load, and any result applied with cleanCache false clears that flag.
 */
package com.melnofen.android.bblearngrades.presenter;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearngrades.GradesContract;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.GradesService;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AllGradesOnError;
import unnamed.AllGradesOnNext;
import unnamed.AllGradesOnSubscribe;
import unnamed.RefreshGradesOnError;
import unnamed.RefreshGradesOnNext;
import unnamed.RefreshGradesOnSubscribe;

public class GradesPresenter implements GradesContract.Presenter {

    private GradesContract.View view;
    private GradesService service;

    /**
     * The list owned here is passed to the view on each notify. It is cleared and refilled in
     * place rather than replaced, and nothing in this class sets it to null.
     */
    private ArrayList<CourseBean> grades;
    private boolean gradesIsStale;

    public static GradesContract.View getView(GradesPresenter presenter) {
        return presenter.view;
    }

    public static void onGradesLoaded(GradesPresenter presenter, ArrayList<CourseBean> gradesList, boolean cleanCache) {
        presenter.applyGrades(gradesList, cleanCache);
    }

    public static GradesService getService(GradesPresenter presenter) {
        return presenter.service;
    }

    public GradesPresenter(GradesContract.View view, GradesService gradesService) {
        this.view = view;
        this.service = gradesService;
        grades = new ArrayList<>();
    }

    @Override
    public void getAllGrades() {
        // Each call builds and subscribes a new observable; earlier loads still in flight are not
        // merged with it.
        Observable.create(new AllGradesOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllGradesOnNext(this), new AllGradesOnError(this));
    }

    private void refreshGrades() {
        Observable.create(new RefreshGradesOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshGradesOnNext(this), new RefreshGradesOnError(this));
    }

    /**
     * With cleanCache true, an empty result keeps the old items. If the flag is stale, a refresh
     * load starts; otherwise OK is reported. Either way the view then gets the current list. For
     * example, 3 courses arriving while stale replace grades, start refreshGrades, and are shown
     * while the refresh runs.
     */
    private void applyGrades(ArrayList<CourseBean> seriesBeanList, boolean cleanCache) {
        if (cleanCache) {
            if (!CollectionUtil.isEmpty(seriesBeanList)) {
                grades.clear();
                grades.addAll(seriesBeanList);
            }
            if (gradesIsStale) {
                refreshGrades();
            } else {
                view.onRefreshResponseHandled(ResponseStatusEnum.SC_OK);
            }
            view.notifyDataChanged(grades);
        } else {
            // A non-empty list shows the list and replaces the data. An empty one shows the empty
            // panel but leaves the old items in grades. Either way the flag is cleared, so the
            // next cleanCache-true result triggers no further refresh, and OK is reported.
            if (!CollectionUtil.isEmpty(seriesBeanList)) {
                view.showGradesView();
                grades.clear();
                grades.addAll(seriesBeanList);
                view.notifyDataChanged(grades);
            } else {
                view.hideGradesView();
            }
            gradesIsStale = false;
            view.onRefreshResponseHandled(ResponseStatusEnum.SC_OK);
        }
    }

    @Override
    public boolean isWithoutCacheData() {
        // The null check never fires through this class, because the constructor always creates
        // the list; an empty list counts as having no cached data.
        return grades == null || grades.size() == 0;
    }

    @Override
    public void setGradesIsStale(boolean isStale) {
        gradesIsStale = isStale;
    }

    @Override
    public boolean getGradesIsStale() {
        return gradesIsStale;
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return view.shouldCancelCallbacks();
    }
}
