/*
 * Adds two remembered entries on top of the base lookup cache. get tries getCachedValue first,
 * which checks the base cache, then mostRecent, then previous. On a miss it reads the backing map
 * and pushes any non-null result in as mostRecent.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Map;

// Remembers the two most recently retrieved entries in addition to the base cache.
public final class RecentEntryCache extends CachingMapLookup
{
    public transient volatile CachedEntry mostRecent;
    public transient volatile CachedEntry previous;
    
    public RecentEntryCache(final Map map) {
        super(map);
    }
    
    @Override
    public final void clearLastEntry() {
        this.lastEntry = null;
        this.mostRecent = null;
        this.previous = null;
    }
    
    /**
     * Null results are never remembered, so a missing key reaches the map on every call.
     */
    @Override
    public final Object get(final Object o) {
        Preconditions.checkNotNull(o);
        Object o2;
        if ((o2 = this.getCachedValue(o)) == null) {
            Preconditions.checkNotNull(o);
            final Object value = this.map.get(o);
            o2 = value;
            if (value != null) {
                final CachedEntry entry = new CachedEntry(o, value);
                this.previous = this.mostRecent;
                this.mostRecent = entry;
                return value;
            }
        }
        return o2;
    }
    
    @Override
    public final Object getCachedValue(final Object o) {
        final Object cachedValue = super.getCachedValue(o);
        if (cachedValue != null) {
            return cachedValue;
        }
        final CachedEntry mostRecent = this.mostRecent;
        // Keys are compared by identity, so an equal but distinct key misses here.
        if (mostRecent != null && mostRecent.key == o) {
            return mostRecent.value;
        }
        final CachedEntry previous = this.previous;
        if (previous != null && previous.key == o) {
            // A hit on previous swaps the two entries. For example, with mostRecent A and previous
            // B, a lookup of B leaves mostRecent B and previous A.
            this.previous = this.mostRecent;
            this.mostRecent = previous;
            return previous.value;
        }
        return null;
    }
}
