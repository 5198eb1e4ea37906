/*
 * Privileged action whose work is chosen by kind. Kinds 0 and 1 read the system property named by
 * the String argument, giving null when it is unset. Any other kind reads a Properties file from
 * the URL argument, returning null instead of throwing when the stream is null or an IOException
 * occurs.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.security.PrivilegedAction;
import java.util.Properties;

import org.apache.commons.logging.LogFactory;

public final class ResourceLoaderAction implements PrivilegedAction {
  public final int kind;
  public final Serializable argument;

  public ResourceLoaderAction(Serializable serializable, int n) {
    this.kind = n;
    this.argument = serializable;
  }

  public final Object run() {
    switch (this.kind) {
      case 0:
        return System.getProperty((String)this.argument, null);
      case 1:
        return System.getProperty((String)this.argument, null);
      default: {
        URL url = (URL)this.argument;
        InputStream stream = null;
        try {
          URLConnection connection = URLConnectionInstrumentation.openConnection(url.openConnection());
          // Caching is turned off before the stream is opened, so each call reads the resource
          // afresh instead of a cached copy.
          connection.setUseCaches(false);
          stream = connection.getInputStream();
          if (stream != null) {
            Properties properties = new Properties();
            properties.load(stream);
            stream.close();
            // Already closed; keep the finally block from closing it again
            stream = null;
            return properties;
          }
        } catch (IOException e) {
          // The failure is swallowed; a message naming the URL goes to LogFactory only when
          // diagnostics are enabled.
          if (LogFactory.isDiagnosticsEnabled()) {
            LogFactory.c("Unable to read URL " + url);
          }
        } finally {
          // Reached with a stream only when it was opened but not closed above, such as when load
          // threw midway.
          if (stream != null) {
            try {
              stream.close();
            } catch (IOException e) {
              if (LogFactory.isDiagnosticsEnabled()) {
                LogFactory.c("Unable to close stream for URL " + url);
              }
            }
          }
        }
        return null;
      }
    }
  }
}
