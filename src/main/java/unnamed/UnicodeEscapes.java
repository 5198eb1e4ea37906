package unnamed;

import java.util.regex.Pattern;

public abstract class UnicodeEscapes {
    /**
     * Matches a backslash, "u" and exactly four hex digits of either case.
     */
    public static final Pattern UNICODE_ESCAPE_PATTERN = Pattern.compile("\\\\u[0-9a-fA-F]{4}");
}
