/*
 * Carries an on/off flag and a measurement client. When a() runs, it passes the flag to
 * setDataCollectionEnabled on the client's f object.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.g;
import com.google.android.gms.internal.measurement.zzez;

public final class DataCollectionToggleCall extends g {
    public final boolean dataCollectionEnabled;
    public final zzez measurementClient;

    public DataCollectionToggleCall(zzez measurementClient, boolean z) {
        super(measurementClient, true);
        this.dataCollectionEnabled = z;
        this.measurementClient = measurementClient;
    }

    @Override
    public final void a() throws RemoteException {
        // checkNotNull throws NullPointerException if f is still null, so the call is not made. A
        // RemoteException from the call goes to whoever ran a().
        Preconditions.checkNotNull(measurementClient.f).setDataCollectionEnabled(dataCollectionEnabled);
    }
}
