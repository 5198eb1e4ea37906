/*
 * Plain Java counterpart of a native SchoolAlert notification. The constructor copies its content
 * text after the superclass takes the native object, and toNativeObject writes the inherited id,
 * title, type and date plus content onto a new native SchoolAlert.
 */
package com.melnofen.mobile.models.student.notification.bean;

import com.melnofen.mobile.models.student.notification.SchoolAlert;

public class SchoolAlertBean extends NotificationBean {

    private String content;

    public SchoolAlertBean() {
        super();
    }

    public SchoolAlertBean(SchoolAlert schoolAlert) {
        super(schoolAlert);
        // Null input, or a wrapper with no native address, leaves content null.
        if (schoolAlert != null && !schoolAlert.isNull()) {
            this.content = schoolAlert.GetContent();
        }
    }

    public void setContent(String o) {
        content = o;
    }

    public String getContent() {
        return content;
    }

    @Override
    public SchoolAlert toNativeObject() {
        SchoolAlert schoolAlert = new SchoolAlert();
        schoolAlert.SetId(getId());
        schoolAlert.SetTitle(getTitle());
        schoolAlert.SetType(getType());
        schoolAlert.SetDate(getDate());

        schoolAlert.SetContent(getContent());

        return schoolAlert;
    }
}
