/*
 * Applies one integer option to a Guava CacheBuilderSpec, chosen by kind: 0 sets the concurrency
 * level and any other kind sets the initial capacity.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilderSpec;

public final class CacheSpecOption extends CacheSpecBase {
    public final int kind;

    public CacheSpecOption(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final void applyTo(CacheBuilderSpec spec, int value) {
        switch (this.kind) {
            case 0:
                // Each option may be set only once per spec. For example, setting concurrency to 8
                // after 4 throws IllegalArgumentException with "already set to 4".
                Preconditions.checkArgument(spec.concurrencyLevel == null, "concurrency level was already set to %s", spec.concurrencyLevel);
                spec.concurrencyLevel = Integer.valueOf(value);
                return;
            default:
                Integer initialCapacity = spec.initialCapacity;
                Preconditions.checkArgument(initialCapacity == null, "initial capacity was already set to %s", initialCapacity);
                spec.initialCapacity = Integer.valueOf(value);
                return;
        }
    }
}
