/*
 * Feedback service contract: it posts share text, a screenshot and user info, with callbacks keyed
 * by FeedbackCallbackActions.
 */
package com.melnofen.android.bblearnshared.feedback.service;

import com.melnofen.android.bblearnshared.service.Service;

public interface FeedbackService extends Service<FeedbackCallbackActions> {
    void postFeedback(String shareText, String screenShot, String userInfo);
}
