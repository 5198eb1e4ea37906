/*
 * Native operations on a profile model, each keyed by its address; distribution modes pass as
 * ints.
 */
package com.dalrarel.classroom.impl;

public interface ProfileModelWrapper {

    String  getUploadURI(long nativePtr);

    void    sendSetName(long nativePtr, String nameToUse);

    void    sendDiscard(long nativePtr);

    int     getDistributionMode(long nativePtr);

    boolean changeDistributionMode(long nativePtr, int newMode);
}
