/*
 * Builds the client object for an API registered with Google Play services. buildClient casts the
 * options object to zbu and passes it, together with the context, looper, client settings and both
 * connection callbacks, to a new zbbh. Options of any other type throw ClassCastException at the
 * cast.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbu;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbbh;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new zbbh(context, looper, (zbu) obj, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
