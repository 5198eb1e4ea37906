/*
 * Holds the five parts of an event context exactly as they were passed in, and the getters return
 * the stored references without copying them. equals accepts any EventContext and reads the other
 * side through its getters, so it can match another implementation with equal parts. Byte arrays
 * are compared by content; the other parts use Objects.equals. hashCode follows the same rules, so
 * equal contexts hash alike.
 */
package unnamed;

import com.google.android.datatransport.EventContext;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** The event context that com.google.android.datatransport.EventContextBuilder builds; any part left unset is null. */
public final class EventContextImpl extends EventContext {
    public final byte[] experimentIdsClear;
    public final String pseudonymousId;
    public final byte[] experimentIdsEncrypted;
    /**
     * Compared with List.equals, which compares the byte arrays inside by reference, not by
     * content; hashCode likewise uses the list's own hash.
     */
    public final List<byte[]> experimentIdsEncryptedList;
    public final String pseudonymousIdUpdateReceiverClassName;

    public EventContextImpl(byte[] experimentIdsClear, String pseudonymousId, byte[] experimentIdsEncrypted,
                            List<byte[]> experimentIdsEncryptedList, String pseudonymousIdUpdateReceiverClassName) {
        this.experimentIdsClear = experimentIdsClear;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
        this.experimentIdsEncryptedList = experimentIdsEncryptedList;
        this.pseudonymousIdUpdateReceiverClassName = pseudonymousIdUpdateReceiverClassName;
    }

    @Override
    public String getPseudonymousId() {
        return pseudonymousId;
    }

    @Override
    public byte[] getExperimentIdsClear() {
        return experimentIdsClear;
    }

    @Override
    public byte[] getExperimentIdsEncrypted() {
        return experimentIdsEncrypted;
    }

    @Override
    public List<byte[]> getExperimentIdsEncryptedList() {
        return experimentIdsEncryptedList;
    }

    @Override
    public String getPseudonymousIdUpdateReceiverClassName() {
        return pseudonymousIdUpdateReceiverClassName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventContext)) {
            return false;
        }
        EventContext that = (EventContext) o;
        // A part that is null on both sides counts as equal, because both Objects.equals and
        // Arrays.equals treat two nulls as equal.
        return Objects.equals(pseudonymousId, that.getPseudonymousId())
                && Arrays.equals(experimentIdsClear, that.getExperimentIdsClear())
                && Arrays.equals(experimentIdsEncrypted, that.getExperimentIdsEncrypted())
                && Objects.equals(experimentIdsEncryptedList, that.getExperimentIdsEncryptedList())
                && Objects.equals(pseudonymousIdUpdateReceiverClassName, that.getPseudonymousIdUpdateReceiverClassName());
    }

    @Override
    public int hashCode() {
        // The arrays are hashed by content to match Arrays.equals; Arrays.hashCode gives 0 for a
        // null array.
        return Objects.hash(pseudonymousId, Arrays.hashCode(experimentIdsClear), Arrays.hashCode(experimentIdsEncrypted),
                experimentIdsEncryptedList, pseudonymousIdUpdateReceiverClassName);
    }
}
