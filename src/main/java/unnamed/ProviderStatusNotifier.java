/*
 * Runnable that tells the listener of a BackendResponseHolder's request key that a location
 * provider was enabled (kind 0) or disabled (any other kind), passing the provider name.
 * requestKey is read when run executes, not when the runnable is built. If the key is null at that
 * moment, the run does nothing.
 */
package unnamed;

public final class ProviderStatusNotifier implements Runnable {
    public final int kind;
    public final BackendResponseHolder owner;
    public final String provider;

    public ProviderStatusNotifier(BackendResponseHolder backendResponseHolder, String provider, int kind) {
        this.kind = kind;
        this.owner = backendResponseHolder;
        this.provider = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                BackendResponseHolder backendResponseHolder = this.owner;
                String providerName = this.provider;
                LocationRequestKey locationRequestKey = backendResponseHolder.requestKey;
                // A null key means nobody is registered, so the event is dropped rather than
                // throwing.
                if (locationRequestKey != null) {
                    locationRequestKey.listener.onProviderEnabled(providerName);
                    return;
                }
                return;
            }
            // Every kind other than 0, such as 1 or -1, reports the provider as disabled.
            default: {
                BackendResponseHolder backendResponseHolder = this.owner;
                String providerName = this.provider;
                LocationRequestKey locationRequestKey = backendResponseHolder.requestKey;
                if (locationRequestKey != null) {
                    locationRequestKey.listener.onProviderDisabled(providerName);
                    return;
                }
                return;
            }
        }
    }
}
