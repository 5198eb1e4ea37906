/*
 * Names the callback action that the feedback service reports: posting feedback.
 */
package com.melnofen.android.bblearnshared.feedback.service;

public enum FeedbackCallbackActions {
    POST_FEEDBACK
}
