/*
 * Guava Converter between String and Float. Forward uses Float.valueOf, so malformed text throws
 * NumberFormatException. Backward uses Float.toString, and a single INSTANCE is shared.
 */
package unnamed;

import com.google.common.base.Converter;

import java.io.Serializable;

public final class FloatStringConverter extends Converter implements Serializable {
    public static final FloatStringConverter INSTANCE = new FloatStringConverter();

    @Override
    public final Object doBackward(Object obj) {
        return ((Float) obj).toString();
    }

    @Override
    public final Object doForward(Object obj) {
        return Float.valueOf((String) obj);
    }

    @Override
    public final String toString() {
        return "Floats.stringConverter()";
    }
}
