/*
 * Value type for a transport backend request holding an event iterable and an extras byte array.
 * Equality compares events with equals and extras by content. hashCode is built to match that
 * rule.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendRequest;

import java.util.Arrays;

public final class BackendRequestImpl extends BackendRequest {
    public final Iterable events;
    public final byte[] extras;

    public BackendRequestImpl(byte[] extras, Iterable events) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable getEvents() {
        return this.events;
    }

    @Override
    public byte[] getExtras() {
        return this.extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) o;
            // A null events field throws NullPointerException here and in hashCode.
            if (this.events.equals(backendRequest.getEvents())) {
                boolean equals;
                // Reads the field directly from another instance of this class; any other
                // BackendRequest goes through getExtras.
                if (backendRequest instanceof BackendRequestImpl) {
                    equals = Arrays.equals(this.extras, ((BackendRequestImpl) backendRequest).extras);
                } else {
                    equals = Arrays.equals(this.extras, backendRequest.getExtras());
                }
                if (equals) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Keeps the hash consistent with equals. Extras hash by content, and a null array hashes
        // to 0.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
