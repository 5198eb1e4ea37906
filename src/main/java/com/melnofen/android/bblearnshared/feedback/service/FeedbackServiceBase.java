/*
 * Abstract base that joins the shared ServiceBase to the feedback contract; subclasses supply
 * postFeedback.
 */
package com.melnofen.android.bblearnshared.feedback.service;

import com.melnofen.android.bblearnshared.service.ServiceBase;

public abstract class FeedbackServiceBase extends ServiceBase<FeedbackCallbackActions> implements FeedbackService {
}
