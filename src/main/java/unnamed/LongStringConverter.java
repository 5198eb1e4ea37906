/*
 * A Guava Converter between text and Long, shared through INSTANCE. Forward uses Long.decode, so
 * "0x10" and "#10" give 16, "010" reads as octal 8, and bad text throws NumberFormatException.
 * Backward always writes plain decimal, so "010" round-trips to "8".
 */
package unnamed;

import com.google.common.base.Converter;

import java.io.Serializable;

public final class LongStringConverter extends Converter implements Serializable {
    public static final LongStringConverter INSTANCE = new LongStringConverter();

    @Override // com.google.common.base.Converter
    public final Object doBackward(Object obj) {
        return ((Long) obj).toString();
    }

    @Override // com.google.common.base.Converter
    public final Object doForward(Object obj) {
        return Long.decode((String) obj);
    }

    @Override // com.google.common.base.Converter
    public final String toString() {
        return "Longs.stringConverter()";
    }
}
