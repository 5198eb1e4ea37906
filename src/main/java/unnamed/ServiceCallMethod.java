/*
 * A Google API call that sends a request through the auth service client. doExecute casts the
 * object to ProxyResultSetter, so each concrete subclass must also be one. It passes a
 * ProxyCallback over this object together with its request, and a failed call becomes a
 * ProxyResultImpl carrying the status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.auth.zzbe;
import com.google.android.gms.internal.auth.zzbh;

public abstract class ServiceCallMethod extends BaseImplementation.ApiMethodImpl {
    public ServiceCallMethod(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new ProxyResultImpl(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzbe authClient = (zzbe) anyClient;
        authClient.getContext();
        ((zzbh) authClient.getService()).zze(new ProxyCallback(2, (ProxyResultSetter) this), ((ProxyResultSetter) this).request);
    }

    @Override
    public final void setResult(Object obj) {
        // The cast throws ClassCastException if obj is not a Result.
        setResult((Result) obj);
    }
}
