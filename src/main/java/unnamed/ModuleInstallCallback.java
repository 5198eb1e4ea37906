/*
 * Receives the outcome of a module install request, records any response in the shared
 * AtomicReference and completes the caller's task from the status. Afterwards it unregisters the
 * status listener through the install client, except when the status succeeded and the response is
 * either absent or its zaa() is false.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallCallback extends zaa {
    public final zay installClient;
    public final InstallStatusListener statusListener;
    public final AtomicReference<ModuleInstallResponse> resultRef;
    public final TaskCompletionSource<Void> taskSource;

    public ModuleInstallCallback(zay client, AtomicReference<ModuleInstallResponse> atomicReference, TaskCompletionSource<Void> taskCompletionSource, InstallStatusListener installStatusListener) {
        this.resultRef = atomicReference;
        this.taskSource = taskCompletionSource;
        this.statusListener = installStatusListener;
        this.installClient = client;
    }

    @Override // com.google.android.gms.common.moduleinstall.internal.zaa
    public final void zac(Status status, ModuleInstallResponse moduleInstallResponse) {
        // A null response leaves whatever resultRef already held.
        if (moduleInstallResponse != null) {
            this.resultRef.set(moduleInstallResponse);
        }
        // Success sets a null result and failure sets an ApiException built from the status; the
        // try form does not throw if the task was already completed.
        TaskUtil.trySetResultOrApiException(status, (Void) null, this.taskSource);
        if (status.isSuccess() && (moduleInstallResponse == null || !moduleInstallResponse.zaa())) {
            return;
        }
        this.installClient.doUnregisterEventListener(ListenerHolders.createListenerKey(this.statusListener, "InstallStatusListener"), 27306);
    }
}
