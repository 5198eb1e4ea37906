/*
 * Looks up a MessageInfo3 by class and reports whether a class is registered.
 */
package unnamed;

public interface ProviderLookup {
    MessageInfo3 getProvider(Class cls);

    boolean isRegistered(Class cls);
}
