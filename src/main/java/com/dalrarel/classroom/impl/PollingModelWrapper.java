/*
 * Native operations on a polling model, each keyed by its address; modes and statuses travel as
 * the int values of APIConstants enums.
 */
package com.dalrarel.classroom.impl;

public interface PollingModelWrapper {

    void setMyPollStatus(long nativePtr, int pollStatus);

    void resetPoll(long nativePtr);

    void setPollingMode(long nativePtr, int pollingMode);

    int getPollingMode(long nativePtr);

    void setLocked(long nativePtr, boolean locked);

    boolean isLocked(long nativePtr);

    void setVisible(long nativePtr, boolean visible);

    boolean isVisible(long nativePtr);

}
