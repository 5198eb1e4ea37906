/*
 * Builds the client for the Google Sign-In API: buildClient hands every argument to zbe, with the
 * options cast to GoogleSignInOptions, and getImpliedScopes reports the scopes those options
 * request.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

public final class GoogleSignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The options argument must be GoogleSignInOptions or null; any other type throws
        // ClassCastException here.
        return new zbe(context, looper, clientSettings, (GoogleSignInOptions) obj, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final List getImpliedScopes(Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        // Absent options imply no scopes, so callers get an empty list instead of an exception.
        if (googleSignInOptions == null) {
            return Collections.EMPTY_LIST;
        }
        return googleSignInOptions.getScopes();
    }
}
