/*
 * Base for task API calls that run against an auth service. doExecute stores the completion
 * source, then unwraps the client's service and hands it to the subclass's executeOnService. The
 * subclass can complete completionSource from there.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.auth.zzap;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ServiceTaskApiCall extends TaskApiCall {

    public TaskCompletionSource completionSource;

    public abstract void executeOnService(zzau service) throws RemoteException;

    public ServiceTaskApiCall(int methodKey) {
        // Passes no required features, turns off automatic resolution of missing features, and
        // uses the given method key.
        super(null, false, methodKey);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        BaseGmsClient gmsClient = (zzap) anyClient;
        // Stored before the service call so completionSource is already set when executeOnService
        // runs. A RemoteException from that call propagates out of doExecute.
        this.completionSource = taskCompletionSource;
        executeOnService((zzau) gmsClient.getService());
    }
}
