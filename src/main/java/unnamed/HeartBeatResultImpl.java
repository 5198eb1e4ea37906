/*
 * Immutable value that pairs an SDK name with a time in milliseconds. Its text form, equality and
 * hash all use both fields. equals accepts any SdkHeartBeatResult whose getters match, not only
 * this class.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.SdkHeartBeatResult;

public final class HeartBeatResultImpl extends SdkHeartBeatResult {
    public final long millis;
    public final String sdkName;

    public HeartBeatResultImpl(String str, long j) {
        // A null name is rejected here, so equals, hashCode and toString can use sdkName without
        // checks.
        if (str == null) {
            throw new NullPointerException("Null sdkName");
        }
        this.sdkName = str;
        this.millis = j;
    }

    @Override
    public final String getSdkName() {
        return this.sdkName;
    }

    @Override
    public final long getMillis() {
        return this.millis;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SdkHeartBeatResult{sdkName=");
        sb.append(this.sdkName);
        sb.append(", millis=");
        sb.append(this.millis);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SdkHeartBeatResult) {
            SdkHeartBeatResult sdkHeartBeatResult = (SdkHeartBeatResult) obj;
            if (this.sdkName.equals(sdkHeartBeatResult.getSdkName()) && this.millis == sdkHeartBeatResult.getMillis()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing. The long is folded to
        // an int by XOR-ing its high and low 32 bits, so a millis value of 1 contributes 1.
        int hashCode = (1 * 1000003) ^ this.sdkName.hashCode();
        long j = this.millis;
        return (hashCode * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }
}
