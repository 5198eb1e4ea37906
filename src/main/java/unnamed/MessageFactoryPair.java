/*
 * Combines registries so that the first one in array order with a binding for a class answers for
 * that class. Both methods visit only indexes 0 and 1, so the array must hold at least two
 * entries.
 */
package unnamed;

public final class MessageFactoryPair implements ClassRegistry {
    public final ClassRegistry[] factories;

    public MessageFactoryPair(ClassRegistry... classRegistryArr) {
        this.factories = classRegistryArr;
    }

    @Override
    public final boolean hasBinding(Class cls) {
        ClassRegistry[] classRegistryArr = this.factories;
        for (int i = 0; i < 2; i++) {
            if (classRegistryArr[i].hasBinding(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ProtoMessageInfo3 getBinding(Class cls) {
        ClassRegistry[] classRegistryArr = this.factories;
        for (int i = 0; i < 2; i++) {
            ClassRegistry classRegistry = classRegistryArr[i];
            if (classRegistry.hasBinding(cls)) {
                return classRegistry.getBinding(cls);
            }
        }
        // When neither registry has a binding, this throws UnsupportedOperationException with a
        // message that ends with the class name.
        String str = "No factory is available for message type: ";
        String valueOf = String.valueOf(cls.getName());
        throw new UnsupportedOperationException(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
    }
}
