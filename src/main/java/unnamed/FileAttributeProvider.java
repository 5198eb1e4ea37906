/*
 * Supplies a file attribute on demand; producing it may fail with IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public interface FileAttributeProvider {
    FileAttribute get() throws IOException;
}
