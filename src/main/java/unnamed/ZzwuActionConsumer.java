/*
 * Runs zza on each zzwu it receives; the mode fixed at construction decides whether zzwd's static
 * field l is read first.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzwd;
import com.google.android.gms.internal.measurement.zzwu;

import java.util.function.Consumer;

public final class ZzwuActionConsumer implements Consumer {
    public final int mode;

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            default: {
                zzwu target = (zzwu)object;
                target.zza();
                break;
            }
            case 0: {
                zzwu target = (zzwu)object;
                // Touches zzwd's static field before calling zza.
                zzvr value = zzwd.l;
                target.zza();
                break;
            }
        }
    }

    public ZzwuActionConsumer(int n) {
        this.mode = n;
    }
}
