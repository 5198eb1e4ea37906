/*
 * Function whose behavior depends on kind, with arg1 read as a different type in each case. Kind 0
 * logs a failed flag commit, kind 1 returns a rebuilt configuration with an edited entry for the
 * key in arg1, and any other kind writes two sets of flag values to storage. Kinds other than 1
 * return null. Every cast is unchecked, so arg0 and arg1 must match the kind or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;

import com.google.android.gms.internal.measurement.zzno;
import com.google.android.gms.internal.measurement.zznq;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zznt;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzse;
import com.google.android.gms.internal.measurement.zzsv;
import com.google.android.gms.internal.measurement.zzvb;
import com.google.common.base.Function;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;

public final class MultiStepFunction implements Function {
    public final int kind;
    public final Object arg1;

    public MultiStepFunction(int kind, Object arg1) {
        this.kind = kind;
        this.arg1 = arg1;
    }

    @Override
    public final Object apply(Object arg0) {
        switch (kind) {
            case 0: {
                zzpg flagStore = (zzpg) arg1;
                // arg0 is the failure being logged. The store's c value is appended through
                // String.valueOf, so a null shows as the text "null".
                Throwable throwable = (Throwable) arg0;
                LogInstrumentation.w("FlagStore",
                        "Failed to commit to updated flags for ".concat(String.valueOf(flagStore.c)),
                        throwable);
                return null;
            }
            case 1: {
                zznu config = (zznu) arg0;
                zzvb ignored = zzpu.a;
                String key = (String) arg1;
                zznq entryBuilder = (zznq) config.zza(key, zznr.zzb()).zzco();
                // The add runs only when the value is not already present, so calling this again
                // with the same key adds no duplicate.
                if (!entryBuilder.zza().contains("")) {
                    entryBuilder.zzb("");
                }
                zznt configBuilder = (zznt) config.zzco();
                entryBuilder.zzc("");
                // The edited entry is put back under the same key before the outer builder
                // produces the returned configuration.
                configBuilder.zza(key, (zznr) entryBuilder.zzbd());
                return (zznu) configBuilder.zzbd();
            }
            default: {
                zzrf store = (zzrf) arg1;
                zzno flagValues = (zzno) arg0;

                zzse options = new zzse();
                // Disk writes are permitted on this thread for the duration of the writes. The
                // finally block restores the caller's policy even when a write throws.
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy)
                        .permitDiskWrites()
                        .build());
                try {
                    // Each write holds its own static lock, so writers to the same location are
                    // serialized. The two writes are not atomic as a pair, and a failure in the
                    // second leaves the first in place.
                    synchronized (zzrf.j) {
                        zzru storage = (zzru) store.d.get();
                        Uri uri = store.g;
                        zzsv write = zzsv.zzb(flagValues.zza());
                        write.zzc(options);
                        storage.zza(uri, write);
                        store.h = flagValues.zza();
                    }
                    synchronized (zzrf.k) {
                        zzru storage = (zzru) store.d.get();
                        Uri uri = store.i;
                        zzsv write = zzsv.zzb(flagValues.zzb());
                        write.zzc(options);
                        storage.zza(uri, write);
                        flagValues.zzb();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                return null;
            }
        }
    }
}
