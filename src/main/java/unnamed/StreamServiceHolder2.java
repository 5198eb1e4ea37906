/*
 * Keeps one stream service factory instance, created when this class is first loaded and shared by
 * every reader of the static field.
 */
package unnamed;

import com.melnofen.android.bbstudent.stream.service.InternalServiceManagerServiceModule_ProvideStreamServiceFactory;

public abstract class StreamServiceHolder2 {
    public static final InternalServiceManagerServiceModule_ProvideStreamServiceFactory streamServiceFactory = new InternalServiceManagerServiceModule_ProvideStreamServiceFactory();
}
