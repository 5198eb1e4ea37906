/*
 * Callable that builds a named internal function bound to the given service and app id. Mode 0
 * yields a zzu named "internal.appMetadata" over i. Any other mode yields a zzn named
 * "internal.remoteConfig" over a RemoteConfigCallable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.internal.measurement.zzu;
import com.google.android.gms.measurement.internal.i;
import com.google.android.gms.measurement.internal.zzht;

import java.util.concurrent.Callable;

public final class ConfigFunctionCallable implements Callable {
    public final int mode;
    public final zzht service;
    public final String appId;

    public ConfigFunctionCallable(zzht service, String appId, int mode) {
        this.mode = mode;
        this.service = service;
        this.appId = appId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                return new zzu("internal.appMetadata", new i(this.service, this.appId));
            // Every mode other than 0, negative values included, lands here.
            default:
                return new zzn("internal.remoteConfig", new RemoteConfigCallable(this.service, this.appId));
        }
    }
}
