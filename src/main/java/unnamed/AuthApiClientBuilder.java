/*
 * Api client builder that ignores what the options hold and builds a zzw client from the context,
 * looper, client settings and both connection listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api_phone.zzw;

public final class AuthApiClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      // The cast throws ClassCastException for any options object that is not NoOptions; nothing
      // else reads it.
      Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions)options;
      // Settings, callbacks and listener are passed on in that order.
      return new zzw(context, looper, settings, callbacks, listener);
   }
}
