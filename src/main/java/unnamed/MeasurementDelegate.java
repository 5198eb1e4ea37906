/*
 * Adapter that implements MeasurementValues by forwarding each call to one held zzlk delegate,
 * with no state of its own. The typed getters all go through delegate.zzx with a fixed int
 * selector and cast the result, so the delegate must return the matching type for that selector.
 * getValue exposes the same call for any selector. Listener registration, screen and id queries,
 * ad-unit exposure, consent and conditional user properties are one-to-one forwards to the other
 * delegate methods.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate extends MeasurementValues {

    /**
     * Set once in the constructor and never null afterwards.
     */
    public final zzlk delegate;

    public MeasurementDelegate(zzlk delegate) {
        // Preconditions.checkNotNull throws NullPointerException on null, so a missing delegate
        // fails at construction instead of on first use.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final Map getEventParams(boolean includeDefault) {
        // Passes null for both origin and property name, which makes this the same call as
        // getUserPropertiesFor(null, null, includeDefault).
        return this.delegate.zzd(null, null, includeDefault);
    }

    @Override
    public final Boolean getBooleanValue() {
        // Selector 4 must yield a Boolean or null, or the cast throws ClassCastException. The
        // getters below use selectors 3, 0, 1 and 2 the same way for Integer, String, Long and
        // Double.
        return (Boolean) this.delegate.zzx(4);
    }

    @Override
    public final Integer getIntValue() {
        return (Integer) this.delegate.zzx(3);
    }

    @Override
    public final String getStringValue() {
        return (String) this.delegate.zzx(0);
    }

    @Override
    public final Long getLongValue() {
        return (Long) this.delegate.zzx(1);
    }

    @Override
    public final Double getDoubleValue() {
        return (Double) this.delegate.zzx(2);
    }

    @Override
    public final void onEvent(String origin, String eventName, Bundle bundle) {
        this.delegate.zza(origin, eventName, bundle);
    }

    @Override
    public final void logEventWithTiming(String origin, String eventName, Bundle bundle, long timestamp, long timeGap) {
        this.delegate.zzb(origin, eventName, bundle, timestamp, 0L);
    }

    @Override
    public final Map getUserPropertiesFor(String origin, String propertyName, boolean includeNullValues) {
        return this.delegate.zzd(origin, propertyName, includeNullValues);
    }

    @Override
    public final void registerOnMeasurementEventListener(zzjp handler) {
        this.delegate.zze(handler);
    }

    @Override
    public final void registerEventListener(zzjq handler) {
        this.delegate.zzf(handler);
    }

    @Override
    public final void unregisterEventListener(zzjq handler) {
        this.delegate.zzg(handler);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzh();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.zzi();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.zzj();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzk();
    }

    @Override
    public final long generateEventId() {
        // Nothing is cached here, so each call reaches the delegate.
        return this.delegate.zzl();
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        this.delegate.zzm(adUnitId);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        this.delegate.zzn(adUnitId);
    }

    @Override
    public final void setConsentValues(Bundle bundle) {
        this.delegate.zzo(bundle);
    }

    @Override
    public final void setConditionalUserProperty(String name, String propertyName, Bundle bundle) {
        this.delegate.zzp(name, propertyName, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String name, String propertyName) {
        return this.delegate.zzq(name, propertyName);
    }

    @Override
    public final int getMaxUserProperties(String propertyName) {
        return this.delegate.zzr(propertyName);
    }

    @Override
    public final Object getValue(int type) {
        // Unlike the typed getters, this returns the raw result without a cast, so any selector
        // and result type passes through.
        return this.delegate.zzx(type);
    }
}
