package com.melnofen.android.gradingcriteria;

import com.melnofen.android.appkit.BbPresenter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.GradingCriteriaLoadSubscriber;
import unnamed.LoadGradingCriteriaOnSubscribe;

/**
 * Loads grading criteria for one id off the main thread and delivers the result on the main
 * thread. The work and the handling of its result live in the on-subscribe and subscriber classes,
 * which both get this presenter and the id.
 */
public class GradingCriteriaFragmentPresenter extends BbPresenter<GradingCriteriaFragmentViewer, GradingCriteriaDataProvider> {

    public static final String TAG = "GradingCriteria";

    public GradingCriteriaFragmentPresenter(GradingCriteriaFragmentViewer viewer, GradingCriteriaDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void loadData(final String id) {
        // Subscribing starts the work at once: the load runs on the I/O scheduler, and the
        // subscriber's callbacks run on the Android main thread.
        Subscription sub = Observable
                .create(new LoadGradingCriteriaOnSubscribe(this, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GradingCriteriaLoadSubscriber(this, id));
        // The subscription is handed to the inherited subscribe, so the base presenter holds on to
        // it.
        subscribe(sub);
    }
}
