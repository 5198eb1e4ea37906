/*
 * Holds one shared stream-service provider factory, created once when the class is initialized.
 */
package unnamed;

import com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule_ProvideStreamServiceFactory;

public abstract class StreamServiceHolder {

    public static final InternalServiceManagerServiceModule_ProvideStreamServiceFactory streamServiceFactory = new InternalServiceManagerServiceModule_ProvideStreamServiceFactory();
}
