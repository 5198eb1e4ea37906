/*
 * The index picks both what happens to incoming results and which type callback must have. Index 0
 * completes a TaskCompletionSource of ProxyResponse. Index 2 passes the response, wrapped in
 * ProxyResultImpl, to a ProxyResultSetter. Index 1 completes a TaskCompletionSource of String from
 * zzc. Any other pairing of index and method goes to the superclass.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth.zzbd;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Proxy callback that either completes a task or sets a result, depending on its index.
 */
public final class ProxyCallback extends zzbd {
    public final int index;

    public final Object callback;

    public ProxyCallback(int index, Object callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void zzb(ProxyResponse response) throws RemoteException {
        switch (index) {
            case 0:
                // The status comes from the response's Play services status code. TaskUtil then
                // either sets the response as the result or fails the task with an ApiException,
                // depending on that status.
                TaskUtil.setResultOrApiException(
                        new Status(response.googlePlayServicesStatusCode),
                        response,
                        (TaskCompletionSource<ProxyResponse>) callback);
                break;
            case 2:
                ((ProxyResultSetter) callback).setResult(new ProxyResultImpl(response));
                break;
            default:
                super.zzb(response);
        }
    }


    @Override
    public void zzc(String sync) throws RemoteException {
        switch (index) {
            case 1:
                TaskUtil.setResultOrApiException(
                        (sync != null) ? Status.RESULT_SUCCESS : new Status(3006),
                        sync,
                        (TaskCompletionSource<String>) callback);
                break;
            default:
                super.zzc(sync);
                break;
        }
    }
}
