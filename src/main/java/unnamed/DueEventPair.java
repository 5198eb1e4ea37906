package unnamed;

import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;

import java.util.List;

/**
 * One section of the course calendar: the due event type of a calendar group and its events.
 */
public final class DueEventPair {
    public final DueEvent.Type eventType;
    public final List<DueEvent> events;

    public DueEventPair(DueEvent.Type eventType, List<DueEvent> events) {
        this.eventType = eventType;
        this.events = events;
    }
}
