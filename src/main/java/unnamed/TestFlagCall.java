/*
 * Measurement client task that, when run, asks the client's service f for test flag number
 * testFlagIndex and delivers the answer to callback; b answers the same callback with null
 * instead.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzez;

public final class TestFlagCall extends com.google.android.gms.internal.measurement.g {
    public final zzcm callback;
    public final int testFlagIndex;
    public final zzez client;

    public TestFlagCall(zzez client, zzcm callback, int testFlagIndex) {
        super(client, true);
        this.callback = callback;
        this.testFlagIndex = testFlagIndex;
        this.client = client;
    }

    @Override
    public final void a() throws RemoteException {
        // checkNotNull throws before any remote call is made if the client's service f is not set.
        Preconditions.checkNotNull(this.client.f).getTestFlag(this.callback, this.testFlagIndex);
    }

    @Override
    public final void b() {
        this.callback.zzb(null);
    }
}
