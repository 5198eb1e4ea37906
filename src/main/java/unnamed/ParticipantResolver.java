package unnamed;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.impl.NativeSharedPtr;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the native participant addresses a room hands out into Participants, in order. An address
 * of 0 is skipped; an address the factory makes nothing of is handed back to the deallocator, so
 * the native reference it carries is released.
 */
public final class ParticipantResolver {

    private ParticipantResolver() {
    }

    public static List<Participant> resolve(long[] participantAddresses,
                                            Classroom.Factory1Arg<Participant, Long> participantFactory,
                                            NativeSharedPtr.Deallocator deallocator) {
        List<Participant> participants = new ArrayList<>();
        if (participantAddresses == null) {
            return participants;
        }
        for (long address : participantAddresses) {
            if (address == 0) {
                continue;
            }
            Participant participant = participantFactory.get(address);
            if (participant != null) {
                participants.add(participant);
            } else if (deallocator != null) {
                deallocator.deallocate(address);
            }
        }
        return participants;
    }
}
