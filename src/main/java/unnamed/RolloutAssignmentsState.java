/*
 * Holds the set of rollout assignments as a Firebase Remote Config rollouts state value, with
 * equality and hashing based only on that set.
 */
package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Set;

public final class RolloutAssignmentsState extends RolloutsState {
    public final Set rolloutAssignments;

    public RolloutAssignmentsState(Set rolloutAssignments) {
        // Null is rejected at construction, so the other methods use the set without checks.
        if (rolloutAssignments == null) {
            throw new NullPointerException("Null rolloutAssignments");
        }
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final Set getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any RolloutsState through its getter, so another implementation holding an
        // equal set is equal too.
        if (obj instanceof RolloutsState) {
            RolloutsState that = (RolloutsState) obj;
            return this.rolloutAssignments.equals(that.getRolloutAssignments());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 1000003 XOR the set's hash code, so equal sets give equal hashes, as
        // equals requires.
        int h = 1 * 1000003;
        return h ^ this.rolloutAssignments.hashCode();
    }
}
