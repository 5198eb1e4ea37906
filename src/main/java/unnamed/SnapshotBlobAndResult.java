/*
 * Immutable value pair of a zznd blob and a RuleParams result. It has value equality, a matching
 * hash and a readable toString.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznd;

public final class SnapshotBlobAndResult {
    public final zznd snapshotBlob;
    public final RuleParams snapshotResult;

    public SnapshotBlobAndResult(zznd snapshotBlob, RuleParams ruleParams) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = ruleParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult snapshotBlobAndResult = (SnapshotBlobAndResult) obj;
            zznd otherBlob = snapshotBlobAndResult.snapshotBlob;
            zznd blob = this.snapshotBlob;
            // The blob is compared null-safely, so two pairs with null blobs can be equal. The
            // result is compared with a direct equals call.
            if ((blob == null ? otherBlob == null : blob.equals(otherBlob)) && this.snapshotResult.equals(snapshotBlobAndResult.snapshotResult)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        zznd blob = this.snapshotBlob;
        // Standard 1000003 mixing, here with int overflow. A null blob counts as 0, giving (0 ^
        // 1000003) * 1000003 ^ resultHash. This keeps the hash consistent with equals.
        return (((blob == null ? 0 : blob.hashCode()) ^ 1000003) * 1000003) ^ this.snapshotResult.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null blob as "null" instead of throwing.
        String valueOf = String.valueOf(this.snapshotBlob);
        String ruleParams = this.snapshotResult.toString();
        // The fixed text is 35 characters before the blob and 17 after it, which makes 52; the
        // closing brace adds 1. So the builder never grows.
        StringBuilder sb = new StringBuilder(valueOf.length() + 52 + ruleParams.length() + 1);
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(valueOf);
        sb.append(", snapshotResult=");
        sb.append(ruleParams);
        sb.append("}");
        return sb.toString();
    }
}
