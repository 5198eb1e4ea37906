package com.dalrarel.classroom;

public interface TelemetryFeature {

    /**
     *
     * @param eventName name of log entry
     */
    void sendLogEvent(final String eventName);

    /**
     * send logging event
     *
     * @param eventName
     *            name of event to log, e.g. joinSession
     * @param values
     *            values of event
     */
    void sendLogEvent(final String eventName, final String[] values);

    /**
     * Frees resources allocated for this feature, as dispose does on the other feature interfaces.
     */
    void dispose();
}
