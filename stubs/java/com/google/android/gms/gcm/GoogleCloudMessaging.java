// Stand-in for Play services' GCM client (com.google.android.gms:play-services-gcm), which no registry here serves: only what the app calls (its push message service reads a received message's type).
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

/** Reads the type of a message that GCM delivered to the app's broadcast receiver. */
public class GoogleCloudMessaging {
    /** A regular message from the server, its payload in the intent's extras. */
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    /** The server deleted pending messages (the device was offline too long). */
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    /** An upstream message could not be sent. */
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /**
     * The type of a message received by the app's receiver: its "message_type" extra, or a regular
     * message when it has none; null for an intent that is not a received GCM message.
     */
    public String getMessageType(Intent intent) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction())) {
            return null;
        }
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
