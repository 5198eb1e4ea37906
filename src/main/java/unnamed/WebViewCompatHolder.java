/*
 * Holds one static WebkitToCompatConverter, created at class initialization by wrapping the
 * converter from WebViewGlueCommunicator's factory.
 */
package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebkitToCompatConverter;

public abstract class WebViewCompatHolder {
    public static final WebkitToCompatConverter webkitToCompatConverter = new WebkitToCompatConverter(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter());
}
