/*
 * Cache segment that already counts as immutable, so asImmutable returns this same object and
 * makes no copy.
 */
package unnamed;

public final class ImmutableSublist extends CacheSegmentBase {
    @Override
    public final CacheSegmentBase asImmutable() {
        return this;
    }

    public ImmutableSublist(com.google.common.collect.n0 map, int i) {
        super(map, i);
    }
}
