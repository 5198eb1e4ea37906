/*
 * Forwards measurement events from AppMeasurementDynamiteService to a zzcy listener through its
 * zze method, passing origin, name, bundle and the long argument unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjq;

public final class ServiceEventListener implements zzjq {
    public final AppMeasurementDynamiteService service;
    public final zzcy listener;
    public ServiceEventListener(AppMeasurementDynamiteService service, zzcy listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long l) {
        try {
            this.listener.zze(origin, name, bundle, l);
            return;
        }
        catch (RemoteException remoteException) {
            zzic measurement = this.service.a;
            if (measurement != null) {
                measurement.zzaW().zze().zzb("Event listener threw exception", remoteException);
            }
            return;
        }
    }
}
