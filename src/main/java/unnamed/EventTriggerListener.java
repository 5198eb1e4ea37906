/*
 * Measurement event listener that forwards only events whose name is in the bridge's set a. It
 * reports each one to bridge.b.onMessageTriggered with code 2 and a bundle that holds the event
 * name under "events".
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zze;

public final class EventTriggerListener implements AppMeasurementSdk.OnEventListener {
    public final zze bridge;

    public EventTriggerListener(zze bridge) {
        this.bridge = bridge;
    }

    @Override 
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        zze bridge = this.bridge;
        if (!bridge.a.contains(name)) {
            return;
        }
        
        Bundle params1 = new Bundle();
        ImmutableSet eventSet = zzc.a;
        // When zzjm.zza returns null for the name, the raw event name is stored instead.
        String eventName = zzjm.zza(name);
        params1.putString("events", eventName != null ? eventName : name);
        bridge.b.onMessageTriggered(2, params1);
    }
}
