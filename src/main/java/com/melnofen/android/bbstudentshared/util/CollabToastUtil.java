package com.melnofen.android.bbstudentshared.util;

/**
 * Util for Collab Toast Message.
 */

public class CollabToastUtil {

    private static String ongoingSession;

    /**
     * Method to set/update ongoingSession when a new collab session has launch.
     *
     * @param ongoingSession the new collab session
     */
    public static  void setOngoingSession(String ongoingSession) {
        CollabToastUtil.ongoingSession = ongoingSession;
    }

    /**
     * Method to get ongoingSession when a collab session has been launched.
     *
     * @return the collab session of has launched or launching
     */
    public static String getOngoingSession() {
        return ongoingSession;
    }
}
