/*
 * Keeps a clock, a ComponentName for WorkManager's SystemJobService in this app's package, and a
 * scheduler-enabled flag, all fixed at construction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final boolean enabled;
    public final ComponentName jobServiceComponent;
    public final Clock clock;

    public SystemJobInfoConverter(Context context, Clock clock, boolean schedulerEnabled) {
        this.clock = clock;
        // The component is built from the application context, so it carries the app's package
        // name, and the passed context is not stored.
        Context applicationContext = context.getApplicationContext();
        this.jobServiceComponent = new ComponentName(applicationContext, SystemJobService.class);
        this.enabled = schedulerEnabled;
    }
}
