/*
 * Notifier that parses the stored byte payload with zzpl.zzb and passes the parsed zzpl to the
 * listener's zza. If parsing throws zzaeh, the exception goes to the listener's zzb instead and
 * zza is not called. A failed notification does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzpm;

public final class ProtoNotifier implements ListenerHolder.Notifier {
    public final byte[] payload;
    public ProtoNotifier(final ByteListenerAdapter byteListenerAdapter, byte[] payload){
        this.payload = payload;
    }

    @Override
    public final void notifyListener(Object callback) {
        zzpm callback2 = (zzpm) callback;
        zzpl request;
        try {
            request = zzpl.zzb(payload, zzadf.zza());
        } catch (zzaeh e) {
            callback2.zzb(e);
            return;
        }
        callback2.zza(request);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
