/*
 * Adapts a javax.inject.Provider to the sessions Provider interface, forwarding each get call to
 * the delegate without caching.
 */
package unnamed;

import com.google.firebase.sessions.dagger.internal.Provider;

public final class DelegatingProvider<T> implements Provider<T> {

    public final javax.inject.Provider<T> delegate;

    public DelegatingProvider(javax.inject.Provider<T> provider) {
        this.delegate = provider;
    }

    @Override
    public T get() {
        return this.delegate.get();
    }
}
