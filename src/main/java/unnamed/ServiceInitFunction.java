/*
 * Function that ignores its argument, builds a new zzpg from the stored factory and client, wraps
 * it in a MeasurementStoreWrapper, and sets refreshProfile on the session before returning the
 * wrapper.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzpg;

import java.util.function.Function;

public final class ServiceInitFunction implements Function {
    public final zzlk factory;
    public final LoginRefreshAction session;
    public final ServiceClient client;

    public ServiceInitFunction(zzlk factory, ServiceClient client, LoginRefreshAction session) {
        this.factory = factory;
        this.client = client;
        this.session = session;
    }

    public final Object apply(Object str) {
        zzpg serv = new zzpg(this.factory, this.client);
        MeasurementStoreWrapper s = new MeasurementStoreWrapper(serv);
        LoginRefreshAction la = this.session;
        // The flag is set on the shared LoginRefreshAction at every call, so it stays true even if
        // the returned wrapper is discarded.
        la.refreshProfile = true;
        return s;
    }
}
