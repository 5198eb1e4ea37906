/*
 * Defines a callable named "getValue" that takes a key and a fallback and evaluates both in the
 * given environment. It returns the string that valueSource gives for the key's zzc() value, or
 * the evaluated fallback when that lookup returns null.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.internal.measurement.zzo;

import java.util.List;

public final class GetValueFunction extends zzai
{
    public final zzo valueSource;
    
    public GetValueFunction(final zzn parent, final zzo valueSource) {
        super("getValue");
        this.valueSource = valueSource;
    }
    
    @Override
    public final zzao zza(final zzg env, final List list) {
        zzh.zza("getValue", 2, list);
        // Both arguments are evaluated before the lookup, so the fallback is evaluated even when
        // it goes unused.
        final zzao key = env.zza((zzao)list.get(0));
        final zzao fallback = env.zza((zzao)list.get(1));
        final String value = this.valueSource.zza(key.zzc());
        if (value != null) {
            return new zzas(value);
        }
        return fallback;
    }
}
