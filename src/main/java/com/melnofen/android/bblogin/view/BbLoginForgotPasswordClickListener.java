/*
 * Forwards a tap on the password-reset link to the reset view's click listener and logs an
 * analytics button event first. The listener is read at each click, and when none is set the tap
 * does nothing and nothing is logged.
 */
package com.melnofen.android.bblogin.view;

import android.view.View;

import com.melnofen.android.googleanalytics.AnalyticsUtil;

public final class BbLoginForgotPasswordClickListener implements View.OnClickListener {
    public final BbLoginPasswordResetView resetView;

    public BbLoginForgotPasswordClickListener(BbLoginPasswordResetView resetView) {
        this.resetView = resetView;
    }

    public final void onClick(View view) {
        if(this.resetView.clickListener != null){
            AnalyticsUtil.INSTANCE.logSimpleButtonEventWithoutItemId("forgot_password_clicked");
            this.resetView.clickListener.onResetPasswordClick(view);
        }
    }
}
