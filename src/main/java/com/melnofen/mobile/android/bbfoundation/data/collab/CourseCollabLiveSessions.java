/*
 * Holds the collab session items of one course together with a course colour and a session-alive
 * flag, as a plain mutable holder whose public fields can be read and written directly or through
 * the paired getters and setters.
 */
package com.melnofen.mobile.android.bbfoundation.data.collab;

import java.util.List;

/**
 * Live collab sessions of a course.
 */
public class CourseCollabLiveSessions {
    public List sessionItems;
    public int  courseColor;
    public boolean sessionAlive;

    public List<CourseCollabSessionItem> getCourseCollabSessionItems() {
        return sessionItems;
    }

    public int getCourseColor() {
        return courseColor;
    }

    public boolean isSessionAlive() {
        return this.sessionAlive;
    }

    public void setCourseCollabSessionItems(List<CourseCollabSessionItem> sessionItems) {
        this.sessionItems = sessionItems;
    }

    public void setCourseColor(int courseColor) {
        this.courseColor = courseColor;
    }

    public void setIsSessionAlive(boolean sessionAlive) {
        this.sessionAlive = sessionAlive;
    }
}
