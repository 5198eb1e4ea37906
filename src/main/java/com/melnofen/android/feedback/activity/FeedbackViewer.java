/*
 * Defines the view-side contract the feedback presenter calls: show the sending state, dismiss it
 * with a success flag and a CommonException, refresh or enable the send button, and react to
 * reason-picker clicks. The SAVED_ keys name saved-state entries for category, comment and email.
 */
package com.melnofen.android.feedback.activity;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;

public interface FeedbackViewer extends Viewer {
    public static final String SAVED_CATEGORY_TYPE = "SAVED_CATEGORY_TYPE";
    public static final String SAVED_COMMENT = "SAVED_COMMENT";
    public static final String SAVED_EMAIL = "SAVED_EMAIL";

    void dismissSendingView(boolean isSuccess, CommonException commonException);

    boolean isValidEmail(String email);

    void onClickReasonPicker();

    void setLabel4SendButton();

    void setSendButtonEnabled(boolean isEnabled);

    void showSendingView();
}
