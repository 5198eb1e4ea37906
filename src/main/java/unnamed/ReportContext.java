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

    /**
     * Parameters come in the order name, version, url, dependencies. The dependencies list is
     * stored as passed, and entries starts empty.
     */
    public ReportContext(String string, String string2, String string3, List list) {
        this.entries = new ArrayList();
        this.name = string;
        this.dependencies = list;
        this.version = string2;
        this.url = string3;
    }
}
