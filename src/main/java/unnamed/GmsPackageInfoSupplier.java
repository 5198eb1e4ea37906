/*
 * Supplier whose result depends on kind: kind 0 looks up the application info of the
 * com.google.android.gms package, and any other kind wraps config.b in a zzqi. Every result is a
 * Guava Optional, so callers test for presence instead of catching exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzqi;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;

public final class GmsPackageInfoSupplier implements Supplier {
    public final zzlj config;
    public final int kind;

    public GmsPackageInfoSupplier(zzlj config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        zzlj config = this.config;
        switch (kind) {
            case 0:
                Context context = config.a;
                Object lock = zzlk.j;
                try {
                    // Flags 0 asks for no extra info; a package that is not installed raises
                    // NameNotFoundException, which is turned into Optional.absent() below.
                    return Optional.of(context.getPackageManager().getApplicationInfo("com.google.android.gms", 0));
                } catch (PackageManager.NameNotFoundException unused) {
                    return Optional.absent();
                }

            default:
                // Every kind except 0, negatives included, reaches this branch.
                return Optional.of(new zzqi(config.b, 10));
        }
    }
}
