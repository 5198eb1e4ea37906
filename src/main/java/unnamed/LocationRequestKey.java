/*
 * Value key that pairs a location provider name with a listener. Both must be non-null at
 * construction, or requireNonNull throws NullPointerException with the given message. equals and
 * hashCode use exactly these two fields, so keys with the same provider and listener match in
 * hash-based collections.
 */
package unnamed;

import androidx.core.location.LocationListenerCompat;
import androidx.core.util.ObjectsCompat;

public final class LocationRequestKey {
    public final String provider;
    public final LocationListenerCompat listener;

    public LocationRequestKey(String str, LocationListenerCompat locationListenerCompat) {
        this.provider = ObjectsCompat.requireNonNull(str, "invalid null provider");
        this.listener = ObjectsCompat.requireNonNull(locationListenerCompat, "invalid null listener");
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof LocationRequestKey)) {
            return false;
        }
        LocationRequestKey locationRequestKey = (LocationRequestKey) object;
        if (!this.provider.equals(locationRequestKey.provider) || !this.listener.equals(locationRequestKey.listener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ObjectsCompat.hash(this.provider, this.listener);
    }
}
