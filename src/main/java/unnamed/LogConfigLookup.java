/*
 * PrivilegedAction used in commons-logging setup, whose kind selects one lookup against the stored
 * class loader. Kind 0 opens the LogFactory service file as a stream. Kind 1 finds every
 * commons-logging.properties resource. Any other kind returns the loader's parent. Kinds 0 and 1
 * use the system class loader when the stored loader is null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.PrivilegedAction;
import java.util.Enumeration;

import org.apache.commons.logging.LogFactory;

public final class LogConfigLookup implements PrivilegedAction
{
    public final ClassLoader loader;
    public final int kind;

    public LogConfigLookup(ClassLoader loader, int kind)
    {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final Object run()
    {
        if (kind == 0)
        {
            InputStream stream;
            ClassLoader threadCL = this.loader;

            if (threadCL != null)
            {
                stream = threadCL.getResourceAsStream("META-INF/services/org.apache.commons.logging.LogFactory");
            }
            else
            {
                stream = ClassLoader.getSystemResourceAsStream("META-INF/services/org.apache.commons.logging.LogFactory");
            }
            // Null when the resource cannot be found.
            return stream;
        }
        else if (kind == 1)
        {
            Enumeration results = null;
            try
            {
                if (this.loader != null)
                {
                    results = this.loader.getResources("commons-logging.properties");
                }
                else
                {
                    results = ClassLoader.getSystemResources("commons-logging.properties");
                }

            }
            catch (IOException e)
            {
                // An I/O failure leaves results null and is reported only when diagnostics are
                // enabled.
                if (LogFactory.isDiagnosticsEnabled())
                {
                    LogFactory.c("Exception while trying to find configuration file commons-logging.properties:" + e.getMessage());
                }
            }
            catch (NoSuchMethodError e)
            {
                // A NoSuchMethodError is caught as well, and it also yields null.
                results = null;
            }
            return results;
        }
        else
        {
            // This kind has no null check, so the stored loader must be non-null here.
            return this.loader.getParent();
        }
    }

}
