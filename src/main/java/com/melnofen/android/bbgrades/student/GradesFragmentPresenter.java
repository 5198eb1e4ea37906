/*
 * Drives the grades screen: it keeps the user's role, mirrors it into the data provider, and
 * starts grade loads as RxJava Observables built from Callables. Those Callables run on the io
 * scheduler, and their results reach subscriber objects on the Android main thread. Each resulting
 * Subscription is handed to the inherited subscribe method.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbgrades.data.GradeInputData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CompositeCallable;
import unnamed.GradesFetchTask;
import unnamed.GradesLoader;
import unnamed.GradesSubscriber;
import unnamed.SubscriberDispatcher;

public class GradesFragmentPresenter extends BbPresenter<GradesFragmentViewer, GradesDataProvider>
{
    /**
     * Starts as student, so isInstructorRole answers for a student until setRoleMemberShip is
     * called.
     */
    private RoleMembershipType mRoleMembership = RoleMembershipType.BB_STUDENT;
    public GradesFragmentPresenter(GradesFragmentViewer viewer, GradesDataProvider gradesDataProvider)
    {
        super(viewer, gradesDataProvider);
    }

    public void setRoleMemberShip(RoleMembershipType membership)
    {
        mRoleMembership = membership;
        // Mirrors the role into the data provider so both sides read the same value.
        getDataProvider().setRoleMembership(membership);
    }

    public void getIndividualGrades(List<GradeInputData> gradeInputDataList)
    {
        Observable observable =
            Observable.fromCallable(new CompositeCallable(6, this, gradeInputDataList, false));
        // The callable runs on the io scheduler when subscribed, and its result reaches the
        // dispatcher on the main thread.
        subscribe(observable
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new SubscriberDispatcher(16, this)));
    }

    public void loadGrades()
    {
        Logr.debug("bb_grades", "Load data from data manager.");

        Observable observer = Observable.fromCallable(new GradesFetchTask(this));
        // alldata is built but not subscribed here; it is passed to GradesSubscriber, which
        // receives it alongside the fetch result.
        Observable alldata = Observable.fromCallable(new GradesLoader(this));
        subscribe(observer
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new GradesSubscriber(this, alldata)));
    }

    public boolean isInstructorRole()
    {
        boolean isInstructorRole = CommonUtil.isInstructorRole(mRoleMembership);
        // Every call also writes the computed flag into the data provider, so this getter has a
        // side effect.
        getDataProvider().setIsInstructorRole(isInstructorRole);
        return isInstructorRole;
    }

    public boolean isUltraEnabledInstance()
    {
        return getDataProvider().isUltraEnabledInstance();
    }
}
