/*
 * Passes its string unchanged to MessageBase and adds nothing else.
 */
package unnamed;

public final class MessageWrapper extends MessageBase {
    public MessageWrapper(String str) {
        super(str);
    }
}
