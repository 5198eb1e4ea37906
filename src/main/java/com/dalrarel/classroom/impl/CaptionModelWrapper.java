package com.dalrarel.classroom.impl;

/**
 * Native caption calls behind an interface, so CaptionFeatureImpl can run against a non-native
 * implementation. Participants cross as their roster addresses, rooms as native addresses.
 */
public interface CaptionModelWrapper {

    boolean requestViewing(long instancePtrAsLong, int participantAddress);

    boolean requestStop(long instancePtrAsLong);

    boolean requestProviding(long instancePtrAsLong, String password);

    int getCurrentCaptionSource(long instancePtrAsLong);

    int getPreferredCaptionSource(long instancePtrAsLong);

    void setPreferredCaptionSource(long instancePtrAsLong, int participantAddress);

    void setActive(long instancePtrAsLong, boolean active);

    int[] getCaptionSources(long instancePtrAsLong, long roomPtrAsLong);

    void sendCaption(long instancePtrAsLong, String data);

    boolean hasMessage(long instancePtrAsLong);

    long getNextMessage(long instancePtrAsLong);

    void setLabel(long instancePtrAsLong, String newPrefix);

    int getMode(long instancePtrAsLong);
}
