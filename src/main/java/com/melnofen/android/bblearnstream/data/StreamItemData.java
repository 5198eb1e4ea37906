/*
 * Mutable holder for the text and metadata of one stream row: headers, titles, descriptions, ids,
 * links, posted time, new and clickable flags, and an optional profile. Only the event type is
 * fixed at construction. Every other field is public and has a setter, so any holder of the object
 * can change it. getPostedTimeFuzzy turns the stored milliseconds into a relative date string.
 */
package com.melnofen.android.bblearnstream.data;

import android.content.Context;

import com.melnofen.android.bblearnstream.bean.BbStreamProfileBean;
import com.melnofen.android.bblearnstream.constants.StreamEventType;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;

import java.util.Date;

public class StreamItemData {

    /**
     * The only final field, and the only one without a setter.
     */
    public final StreamEventType eventType;
    public String header;
    public String title;
    public String subtitle;
    public String description;
    public String streamId;
    public String notificationId;
    public String rwdUrl;
    public String courseRwdUrl;
    public String announcementId;
    /**
     * Milliseconds since the epoch, as passed to new Date. A value of 0 means no time, and
     * getPostedTimeFuzzy then returns null.
     */
    public long postedTime;
    public boolean newFlag;
    public boolean clickable;
    public BbStreamProfileBean profile;

    /**
     * Subtitle, description, ids, URLs and profile stay null until their setters are called.
     */
    public StreamItemData(String header, String title, long postedTime, StreamEventType eventType, boolean isNew,
            boolean isClickable) {
        this.title = title;
        this.header = header;
        this.postedTime = postedTime;
        this.eventType = eventType;
        this.newFlag = isNew;
        this.clickable = isClickable;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getCourseRwdUrl() {
        return courseRwdUrl;
    }

    public String getDescription() {
        return description;
    }

    public StreamEventType getEventType() {
        return eventType;
    }

    public String getHeader() {
        return header;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public long getPostedTime() {
        return postedTime;
    }

    /**
     * Returns null only for exactly 0. Any other value, including a negative one, is wrapped in a
     * Date and formatted by DateFormatUtil.
     */
    public String getPostedTimeFuzzy(Context context) {
        return (postedTime == 0) ? null
                : DateFormatUtil.createDateTimeRelativeStringFromDate(new Date(postedTime), context);
    }

    public BbStreamProfileBean getProfile() {
        return profile;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isNew() {
        return newFlag;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCourseRwdUrl(String courseRwdUrl) {
        this.courseRwdUrl = courseRwdUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIsNew(boolean isNew) {
        newFlag = isNew;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setPostedTime(long postedTime) {
        this.postedTime = postedTime;
    }

    public void setProfile(BbStreamProfileBean profile) {
        this.profile = profile;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves out the ids, URLs and profile. StreamItem.toString appends this text to its own.
     */
    @Override
    public String toString() {
        return "header = " + header + ", title = " + title + ", subtitle = " + subtitle + ", description = "
                + description + ", postedTime = " + postedTime + ", isNew = " + newFlag + ", isClickable = " + clickable
                + ", eventType = " + eventType;
    }
}
