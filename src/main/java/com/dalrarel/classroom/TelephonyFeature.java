package com.dalrarel.classroom;

/**
 * This class exists to regulate users telephoning issues.
 */
public interface TelephonyFeature {

    /**
     * Requests a telephone pin.
     */
    void requestPin();

    /**
     * @return The number of calls.
     */
    int getCallCount();

    /**
     * @return The maximum number of calls.
     */
    int getMaxCalls();

    /**
     * @param participant
     *            the participant for which to get the telephony mode.
     * @return the telephony mode of the participant.
     */
    APIConstants.TelephonyMode getUserMode(Participant participant);

    /**
     * @return The telephone number of the session.
     */
    String getSessionTelephoneNumber();

    /**
     * Frees resources allocated for this feature.
     */
    void dispose();
}
