/*
 * Adapts either a KeyManager (kind 0) or a KeyTypeManager (any other kind) to one holder
 * interface, switching on kind in every method. For kind 0 the manager serves a single primitive
 * and is returned as is. For other kinds, key parsing and validation go to the KeyTypeManager, and
 * per-primitive managers are built by wrapping it in KeyManagerBase.
 */
package unnamed;

import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Set;

public final class KeyManagerAdapter implements KeyManagerHolder {
    public final int kind;
    public final Object manager;

    public KeyManagerAdapter(int kind, Object manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Class auxiliaryClass() {
        // Both branches return null, so neither kind reports an auxiliary class.
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Class managerClass() {
        switch (this.kind) {
            case 0:
                return ((KeyManager) this.manager).getClass();
            default:
                return ((KeyTypeManager) this.manager).getClass();
        }
    }

    @Override
    public final Set supportedPrimitives() {
        switch (this.kind) {
            case 0:
                // A KeyManager serves exactly one primitive, so this set has one element.
                return Collections.singleton(((KeyManager) this.manager).getPrimitiveClass());
            default:
                return ((KeyTypeManager) this.manager).supportedPrimitives();
        }
    }

    @Override
    public final MessageLite parseAndValidateKey(ByteString byteString) throws InvalidProtocolBufferException, GeneralSecurityException {
        switch (this.kind) {
            case 0:
                // Kind 0 offers no parsing and returns null instead of a key.
                return null;
            default:
                KeyTypeManager keyTypeManager = (KeyTypeManager) this.manager;
                // The key is parsed first and then validated; an invalid key throws, and nothing
                // is returned.
                MessageLite parseKey = keyTypeManager.parseKey(byteString);
                keyTypeManager.validateKey(parseKey);
                return parseKey;
        }
    }

    @Override
    public final KeyManager getKeyManager(Class cls) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                KeyManager keyManager = (KeyManager) this.manager;
                // Only the exact primitive class is accepted; any other class hits the
                // InternalError.
                if (keyManager.getPrimitiveClass().equals(cls)) {
                    return keyManager;
                }
                throw new InternalError("This should never be called, as we always first check supportedPrimitives.");
            default:
                try {
                    // KeyManagerBase signals an unsupported primitive with
                    // IllegalArgumentException, which is rethrown here as GeneralSecurityException
                    // with the cause kept.
                    return new KeyManagerBase((KeyTypeManager) this.manager, cls);
                } catch (IllegalArgumentException e) {
                    throw new GeneralSecurityException("Primitive type not supported", e);
                }
        }
    }

    @Override
    public final KeyManager defaultKeyManager() {
        switch (this.kind) {
            case 0:
                return (KeyManager) this.manager;
            default:
                KeyTypeManager keyTypeManager = (KeyTypeManager) this.manager;
                // The first supported primitive is the default, so the result follows the order in
                // which the KeyTypeManager lists its primitives.
                return new KeyManagerBase(keyTypeManager, keyTypeManager.firstSupportedPrimitiveClass());
        }
    }
}
