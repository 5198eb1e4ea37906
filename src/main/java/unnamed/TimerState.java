package unnamed;

/**
 * The styles of the timed-submission header: the last minute (alert red or resting grey) and the
 * time left before it (alert purple or resting grey).
 */
public enum TimerState {
    TIMED_REST,
    TIMED_ALERT,
    ONE_MINUTE_REST,
    ONE_MINUTE_ALERT
}
