/*
 * Base for components that must be initialized exactly once: initialize runs the subclass's
 * onInitialize, then sets the flag that ensureInitialized checks.
 */
package unnamed;

import com.google.android.gms.measurement.internal.r0;
import com.google.android.gms.measurement.internal.zzpg;

public abstract class InitializableComponent extends r0 {

    public boolean initialized;

    public InitializableComponent(zzpg host)
    {
        super(host);
        zzg.r++;
    }

    public final void ensureInitialized()
    {
        if(!initialized)
            throw new IllegalStateException("Not initialized");
    }

    public final void initialize()
    {
        if(initialized)
            throw new IllegalStateException("Can't initialize twice");
        onInitialize();
        zzg.s++;
        // The flag is set after onInitialize, so if that call throws, initialize can be called
        // again; its return value is ignored.
        initialized = true;
    }

    public abstract boolean onInitialize();
}
