/*
 * Completes a status pending result with a fixed status whenever the API client fails to connect.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaz;

public final class ConnectionFailureCallback implements GoogleApiClient.OnConnectionFailedListener {
    public final StatusPendingResult pendingResult;

    public ConnectionFailureCallback(zaaz apiClient, StatusPendingResult statusPendingResult) {
        this.pendingResult = statusPendingResult;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The ConnectionResult is ignored: each failure yields the same Status(8), so its error
        // code never reaches the pending result.
        this.pendingResult.setResult(new Status(8));
    }
}
