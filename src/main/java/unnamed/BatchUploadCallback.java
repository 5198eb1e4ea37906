/*
 * Acts either as a RemoteCall or as a LogSink, depending on the constructor used. As a RemoteCall,
 * accept passes key and a ByteListenerAdapter, built from the stored zzkk and listener holder, to
 * the service's zzj. As a LogSink, log either hands the upload result to zzpg.u or, for any
 * variant other than 1, finishes a queued upload and then always clears the zzpg u flag.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

public final class BatchUploadCallback implements RemoteCall, LogSink {
    /**
     * 0 from the RemoteCall constructor; from the other constructor it is whatever the caller
     * passes, and only the value 1 changes how log behaves.
     */
    public final int variant;
    public final Object argument;
    public final String key;
    public final Object target;

    public BatchUploadCallback(zzkk zzkkVar, String str, ListenerHolder listenerHolder) {
        this.variant = 0;
        this.argument = zzkkVar;
        this.key = str;
        this.target = listenerHolder;
    }

    /**
     * For any variant but 1, argument must be a zzpj, or log fails with ClassCastException.
     */
    public BatchUploadCallback(zzpg zzpgVar, String str, Object obj, int i) {
        this.variant = i;
        this.key = str;
        this.argument = obj;
        this.target = zzpgVar;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        // The client's service is cast to zzkt; the second accept argument is not used.
        zzkt zzktVar = (zzkt) ((zzku) obj).getService();
        ByteListenerAdapter byteListenerAdapter = new ByteListenerAdapter((zzkk) this.argument, (ListenerHolder) this.target);
        zzktVar.zzj(this.key, byteListenerAdapter);
    }

    @Override
    public final void log(String str, int i, Throwable th, byte[] bArr, Map map) {
        // Variant 1 hands the result to the batch handler; any other finishes a queued upload.
        if (this.variant == 1) {
            ((zzpg) this.target).u(true, i, th, bArr, this.key, (ArrayList) this.argument, map);
            return;
        }
        zzpj zzpjVar = (zzpj) this.argument;
        zzpg zzpgVar = (zzpg) this.target;
        // These two calls run before the try, so if either throws, the finally block does not run
        // and u is not reset.
        zzpgVar.zzaX().zzg();
        zzpgVar.Y();
        try {
            // A null body becomes empty so the failure branch can still decode it.
            if (bArr == null) {
                bArr = new byte[0];
            }
            String str2 = this.key;
            // Only status 200 or 204 with no throwable counts as success; for example, 200 with an
            // exception takes the failure branch.
            if ((i == 200 || i == 204) && th == null) {
                zzpgVar.zzj().c(zzpjVar.zzc());
                zzpgVar.zzaW().zzk().zzc("Successfully uploaded batch from upload queue. appId, status", str2, Integer.valueOf(i));
                // After success, o(str2) runs when zzi().zzb() and zzj().zzD(str2) are both true;
                // otherwise H() runs.
                if (zzpgVar.zzi().zzb() && zzpgVar.zzj().zzD(str2)) {
                    zzpgVar.o(str2);
                } else {
                    zzpgVar.H();
                }
            } else {
                String body = new String(bArr, StandardCharsets.UTF_8);
                // Keeps at most the first 32 characters: a 100-character body logs 32, and an
                // empty one logs nothing.
                String snippet = body.substring(0, Math.min(32, body.length()));
                // When a throwable is present, it is logged instead of the body snippet.
                zzpgVar.zzaW().zzh().zzd("Network upload failed. Will retry later. appId, status, error", str2, Integer.valueOf(i), th == null ? snippet : th);
                zzpgVar.zzj().h(zzpjVar.zzc());
                zzpgVar.H();
            }
        } finally {
            // Runs whether the branch above finished or threw, so u is always false and I() is
            // always called afterwards.
            zzpgVar.u = false;
            zzpgVar.I();
        }
    }
}
