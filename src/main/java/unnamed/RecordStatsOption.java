/*
 * Handles the recordStats key of a Guava cache spec. The key must carry no value and may appear
 * only once, because a non-null g raises "already set".
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilderSpec;

public final class RecordStatsOption implements CacheSpecParser {
    @Override
    public final void applyRecordStats(CacheBuilderSpec cacheBuilderSpec, String key, String value) {
        Preconditions.checkArgument(value == null, "recordStats does not take values");
        Preconditions.checkArgument(cacheBuilderSpec.g == null, "recordStats already set");
        cacheBuilderSpec.g = Boolean.TRUE;
    }
}
