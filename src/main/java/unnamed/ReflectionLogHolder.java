/*
 * Static holder pairing a logger named after this class's simple name with a mutable reflected
 * Field slot that starts null.
 */
package unnamed;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReflectionLogHolder {
    public static final Logger logger = LoggerFactory.getLogger(ReflectionLogHolder.class.getSimpleName());
    public static Field reflectedField = null;
}
