package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.models.student.notification.Notification;

/**
 * Java copy of the native Notification. The constructor reads each field once; toNativeObject
 * builds a new native object from the fields.
 */
public class AnnouncementBean {
    private String id;
    private String title;
    private long date;
    private int type;
    private String notificationId;
    private boolean isNew;
    private int announcementGroup;
    private boolean editable;
    private boolean completedCourse;

    public AnnouncementBean() {
    }

    public AnnouncementBean(Notification nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.title = nativeObject.GetTitle();
        this.date = nativeObject.GetDate();
        this.type = nativeObject.GetType();
        this.notificationId = nativeObject.GetNotificationId();
        this.isNew = nativeObject.GetIsNew();
        this.announcementGroup = nativeObject.GetAnnouncementGroup();
        this.editable = nativeObject.GetEditable();
        this.completedCourse = nativeObject.GetCompletedCourse();
    }

    public void convertToNativeObject(Notification nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.title != null) {
            nativeObject.SetTitle(this.title);
        }
        nativeObject.SetDate(this.date);
        nativeObject.SetType(this.type);
        if (this.notificationId != null) {
            nativeObject.SetNotificationId(this.notificationId);
        }
        nativeObject.SetIsNew(this.isNew);
        nativeObject.SetAnnouncementGroup(this.announcementGroup);
        nativeObject.SetEditable(this.editable);
        nativeObject.SetCompletedCourse(this.completedCourse);
    }

    public Notification toNativeObject() {
        Notification nativeObject = new Notification();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getAnnouncementGroup() {
        return announcementGroup;
    }

    public void setAnnouncementGroup(int announcementGroup) {
        this.announcementGroup = announcementGroup;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isCompletedCourse() {
        return completedCourse;
    }

    public void setCompletedCourse(boolean completedCourse) {
        this.completedCourse = completedCourse;
    }
}
