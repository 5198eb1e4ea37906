/*
 * Task that resets analytics data on service.f, choosing between two calls by the value of
 * service.g.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class AnalyticsResetTask extends com.google.android.gms.internal.measurement.g {
    public final zzez service;

    public AnalyticsResetTask(zzez service) {
        super(service, true);
        this.service = service;
    }

    @Override
    public final void a() throws RemoteException {
        // When g is 170 or more, the elapsed-time variant gets both d and e. Below 170, only d
        // goes to resetAnalyticsData.
        if (this.service.g >= 170) {
            Preconditions.checkNotNull(this.service.f).resetAnalyticsDataWithElapsedTime(this.d, this.e);
        } else {
            Preconditions.checkNotNull(this.service.f).resetAnalyticsData(this.d);
        }
    }
}
