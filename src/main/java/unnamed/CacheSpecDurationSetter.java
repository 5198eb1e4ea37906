/*
 * Writes a duration and unit into one of three field pairs of a Guava CacheBuilderSpec, chosen by
 * mode: 0 for expire-after-access, 1 for refresh-after-write, any other value for
 * expire-after-write.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilderSpec;

import java.util.concurrent.TimeUnit;

public final class CacheSpecDurationSetter extends CacheSpecBase {

    public final int mode;

    public CacheSpecDurationSetter(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public void applyDuration(CacheBuilderSpec spec, long duration, TimeUnit unit) {
        // The unit field serves as the already-set flag. If it is non-null, checkArgument throws
        // IllegalArgumentException before either field changes, so a setting given twice is
        // rejected.
        switch (mode) {
            case 0: Preconditions.checkArgument(spec.k == null, "expireAfterAccess already set");
                spec.j = duration;
                spec.k = unit;
                break;
            case 1: Preconditions.checkArgument(spec.m == null, "refreshAfterWrite already set");
                spec.l = duration;
                spec.m = unit;
                break;
            default: Preconditions.checkArgument(spec.i == null, "expireAfterWrite already set");
                spec.h = duration;
                spec.i = unit;
        }
    }
}
