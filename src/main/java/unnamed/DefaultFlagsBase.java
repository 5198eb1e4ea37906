/*
 * Abstract zzacr subclass whose constructor sets the inherited field d to 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacr;

public abstract class DefaultFlagsBase extends zzacr {

    public DefaultFlagsBase() {
        this.d = 0;
    }
}
