/*
 * Value type holding a non-null list of log requests, with equality, hash and string forms defined
 * only by that list. equals accepts any BatchedLogRequest and compares through getLogRequests, so
 * an instance of another subclass with an equal list compares equal.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.util.List;

public final class BatchedLogRequestImpl extends BatchedLogRequest {
    public final List logRequests;

    /**
     * Null is rejected here, so the other methods can dereference logRequests without checks.
     */
    public BatchedLogRequestImpl(List list) {
        if (list != null) {
            this.logRequests = list;
            return;
        }
        throw new NullPointerException("Null logRequests");
    }

    @Override
    public final List getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BatchedLogRequest)) {
            return false;
        }
        return this.logRequests.equals(((BatchedLogRequest) obj).getLogRequests());
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps the hash determined solely by the list, consistent with
        // equals.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BatchedLogRequest{logRequests=");
        sb.append(this.logRequests);
        sb.append("}");
        return sb.toString();
    }
}
