/*
 * A ClassRegistry that resolves ProtoMessageInfo3 objects for classes deriving from zzeu, with
 * behaviour selected by a variant; only variant 0 is created here, as INSTANCE. hasBinding reports
 * whether a class derives from zzeu. getBinding throws IllegalArgumentException for exactly the
 * classes where hasBinding is false. Other variants report no bindings, and their getBinding
 * throws IllegalStateException.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzeu;

public final class GeneratedMessageInfoFactory implements ClassRegistry {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory(0);
    public final int variant;

    public GeneratedMessageInfoFactory(int i) {
        this.variant = i;
    }

    @Override // unnamed.ClassRegistry
    public final ProtoMessageInfo3 getBinding(Class<?> cls) {
        switch (this.variant) {
            case 0:
                if (zzeu.class.isAssignableFrom(cls)) {
                    try {
                        // Looks up an object for the class through zzeu.a, calls zzi(3, null,
                        // null) on it and casts the result. Any failure in these steps, including
                        // a failed cast, is rethrown as a RuntimeException that keeps the cause.
                        return (ProtoMessageInfo3) zzeu.a(cls.asSubclass(zzeu.class)).zzi(3, null, null);
                    } catch (Exception e) {
                        String valueOf = String.valueOf(cls.getName());
                        // A class name is never empty, so the concat branch builds the message,
                        // for example "Unable to get message info for Foo".
                        throw new RuntimeException(valueOf.length() != 0 ? "Unable to get message info for ".concat(valueOf) : new String("Unable to get message info for "), e);
                    }
                } else {
                    String valueOf2 = String.valueOf(cls.getName());
                    throw new IllegalArgumentException(valueOf2.length() != 0 ? "Unsupported message type: ".concat(valueOf2) : new String("Unsupported message type: "));
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override // unnamed.ClassRegistry
    public final boolean hasBinding(Class<?> cls) {
        switch (this.variant) {
            case 0:
                return zzeu.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
