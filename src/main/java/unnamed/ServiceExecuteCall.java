/*
 * A status call that, when executed, gets the service from the connected client and calls it with
 * a StatusCallback bound to this call. A RemoteException propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zan;

public final class ServiceExecuteCall extends StatusResultCall {
    public ServiceExecuteCall(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zan) ((zai) anyClient).getService()).zae(new StatusCallback(this));
    }
}
