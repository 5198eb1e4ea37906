/*
 * Builds the Play services client for an API that takes no options, creating a new ServiceClient
 * each time the framework asks for one.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object is cast to NoOptions, so a caller that passes any other options type
        // fails here with a ClassCastException.
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;
        // The context, looper, settings and both connection callbacks are handed on to the new
        // client unchanged, along with the fixed value 224.
        return new ServiceClient(context, looper, 224, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
