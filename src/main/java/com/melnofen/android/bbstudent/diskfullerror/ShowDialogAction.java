/*
 * Final step of the disk-full pipeline, run on the main thread. While the handler's active flag is
 * set, it shows the dialog through the handler with the application context; otherwise it only
 * logs the ignored event.
 */
package com.melnofen.android.bbstudent.diskfullerror;

import com.melnofen.android.base.BbBaseApplication;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import rx.functions.Action1;

public final class ShowDialogAction implements Action1 {
    public final DiskFullErrorUtil.DiskFullErrorHandler handler;

    public ShowDialogAction(DiskFullErrorUtil.DiskFullErrorHandler handler) {
        this.handler = handler;
    }

    public final void call(Object event) {
        event = (DiskFullErrorEvent) event;
        if (this.handler.active) {
            this.handler.showDiskFullErrorDialog(BbBaseApplication.getInstance());
        } else {
            LogInstrumentation.d("DiskFullErrorUtil", "ignore: " + event);
        }
    }
}
