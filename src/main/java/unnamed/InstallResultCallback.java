/*
 * Completes a pending install task from a result bundle after the base handling. An error.code of
 * 0 resolves the task with null. Any other value, including -2 when the key is absent, fails it
 * with an InstallException carrying that code. The trySet calls leave an already completed task
 * unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.install.InstallException;

public final class InstallResultCallback extends InstallTaskBase {

    public InstallResultCallback(InstallContext context, zzm appUpdateListener, TaskCompletionSource completionSource) {
        super(context, appUpdateListener, completionSource);
    }

    @Override
    public final void zzb(Bundle bundle) {
        super.zzb(bundle);
        int errorCode = bundle.getInt("error.code", -2);
        if (errorCode != 0) {
            this.completionSource.trySetException(new InstallException(bundle.getInt("error.code", -2)));
        } else {
            this.completionSource.trySetResult(null);
        }
    }
}
