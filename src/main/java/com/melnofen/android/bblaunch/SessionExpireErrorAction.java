/*
 * Error callback of the session-expired pipeline built in SessionExpireUtil.registerHandler; it
 * only logs the throwable, and once an error arrives that Rx subscription has ended.
 */
package com.melnofen.android.bblaunch;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public final class SessionExpireErrorAction implements Action1 {
    @Override
    public final void call(Object t) {
        Throwable throwable = (Throwable) t;
        Logr.debug("SessionExpireHandler", "error when handling SessionExpiredEvent", throwable);
    }
}
