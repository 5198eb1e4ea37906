package unnamed;

/**
 * String building for messages that end with a value: concat(42, "type:") gives "type:42".
 */
public final class FieldStatusHelper {

    private FieldStatusHelper() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
