/*
 * Turns one activity lifecycle transition into a task on the superclass. When a() runs, it calls
 * the matching ...ByScionActivityInfo method on host.listener.f, passing the activity converted by
 * zzdd.zza and the inherited field e.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdd;

public final class ActivityLifecycleEvent extends com.google.android.gms.internal.measurement.g {
    public final int action;
    public final Activity activity;
    public final ActivityLifecycleForwarder host;

    public ActivityLifecycleEvent(ActivityLifecycleForwarder host, Activity activity, int action) {
        super(host.listener, true);
        this.action = action;
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void a() throws RemoteException {
        // Codes 0 to 3 select started, resumed, paused and stopped. Any other value, not only 4,
        // reaches the destroyed callback.
        switch (action) {
            case 0:
                // checkNotNull throws NullPointerException when host.listener.f is null at run
                // time, so the callback is not skipped quietly.
                Preconditions.checkNotNull(this.host.listener.f).onActivityStartedByScionActivityInfo(zzdd.zza(this.activity), this.e);
                return;
            case 1:
                Preconditions.checkNotNull(this.host.listener.f).onActivityResumedByScionActivityInfo(zzdd.zza(this.activity), this.e);
                return;
            case 2:
                Preconditions.checkNotNull(this.host.listener.f).onActivityPausedByScionActivityInfo(zzdd.zza(this.activity), this.e);
                return;
            case 3:
                Preconditions.checkNotNull(this.host.listener.f).onActivityStoppedByScionActivityInfo(zzdd.zza(this.activity), this.e);
                return;
            default:
                Preconditions.checkNotNull(this.host.listener.f).onActivityDestroyedByScionActivityInfo(zzdd.zza(this.activity), this.e);
                return;
        }
    }
}
