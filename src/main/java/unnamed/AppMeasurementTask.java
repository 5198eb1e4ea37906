package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.Objects;

public final class AppMeasurementTask extends MeasurementRunnable {
    public final int type;
    public final MeasurementComponent component;

    public AppMeasurementTask(final MeasurementComponent component, final MeasurementComponent scheduler, final int type) {
        super(scheduler);
        this.type = type;
        this.component = component;
    }

    /**
     * This constructor always gives type 0, so execute calls zzy, and a null component fails here
     * rather than later in execute.
     */
    public AppMeasurementTask(final zzlj component, final MeasurementComponent scheduler) {
        super(scheduler);
        this.type = 0;
        Objects.requireNonNull(component);
        this.component = component;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0: {
                ((zzlj) this.component).zzy();
                return;
            }
            case 1: {
                ((zzlj) this.component).zzC();
                return;
            }
            default: {
                final zzpg service = (zzpg) this.component;
                service.zzaX().zzg();
                final String packageName = (String) service.q.pollFirst();
                if (packageName != null) {
                    service.I = service.zzba().elapsedRealtime();
                    service.zzaW().zzk().zzb("Sending trigger URI notification to app", packageName);
                    final Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(packageName);
                    final Context context = service.zzaZ();
                    // Below API level 34 a plain broadcast is sent; from 34 on, the broadcast also
                    // carries options that PlatformApiHelper builds from basic BroadcastOptions.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        PlatformApiHelper.sendBroadcast(context, intent, PlatformApiHelper.prepareBroadcastOptions(BroadcastOptions.makeBasic()).toBundle());
                    }
                }
                // B runs whether or not a package name was waiting.
                service.B();
                return;
            }
        }
    }
}
