package com.dalrarel.classroom;

/**
 * getNotificationValue has meaning only together with getNotificationDomain.
 */
public interface WhiteboardNotification {

    /**
     * @return the notification domain.
     */
    public APIConstants.WhiteboardNotificationDomain getNotificationDomain();

    /**
     * The notification value; this is domain specific
     */
    public int getNotificationValue();

}
