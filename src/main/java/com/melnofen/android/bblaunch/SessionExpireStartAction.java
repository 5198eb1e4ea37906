/*
 * Final step of the session-expired pipeline, run on the main thread for each event that passes
 * the throttle and the login filter. It checks again that the handler is still registered and no
 * login is showing, since either can change before delivery. It then logs the reason to analytics
 * and starts LaunchActivity with the session-expired intent from the application context;
 * otherwise it only logs the ignored event.
 */
package com.melnofen.android.bblaunch;

import android.content.Context;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import rx.functions.Action1;

public final class SessionExpireStartAction implements Action1 {
    public final SessionExpireUtil.SessionExpireHandler handler;

    public SessionExpireStartAction(SessionExpireUtil.SessionExpireHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void call(Object t) {
        SessionExpiredEvent event = (SessionExpiredEvent) t;
        if (handler.registered && !SessionExpireUtil.SessionExpireHandler.isLoginShowing()) {
            AnalyticsUtil.INSTANCE.logUnexpectedLogoutEvent(event.reason);
            LogInstrumentation.d("SessionExpireHandler", "start login component");
            Context context = BbBaseApplication.getInstance();
            context.startActivity(LaunchActivity.toLaunchIntentForSessionExpired(context));
        } else {
            LogInstrumentation.d("SessionExpireHandler", "ignore: " + event);
        }
    }
}
