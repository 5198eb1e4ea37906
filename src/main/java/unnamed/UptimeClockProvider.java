/*
 * Holds one shared TimeModule_UptimeClockFactory instance, created when this class is initialized.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

public abstract class UptimeClockProvider {
    public static final TimeModule_UptimeClockFactory uptimeClock = new TimeModule_UptimeClockFactory();
}
