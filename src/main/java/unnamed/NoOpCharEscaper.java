package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.escape.CharEscaper;

/**
 * A {@link CharEscaper} that leaves every character unchanged.
 */
public final class NoOpCharEscaper extends CharEscaper {

    @Override
    public String escape(String input) {
        // Null input throws NullPointerException; anything else comes back unchanged.
        Preconditions.checkNotNull(input);
        return input;
    }

    @Override
    public char[] escape(char c) {
        // Returning null tells CharEscaper the character needs no escaping.
        return null;
    }
}
