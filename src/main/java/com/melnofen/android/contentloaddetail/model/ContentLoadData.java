/*
 * Mutable pair of an outline type code and a push-notification URL, set together by the
 * constructor or one at a time by the setters.
 */
package com.melnofen.android.contentloaddetail.model;

public class ContentLoadData {
    public int rwdBeanOutlineType;
    public String rwdPushNotificationUrl;

    /**
     * beanType is stored as rwdBeanOutlineType; neither argument is checked.
     */
    public ContentLoadData(int beanType, String rwdPushNotificationUrl) {
        this.rwdBeanOutlineType = beanType;
        this.rwdPushNotificationUrl = rwdPushNotificationUrl;
    }

    public int getRwdBeanOutlineType() {
        return this.rwdBeanOutlineType;
    }

    public void setRwdBeanOutlineType(int rwdBeanOutlineType) {
        this.rwdBeanOutlineType = rwdBeanOutlineType;
    }

    public String getRWDPushNotificationUrl() {
        return this.rwdPushNotificationUrl;
    }

    public void setRWDPushNotificationUrl(String rwdPushNotificationUrl) {
        this.rwdPushNotificationUrl = rwdPushNotificationUrl;
    }
}
