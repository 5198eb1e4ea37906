package com.melnofen.android.bbstudent.diskfullerror;

import com.melnofen.android.base.BbBaseApplication;

import rx.functions.Func1;

public final class DialogNotShownFilter implements Func1 {
    // Lets an event through only while the dialog-shown flag is not set.
    @Override
    public final Object call(Object event) {
        boolean notShown;
        // Uses the same class lock as the mark and reset actions.
        synchronized (DiskFullErrorUtil.DiskFullErrorHandler.class) {
            notShown = !BbBaseApplication.getInstance().getAndroidPrefs()
                    .getBoolean("extra_global_disk_full_error_dialog_shown");
        }
        // Returned boxed as a Boolean, as filter expects.
        return notShown;
    }
}
