/*
 * Exposes measurement operations by forwarding each call to one of two places. Most calls go to
 * the zzlj helper, which is taken once from the zzic at construction. The others go to sub-objects
 * fetched from the zzic on each call. Local logic appears in only three methods: getEventParams
 * copies non-null property values into a map, zzr always reports 25, and zzx picks one of five
 * typed getters by index. The constructor rejects a null zzic.
 */
package unnamed;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpl;

import java.util.List;
import java.util.Map;

public final class MeasurementInternalsImpl extends MeasurementValues {
    public final zzic appMeasurement;
    public final zzlj measurementHelper;

    public MeasurementInternalsImpl(zzic measurement) {
        Preconditions.checkNotNull(measurement);
        this.appMeasurement = measurement;
        // Captured once here; every helper-based method below uses this stored reference.
        this.measurementHelper = measurement.zzj();
    }

    @Override
    public final Map getEventParams(boolean z) {
        List properties = this.measurementHelper.zzN(z);
        // The map is sized for the full property list, but entries with a null value are skipped,
        // so the result can be smaller.
        ArrayMap arrayMap = new ArrayMap(properties.size());
        for (zzpl property : (List<zzpl>) properties) {
            Object value = property.zza();
            if (value != null) {
                // Keyed by the property's zzb field; a later property with the same key overwrites
                // the earlier value.
                arrayMap.put(property.zzb, value);
            }
        }
        return arrayMap;
    }

    @Override
    public final Integer getIntValue() {
        return this.measurementHelper.zzl();
    }

    @Override
    public final Long getLongValue() {
        return this.measurementHelper.zzk();
    }

    @Override
    public final String getStringValue() {
        return this.measurementHelper.zzj();
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.measurementHelper.zzA(str, str2, bundle);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle, long j, long j2) {
        this.measurementHelper.zzB(str, str2, bundle, true, false, j, 0L);
    }

    @Override
    public final Map zzd(String str, String str2, boolean z) {
        return this.measurementHelper.zzO(str, str2, z);
    }

    @Override
    public final void zze(zzjp handler) {
        this.measurementHelper.zzU(handler);
    }

    @Override
    public final void zzf(zzjq listener) {
        this.measurementHelper.zzV(listener);
    }

    @Override
    public final void zzg(zzjq listener) {
        this.measurementHelper.zzW(listener);
    }

    @Override
    public final String zzh() {
        return this.measurementHelper.zzac();
    }

    @Override
    public final String zzi() {
        return this.measurementHelper.zzad();
    }

    @Override
    public final String zzj() {
        return this.measurementHelper.zzP();
    }

    @Override
    public final String zzk() {
        return this.measurementHelper.zzae();
    }

    @Override
    public final long zzl() {
        return this.appMeasurement.zzk().zzd();
    }

    @Override
    public final void zzm(String str) {
        // zzm and zzn both stamp the call with elapsedRealtime() from the object returned by zzba,
        // taken at the moment of the call.
        this.appMeasurement.zzw().zza(str, this.appMeasurement.zzba().elapsedRealtime());
    }

    @Override
    public final void zzn(String str) {
        this.appMeasurement.zzw().zzb(str, this.appMeasurement.zzba().elapsedRealtime());
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.measurementHelper.zzY(bundle);
    }

    @Override
    public final void zzp(String str, String str2, Bundle bundle) {
        // Unlike zza, this goes through a fresh zzj() call on the measurement rather than the
        // stored helper.
        this.appMeasurement.zzj().zzaa(str, str2, bundle);
    }

    @Override
    public final List zzq(String str, String str2) {
        return this.measurementHelper.zzab(str, str2);
    }

    @Override
    public final int zzr(String str) {
        this.measurementHelper.zzX(str);
        // Returns the constant 25 whatever str is; the helper call is made only for its effect.
        return 25;
    }

    @Override
    public final Object zzx(int i) {
        zzlj helper = this.measurementHelper;
        // Index 0 maps to zzj, 1 to zzk, 2 to zzm, 3 to zzl and anything else to zzi. These match
        // getStringValue, getLongValue, getDoubleValue, getIntValue and getBooleanValue, so zzx(2)
        // returns the same as getDoubleValue and zzx(7) the same as getBooleanValue.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? helper.zzi() : helper.zzl() : helper.zzm() : helper.zzk() : helper.zzj();
    }

    @Override
    public final Boolean getBooleanValue() {
        return this.measurementHelper.zzi();
    }

    @Override
    public final Double getDoubleValue() {
        return this.measurementHelper.zzm();
    }
}
