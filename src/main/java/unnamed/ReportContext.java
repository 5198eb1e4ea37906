/*
 * Holds a report's name, version, url and dependency list, together with an entries list that
 * starts empty and can be changed; the class also exposes a shared LOGGER named after its simple
 * class name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReportContext {

    public static final Logger LOGGER = LoggerFactory.getLogger(ReportContext.class.getSimpleName());

    public final ArrayList entries;
    public final String name;
    public final List dependencies;
    public final String version;
    public final String url;

    public ReportContext(String name, String version, String url, List dependencies) {
        this.entries = new ArrayList();
        this.name = name;
        // The dependencies list is kept by reference, so later changes to the caller's list show
        // up here.
        this.dependencies = dependencies;
        this.version = version;
        this.url = url;
    }
}
