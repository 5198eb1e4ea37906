/*
 * Sends user feedback through a BBDataService client created in the constructor. postFeedback
 * starts a PostFeedbackTask on a new thread and returns immediately, so the caller learns nothing
 * about delivery from this call. The static getDataService gives code that holds an instance
 * access to the private client.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.feedback.service.FeedbackServiceBase;
import com.melnofen.mobile.api.deviceapi.student.BBDataService;

import unnamed.PostFeedbackTask;

public class FeedbackServiceSdk extends FeedbackServiceBase {

    private BBDataService dataService;

    protected FeedbackServiceSdk() {
        initService();
    }

    // Accessor used by the background task
    public static BBDataService getDataService(FeedbackServiceSdk sdk) {
        return sdk.dataService;
    }

    private void initService() {
        dataService = new BBDataService();
    }

    @Override
    public void postFeedback(final String subject, final String description, final String userName) {
        new Thread(new PostFeedbackTask(this, subject, description, userName)).start();
    }
}
