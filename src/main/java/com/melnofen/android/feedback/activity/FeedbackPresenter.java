/*
 * Drives the feedback screen by turning user actions into calls on the viewer held by the
 * BbPresenter superclass, and by starting background send work. Each send shows the sending view
 * first. It then builds an Observable from a send OnSubscribe, runs that work on the I/O
 * scheduler, delivers results on the Android main thread, and hands the subscription to the
 * inherited subscribe method. Two send paths exist: newFeedback carries conversation, device and
 * custom key-value details, while sendFeedback carries email, comment and a category.
 */
package com.melnofen.android.feedback.activity;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.FeedbackSubscriber;
import unnamed.FeedbackSendSubscribe;
import unnamed.SendFeedbackOnSubscribe;
import unnamed.SubscriberDispatcher;

public class FeedbackPresenter extends BbPresenter<FeedbackViewer, FeedbackProvider> {
    public FeedbackPresenter(FeedbackViewer viewer, FeedbackProvider provider) {
        super(viewer, provider);
    }

    public void callReasonPicker() {
        mViewer.onClickReasonPicker();
    }

    /**
     * Always switches the viewer to the sending view before the background work starts, so the UI
     * is in its sending state before any result from SendFeedbackOnSubscribe can reach
     * SubscriberDispatcher.
     */
    public void newFeedback(String appContext, String conversationId, String deviceInfo, String subject, String originalBody, HashMap<String, String> customKeyValues) {
        mViewer.showSendingView();
        // subscribeOn keeps the send work off the main thread, and observeOn routes the
        // dispatcher's callbacks back to the main thread, where touching the viewer is allowed.
        subscribe(Observable.create(new SendFeedbackOnSubscribe(this, appContext, conversationId, deviceInfo, subject, originalBody, customKeyValues)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriberDispatcher(13, this)));
    }

    public void onTextChanged(String comment, String email, FeedbackProvider.CategoryType categoryType) {
        StringUtil.isEmpty(comment);
        // Each call ends with the viewer refreshing the send button label, whatever arguments are
        // passed.
        mViewer.setLabel4SendButton();
    }

    public void sendFeedback(String emailText, String commentText, FeedbackProvider.CategoryType categoryType) {
        // A null category is logged and the call returns before showing the sending view, so no
        // request is started and the UI never enters the sending state for it.
        if (categoryType == null) {
            Logr.error("categoryType should not be null");
            return;
        }
        mViewer.showSendingView();
        // Results reach FeedbackSubscriber on the main thread, mirroring the threading used by
        // newFeedback.
        subscribe(Observable.create(new FeedbackSendSubscribe(this, emailText, commentText, categoryType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedbackSubscriber(this)));
    }
}
