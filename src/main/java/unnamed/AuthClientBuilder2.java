/*
 * Builds the client for a Play services API. The framework passes the options as a plain Object,
 * so they are cast to the expected options type and passed to the client constructor along with
 * the context, looper, settings and connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzap;

public final class AuthClientBuilder2 extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
      // The cast throws ClassCastException if the API was registered with options of another type.
      zzr accountOptions = (zzr)options;
      return new zzap(context, looper, settings, accountOptions, callbacks, listener);
   }
}
