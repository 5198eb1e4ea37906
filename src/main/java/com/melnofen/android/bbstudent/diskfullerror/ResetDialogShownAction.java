/*
 * Saves the dialog-shown flag as false, ignoring the emitted value, under the handler class lock
 * shared with the filter and mark actions.
 */
package com.melnofen.android.bbstudent.diskfullerror;

import com.melnofen.android.base.BbBaseApplication;

import rx.functions.Action1;

public final class ResetDialogShownAction implements Action1 {
    @Override
    public final void call(Object value) {
        synchronized (DiskFullErrorUtil.DiskFullErrorHandler.class) {
            BbBaseApplication.getInstance().getAndroidPrefs()
                    .saveBoolean("extra_global_disk_full_error_dialog_shown", false);
        }
    }
}
