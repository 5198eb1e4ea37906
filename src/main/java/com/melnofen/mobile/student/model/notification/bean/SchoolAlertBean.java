/*
 * Holds a SchoolAlert as a Java bean with its text content and converts in both directions. The
 * constructor copies shared fields through the superclass and reads content from a live native
 * object; toNativeObject writes every field into a fresh native SchoolAlert.
 */
package com.melnofen.mobile.student.model.notification.bean;

import com.melnofen.mobile.models.student.notification.bean.NotificationBean;
import com.melnofen.mobile.student.model.notification.SchoolAlert;

public class SchoolAlertBean extends NotificationBean{

    public SchoolAlertBean() {}

    private String content;

    public SchoolAlertBean(SchoolAlert notif) {
        super(notif);
        // Content is read only from a present, non-null native object; otherwise it stays null.
        if (notif != null && !notif.isNull()) {
            this.content = notif.GetContent();
        }
    }

    @Override
    public SchoolAlert toNativeObject() {
        SchoolAlert notif = new SchoolAlert();
        notif.SetId(getId());
        notif.SetTitle(getTitle());
        notif.SetType(getType());
        notif.SetDate(getDate());
        notif.SetContent(getContent());
        return notif;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
