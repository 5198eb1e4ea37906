/*
 * Connects the stream screen's data requests to the stream service. Status and learning-module
 * calls run as Rx observables on the io scheduler and deliver on the Android main thread.
 * Stream-section loads go through streamService, using the id of a handler registered in
 * onInitService. onInitService must run before loads and before onDestroyService, because it fills
 * streamService and both handler fields. Each Rx subscription goes into one composite so
 * onDestroyService can stop any still running.
 */
package com.melnofen.android.bbstudent.stream;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnstream.StreamDataProvider;
import com.melnofen.android.bblearnstream.util.StreamResponsesCallback;
import com.melnofen.mobile.shared.consts.SharedConst;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.FtueWarmupOnSubscribe;
import unnamed.DashboardVisibilityOnSubscribe;
import unnamed.StatusSubscriber;
import unnamed.FtueStateOnSubscribe;
import unnamed.MultiModeSubscriber2;
import unnamed.LearningModuleOpenedCall;
import unnamed.StreamLoadCallback;
import unnamed.RefreshStreamLoadCallback;

public class StreamDataProviderImpl extends StreamDataProvider implements CallbackCancelable {

    public StreamService streamService;
    /**
     * Each getCachedStreams or refreshStreams call overwrites this, so when both loads are pending
     * only the latest caller's callback remains.
     */
    public StreamResponsesCallback responsesCallback;
    public StreamLoadCallback cachedStreamsHandler;
    public RefreshStreamLoadCallback refreshStreamsHandler;

    /**
     * clear() in onDestroyService unsubscribes everything held here but, unlike unsubscribe(),
     * leaves the composite accepting later adds, so the provider can be initialised again.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void fetchFtueStatus() {
        Subscription subscription = Observable.create(new FtueWarmupOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatusSubscriber(this, 0));
        subscriptions.add(subscription);
    }

    @Override
    public void getCachedStreams(StreamResponsesCallback callback) {
        responsesCallback = callback;
        // Uses the id of the handler added in onInitService; before that call,
        // cachedStreamsHandler and streamService are null and this throws NullPointerException.
        streamService.getCachedStreamSections(cachedStreamsHandler.getId(),
                SharedConst.ScreenLoadType.PAGE_START.value());
    }

    @Override
    public void getDashboardVisibilityStatus() {
        Subscription subscription = Observable.create(new DashboardVisibilityOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatusSubscriber(this, 1));
        subscriptions.add(subscription);
    }

    @Override
    public void markItemDismissed(String courseId, int stream, String entityId, String itemId) {
        // Looks the service up on each call instead of reading streamService, so it does not
        // depend on onInitService having run.
        ServiceManagerBase.getInstance().get(StreamService.class).
                markItemDismissed(courseId, stream, entityId, itemId);
    }

    @Override
    public void notifyReviewPromptCompleted(boolean forGrade) {
        // The null check makes this a no-op before onInitService; calls with forGrade true are
        // never passed on.
        if (streamService != null && !forGrade) {
            streamService.notifyReviewPromptCompleted();
        }
    }

    @Override
    public void onDestroyService() {
        subscriptions.clear();
        // Removes the same handler instances onInitService added, each under the action it was
        // registered with.
        streamService.removeHandler(StreamServiceCallbackActions.GET_CACHED_STREAM_SECTIONS, cachedStreamsHandler);
        streamService.removeHandler(StreamServiceCallbackActions.REFRESH_AND_GET_STREAM_SECTIONS, refreshStreamsHandler);
    }

    @Override
    public void onInitService() {
        streamService = ServiceManagerBase.getInstance().get(StreamService.class);
        cachedStreamsHandler = new StreamLoadCallback(this, this);
        refreshStreamsHandler = new RefreshStreamLoadCallback(this, this);
        // Each handler is keyed by the action of the service call that later receives its id: the
        // cached handler for getCachedStreamSections, the refresh handler for
        // refreshAndGetStreamSections.
        streamService.addHandler(StreamServiceCallbackActions.GET_CACHED_STREAM_SECTIONS, cachedStreamsHandler);
        streamService.addHandler(StreamServiceCallbackActions.REFRESH_AND_GET_STREAM_SECTIONS, refreshStreamsHandler);
    }

    @Override
    public void refreshStreams(StreamResponsesCallback callback) {
        responsesCallback = callback;
        streamService.refreshAndGetStreamSections(refreshStreamsHandler.getId(),
                SharedConst.ScreenLoadType.PAGE_START.value());
    }

    @Override
    public void setFtueStatus() {
        Subscription subscription = Observable.create(new FtueStateOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeSubscriber2(11));
        subscriptions.add(subscription);
    }

    @Override
    public boolean shouldCancelCallbacks() {
        // Always false, so anything checking this provider through CallbackCancelable is told not
        // to cancel.
        return false;
    }

    @Override
    public void updateLearningModuleOpenedState(String courseId, String itemId, int itemType, boolean isLearningModuleOpened) {
        Subscription subscription = Observable.create(new LearningModuleOpenedCall(courseId, itemId, itemType, isLearningModuleOpened))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeSubscriber2(12));
        subscriptions.add(subscription);
    }

}
