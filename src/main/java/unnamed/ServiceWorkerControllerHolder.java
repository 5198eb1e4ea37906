/*
 * Holds one process-wide ServiceWorkerControllerImpl, created when this class is first
 * initialised.
 */
package unnamed;

import androidx.webkit.internal.ServiceWorkerControllerImpl;

public abstract class ServiceWorkerControllerHolder {

    public static final ServiceWorkerControllerImpl controller = new ServiceWorkerControllerImpl();
}
