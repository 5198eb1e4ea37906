/*
 * Lists two roles, INSTRUCTOR and GRADER, as plain enum constants.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

public enum Role {
    INSTRUCTOR,
    GRADER,
}
