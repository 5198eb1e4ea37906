/*
 * Empty abstract base that only marks its subclasses as Java-serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSerializable implements Serializable {

}
