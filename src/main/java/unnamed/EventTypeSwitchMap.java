/*
 * Lookup table from EventType ordinal to a switch case number. TERM_SELECTION maps to 1,
 * FILTER_SELECTION maps to 2, and every other constant stays 0.
 */
package unnamed;

import com.melnofen.android.bottomsheet.EventType;

public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$android$bottomsheet$EventType = new int[EventType.values().length];

    static {
        // NoSuchFieldError is swallowed so that the table still loads if a constant is absent at
        // run time.
        try {
            $SwitchMap$com$blackboard$android$bottomsheet$EventType[EventType.TERM_SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$android$bottomsheet$EventType[EventType.FILTER_SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
