/*
 * Immutable value holding event-store limits: batch size, lock-entry timeout, storage cap, cleanup
 * age and per-row blob size. Its equals, hashCode and toString all cover these five fields.
 */
package unnamed;

public final class EventStoreConfig extends EventStoreConfigBase {
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;
    public final int criticalSectionEnterTimeoutMs;

    /**
     * The parameter order differs from the field order: loadBatchSize comes first and
     * maxStorageSizeInBytes third, so callers must keep that order.
     */
    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, long maxStorageSizeInBytes, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality needs all five fields to match, compared as storage size, batch size, timeout,
        // cleanup age and then blob size.
        if (obj instanceof EventStoreConfigBase) {
            long otherStorageSize = ((EventStoreConfig) ((EventStoreConfigBase) obj)).maxStorageSizeInBytes;
            long storageSize = this.maxStorageSizeInBytes;
            if (storageSize == otherStorageSize && this.loadBatchSize == ((EventStoreConfig) ((EventStoreConfigBase) obj)).loadBatchSize && this.criticalSectionEnterTimeoutMs == ((EventStoreConfig) ((EventStoreConfigBase) obj)).criticalSectionEnterTimeoutMs && this.eventCleanUpAge == ((EventStoreConfig) ((EventStoreConfigBase) obj)).eventCleanUpAge && this.maxBlobByteSizePerRow == ((EventStoreConfig) ((EventStoreConfigBase) obj)).maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        // Starting from 1000003, each field is XORed in and the total is multiplied by 1000003;
        // the last field, blob size, is only XORed. Long fields are first folded by XORing their
        // high and low halves, so 4294967298 (high 1, low 2) folds to 3.
        int i = (((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return this.maxBlobByteSizePerRow ^ ((((int) (cleanUpAge ^ (cleanUpAge >>> 32))) ^ i) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        // The last field and the closing brace are added by ContentTypeHelper.appendAndClose,
        // whose result is returned as the string.
        return ContentTypeHelper.appendAndClose(sb, this.maxBlobByteSizePerRow, "}");
    }
}
