/*
 * Adapts a zzez to the zzlk interface by forwarding each interface method to a single delegate
 * method. Arguments and return values pass through unchanged, except in zzb. The letters do not
 * line up between the two sides (zzh goes to zzA and zzl to zzz), so each mapping has to be read
 * on its own when changing it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzlk {
    /**
     * Set once in the constructor and used by every forwarding method, so a null delegate makes
     * each call throw NullPointerException.
     */
    public final zzez delegate;

    public MeasurementBridge(zzez delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String origin, String name, Bundle params) {
        this.delegate.zzi(origin, name, params);
    }

    @Override
    public final void zzb(String origin, String name, Bundle params, long timestamp, long ignoredTimestamp) {
        // The fifth argument is dropped, and the delegate always receives 0 in its place, while
        // the fourth is passed on as given.
        this.delegate.zzj(origin, name, params, timestamp, 0);
    }

    @Override
    public final Map zzd(String origin, String name, boolean includeAll) {
        return this.delegate.zzC(origin, name, includeAll);
    }

    @Override
    public final void zze(zzjp interceptor) {
        this.delegate.zzd(interceptor);
    }

    @Override
    public final void zzf(zzjq listener) {
        this.delegate.zzf(listener);
    }

    @Override
    public final void zzg(zzjq listener) {
        this.delegate.zzg(listener);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzA();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzB();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzy();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzx();
    }

    @Override
    public final long zzl() {
        return this.delegate.zzz();
    }

    @Override
    public final void zzm(String name) {
        this.delegate.zzu(name);
    }

    @Override
    public final void zzn(String name) {
        this.delegate.zzv(name);
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public final void zzp(String origin, String name, Bundle params) {
        this.delegate.zzm(origin, name, params);
    }

    @Override
    public final List zzq(String origin, String name) {
        return this.delegate.zzn(origin, name);
    }

    @Override
    public final int zzr(String origin) {
        return this.delegate.zzF(origin);
    }

    @Override
    public final Object zzx(int index) {
        return this.delegate.zzJ(index);
    }
}
