/*
 * Service manager whose every lookup throws a RuntimeException, so tests must install their own
 * manager through ServiceManager.setInstance before any service is requested.
 */
package unnamed;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;

public final class UnsupportedServiceManager extends ServiceManagerBase {
    @Override
    public final Service get(final Class cls) {
        throw new RuntimeException("The default ServiceManager is not supported at test time.  Please use ServiceManager.setInstance to provide one for your test(s)");
    }
}
