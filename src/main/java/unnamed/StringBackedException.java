/*
 * MessageBase subclass whose only constructor passes the message string up unchanged.
 */
package unnamed;

public final class StringBackedException extends MessageBase {

    public StringBackedException(final String message) {
        super(message);
    }
}
