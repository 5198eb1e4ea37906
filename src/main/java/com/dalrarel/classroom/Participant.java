package com.dalrarel.classroom;

import android.graphics.Bitmap;

public interface Participant {
    /**
     * Same sentinel as Roster.NULL_ADDRESS, -32768, which is reserved for no participant.
     */
    int NULL_ADDRESS = Roster.NULL_ADDRESS;

    /**
     * @return The room that the participant is in in the current session.
     */
    Room getRoom();

    /**
     * @return dynamic address of a connected participant.
     */
    int getAddress();

    /**
     * @return dynamic roomID of a connected participant.
     */
    int getRoomID();

    /**
     * A long native address, distinct from the int session address that getAddress returns. Do not
     * mix the two.
     */
    long getNativeAddress();

    /**
     * @return the name of the participant.
     */
    String getName();

    /**
     * @return the display name of the participant.
     */
    String getDisplayName();

    /**
     * @return true if the participant is visible.
     */
    boolean isVisible();

    /**
     * @return true if the participant is the local user.
     */
    boolean isMe();

    /**
     * @return true if the participant is a moderator, false otherwise.
     */
    boolean isModerator();

    /**
     * @return true if the participant is presenter, false otherwise.
     */
    boolean isPresenter();

    /**
     * @param name
     *            the name of the permission to get.
     * @return permission with the specified name.
     */
    Permission getPermissionForName(String name);

    /**
     * @return true if this participant is valid.
     */
    boolean isValid();

    /**
     * @return true if the participant is the moderator of record.
     */
    boolean isModeratorOfRecord();

    /**
     * retrieve string value of the annotation of the requested argument
     */
    String getStringValueForAnnotation(String annotation);

    /**
     * retrieve int value of the annotation of the requested argument
     */
    int getIntegerValueForAnnotation(String annotation);

    /**
     * retrieve bool value of the annotation of the requested argument
     */
    boolean getBooleanValueForAnnotation(String annotation);

    /**
     * retrieve bitmap value of the annotation of the requested argument
     */
    Bitmap getBitmapValueForAnnotation(String annotation);

    /**
     * Frees resources allocated for this participant.
     */
    void dispose();
}
