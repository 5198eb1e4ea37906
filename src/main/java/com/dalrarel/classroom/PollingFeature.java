package com.dalrarel.classroom;

/**
 * Mode, lock and visibility are independent settings, each with its own getter and setter.
 */
public interface PollingFeature {
    /**
     * Resets the poll.
     */
    void resetPoll();

    /**
     * @return The current polling mode.
     */
    APIConstants.PollingMode getPollingMode();

    /**
     * Sets the polling mode.
     * @param mode New polling mode.
     */
    void setPollingMode(APIConstants.PollingMode mode);

    /**
     * @return The current locking status of polling.
     */
    boolean isLocked();

    /**
     * Sets the locking status of polling.
     * @param locked Whether polling is locked on.
     */
    void setLocked(boolean locked);

    /**
     * @return Whether the polling panel is visible.
     */
    boolean isVisible();

    /**
     * Make the polling panel appear or vanish.
     * @param visible Whether the polling panel should be visible.
     */
    void setVisible(boolean visible);

    /**
     * Takes a ParticipantPollingStatus, a per-participant value. The other setters here change
     * poll-wide mode, lock and visibility.
     */
    void setMyPollStatus(APIConstants.ParticipantPollingStatus status);

    /**
     * Frees resources allocated for this feature.
     */
    void dispose();
}
