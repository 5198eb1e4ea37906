/*
 * A Guava converter between strings and Short values. It converts forward with Short.decode and
 * backward with toString, and a single shared instance is provided.
 */
package unnamed;

import com.google.common.base.Converter;

import java.io.Serializable;

public final class ShortStringConverter extends Converter implements Serializable {
    public static final ShortStringConverter INSTANCE = new ShortStringConverter();

    @Override
    public final Object doBackward(Object obj) {
        return ((Short) obj).toString();
    }

    @Override
    public final Object doForward(Object obj) {
        // decode accepts a sign, a "0x" or "#" hex prefix and leading-zero octal, so "0x10" gives
        // 16. Values outside -32768 to 32767 throw NumberFormatException.
        return Short.decode((String) obj);
    }

    @Override
    public final String toString() {
        return "Shorts.stringConverter()";
    }
}
