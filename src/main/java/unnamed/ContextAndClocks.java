/*
 * Immutable holder that bundles a context with two clocks, one for uptime and one for wall time.
 * All three fields are set once in the constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class ContextAndClocks {

    public final Context context;
    public final Clock uptimeClock;
    public final Clock wallClock;

    public ContextAndClocks(final Context context, final Clock uptimeClock, final Clock wallClock) {
        this.context = context;
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
    }
}
