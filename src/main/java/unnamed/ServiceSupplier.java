/*
 * Guava Supplier that builds one of three Google Play services measurement objects from the stored
 * context, chosen by kind: 0 through a builder given the context, 1 by wrapping a value derived
 * from the context, any other value through a static call. Cases 0 and 1 create a new object on
 * each get call; nothing is cached here.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzjx;
import com.google.android.gms.internal.measurement.zzlf;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzlw;
import com.google.android.gms.internal.measurement.zzmn;
import com.google.common.base.Supplier;

public final class ServiceSupplier implements Supplier {

    public final int kind;
    public final Context context;

    public ServiceSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Object instance = zzlk.j;
                zzlj builder = new zzlj();
                builder.zza(context);
                return builder.zzb();
            }
            case 1: {
                Object instance = zzlk.j;
                return new zzmn(zzjx.zza(context));
            }
            default: {
                Object instance = zzlw.a;
                return zzlf.zza(context);
            }
        }
    }
}
