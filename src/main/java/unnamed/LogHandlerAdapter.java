/*
 * Wraps a zzxs handler together with a log level, passing false as the second argument to the zzxo
 * constructor. zzd returns this object and zzc returns the wrapped handler.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxi;
import com.google.android.gms.internal.measurement.zzxo;
import com.google.android.gms.internal.measurement.zzxp;
import com.google.android.gms.internal.measurement.zzxs;
import com.google.android.gms.internal.measurement.zzyi;

import java.util.logging.Level;

public final class LogHandlerAdapter
        extends zzxo
        implements zzxp {
    public final zzxs handler;

    public LogHandlerAdapter(zzxs handler, Level level) {
        super(level, false);
        this.handler = handler;
    }

    @Override
    public final zzyi zzd() {
        // Returning this compiles only because one of this class's supertypes is a zzyi.
        return this;
    }

    @Override
    public final zzxi zzc() {
        return handler;
    }
}
