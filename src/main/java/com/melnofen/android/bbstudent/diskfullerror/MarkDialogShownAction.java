/*
 * Saves the dialog-shown flag as true while holding the handler class lock. DialogNotShownFilter
 * and ResetDialogShownAction take the same lock for that flag.
 */
package com.melnofen.android.bbstudent.diskfullerror;

import com.melnofen.android.base.BbBaseApplication;

import rx.functions.Action1;

public final class MarkDialogShownAction implements Action1 {
    @Override
    public final void call(Object event) {
        synchronized (DiskFullErrorUtil.DiskFullErrorHandler.class) {
            BbBaseApplication.getInstance().getAndroidPrefs()
                    .saveBoolean("extra_global_disk_full_error_dialog_shown", true);
        }
    }
}
