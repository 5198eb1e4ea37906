/*
 * Predicate that lets session-expired events through only while no login component is on the
 * navigator stack.
 */
package com.melnofen.android.bblaunch;

import rx.functions.Func1;

public final class NotLoggedInFilter implements Func1 {

    @Override
    public final Object call(Object t) {
        return !SessionExpireUtil.SessionExpireHandler.isLoginShowing();
    }
}
