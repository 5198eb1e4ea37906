/*
 * Message-info factory for protobuf-lite generated messages, with behaviour chosen by kind. Only
 * kind 0, used by the shared INSTANCE, supports any class.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory2 implements MessageInfoFactory {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2(0);
    public final int kind;

    public MessageInfoFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final MessageInfo2 messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0:
                // A class qualifies only if it extends GeneratedMessageLite. Its info comes from
                // calling dynamicMethod with BUILD_MESSAGE_INFO on the result of
                // GeneratedMessageLite.f for that class.
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    try {
                        return (MessageInfo2) GeneratedMessageLite.f(cls.asSubclass(GeneratedMessageLite.class)).dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
                    } catch (Exception e) {
                        // Any failure while fetching the info is rethrown with the class name
                        // attached.
                        throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            // Any other kind reports no support, and its messageInfoFor throws, so callers should
            // check isSupported first.
            default:
                return false;
        }
    }
}
