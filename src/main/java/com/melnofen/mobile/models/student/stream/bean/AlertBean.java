/*
 * Mirrors a native Alert stream item as a plain bean. The constructor copies the shared stream
 * fields through the superclass, then copies the alert's title, text, date, type and course.
 * toNativeObject builds a new Alert from whatever the bean currently holds. The course is
 * converted both ways through CourseBean, so an alert and its course always travel together.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.stream.Alert;

public class AlertBean extends StreamObjectBean {
    private String title;
    private String text;
    private long date;
    private int type;
    private CourseBean course;

    public AlertBean()
    {

    }

    /**
     * When the alert is null or reports isNull(), the fields keep their defaults: null strings, 0
     * for date and type, and a null course.
     */
    public AlertBean(Alert alert)
    {
        super(alert);

        if (alert != null && !alert.isNull()) {
            title = alert.GetTitle();
            text = alert.GetText();
            date = alert.GetDate();
            type = alert.GetType();

            // A course that is null or reports isNull() leaves course null, and toNativeObject
            // then skips it.
            if (alert.GetCourse() != null && !alert.GetCourse().isNull()) {
                course = new CourseBean(alert.GetCourse());
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets the Title of the Alert.
    */
    public String getTitle() {
        return  title;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Gets the Text of the Alert.
    */
    public String getText() {
        return text;
    }

    public void setDate(long date) {
        this.date = date;
    }
    /**
     * Gets the Date of the Alert.
    */
    public long getDate() {
        return date;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gets the Type of the Alert.
    */
    public int getType() {
        return type;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * Gets the Course of the Alert.
    */
    public CourseBean getCourse() {
        return course;
    }

    /**
     * Null title, text and course are not passed to the native setters, so the new Alert keeps its
     * own defaults for them. Date and type are primitives and are always copied, as 0 if they were
     * never set.
     */
    public Alert toNativeObject()
    {
        Alert alert = new Alert();

        if (getId() != null) {
            alert.SetId(getId());
        }

        alert.SetStreamEventType(getStreamEventType());
        alert.SetGenerateDate(getGenerateDate());

        if (getTitle() != null) {
            alert.SetTitle(getTitle());
        }

        if (getText() != null) {
            alert.SetText(getText());
        }

        alert.SetDate(getDate());
        alert.SetType(getType());

        if (getCourse() != null) {
            alert.SetCourse(getCourse().toNativeObject());
        }

        return alert;
    }
}
