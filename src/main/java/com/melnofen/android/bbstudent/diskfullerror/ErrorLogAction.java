/*
 * Error callback for the disk-full pipeline subscription; it casts the received object to
 * Throwable and logs it at debug level.
 */
package com.melnofen.android.bbstudent.diskfullerror;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public final class ErrorLogAction implements Action1 {
    public final void call(Object error) {
        Logr.debug("DiskFullErrorUtil", "error when handling DiskFullErrorEvent", (Throwable) error);
    }
}
