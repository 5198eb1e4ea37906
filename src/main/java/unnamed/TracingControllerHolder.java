/*
 * Holds one TracingControllerImpl, created when the class is first initialized and shared by all
 * users.
 */
package unnamed;

import androidx.webkit.internal.TracingControllerImpl;

public abstract class TracingControllerHolder {
    public static final TracingControllerImpl tracingController = new TracingControllerImpl();
}
