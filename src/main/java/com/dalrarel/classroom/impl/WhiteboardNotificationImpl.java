/*
 * Immutable notification pairing a domain enum, converted from its int code in the constructor,
 * with a raw int value kept as given.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants.WhiteboardNotificationDomain;
import com.dalrarel.classroom.WhiteboardNotification;

public class WhiteboardNotificationImpl implements WhiteboardNotification {

    final WhiteboardNotificationDomain notificationDomain;
    final int notificationValue;
    
    public WhiteboardNotificationImpl(int notificationDomain, int notificationValue) {
        // Converted once through the enum's int-taking valueOf; the getter returns the stored
        // result.
        this.notificationDomain = WhiteboardNotificationDomain.valueOf(notificationDomain);
        this.notificationValue = notificationValue;
    }
    
    @Override
    public WhiteboardNotificationDomain getNotificationDomain()
    {
        return notificationDomain;
    }

    @Override
    public int getNotificationValue()
    {
        return notificationValue;
    }
}
