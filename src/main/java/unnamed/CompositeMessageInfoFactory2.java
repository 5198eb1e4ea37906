/*
 * Combines several message-info factories into one, asking them in array order and handing each
 * class to the first factory that supports it.
 */
package unnamed;

public final class CompositeMessageInfoFactory2 implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final MessageInfo2 messageInfoFor(Class cls) {
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // Reached only when no factory in the array accepts the class, so an empty array always
        // ends here.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
