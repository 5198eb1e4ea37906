package com.dalrarel.classroom.impl;

/**
 * Every method takes the native caption message address.
 */
public interface CaptionMessageWrapper {

    String getText(long instancePtrAsLong);

    int getAddress(long instancePtrAsLong);

    int getID(long instancePtrAsLong);

    int getType(long instancePtrAsLong);
}
