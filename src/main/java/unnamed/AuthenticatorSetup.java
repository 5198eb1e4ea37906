/*
 * Registers a new org.jsoup.helper.a, with its b field set to 0, as the JVM-wide default
 * Authenticator when this class is first initialized.
 */
package unnamed;

import java.net.Authenticator;

public final class AuthenticatorSetup implements AuthSetupHook {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    static {
        org.jsoup.helper.a authenticator = new org.jsoup.helper.a();
        authenticator.b = 0;
        Authenticator.setDefault(authenticator);
    }
}
