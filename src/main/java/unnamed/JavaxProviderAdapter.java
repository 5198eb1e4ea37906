/*
 * Adapts a javax.inject Provider to Dagger's Provider interface by passing each get call straight
 * to the wrapped provider.
 */
package unnamed;

import dagger.internal.Provider;

public final class JavaxProviderAdapter<T> implements Provider<T> {
	public final javax.inject.Provider<T> provider;

	@Override
	public final T get() {
		return provider.get();
	}

	public JavaxProviderAdapter(javax.inject.Provider javaxProvider)
	{
		provider = javaxProvider;
	}
}
