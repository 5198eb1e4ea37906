/*
 * Holds one shared ServiceManagerModule_ProvideStreamServiceFactory instance, created once when
 * this class loads.
 */
package unnamed;

import com.melnofen.android.bbstudentshared.di.service.ServiceManagerModule_ProvideStreamServiceFactory;

public abstract class StreamServiceFactoryHolder {
    public static final ServiceManagerModule_ProvideStreamServiceFactory INSTANCE = new ServiceManagerModule_ProvideStreamServiceFactory();
}
