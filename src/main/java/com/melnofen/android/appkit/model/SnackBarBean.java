/*
 * Pairs a snack-bar message type, covering the outcomes of course messages, discussions and
 * feedback, with an optional error.
 */
package com.melnofen.android.appkit.model;

public class SnackBarBean {

    public enum Type{
        COURSE_MESSAGE_SENT_SUCCESS,
        COURSE_MESSAGE_SENT_SUCCESS_FILEVIEW,

        COURSE_MESSAGE_SENT_FAILURE,

        COURSE_DISCUSSION_CREATE_SUCCESS,
        COURSE_DISCUSSION_CREATE_FAILURE,

        COURSE_DISCUSSION_EDIT_SUCCESS,
        COURSE_DISCUSSION_EDIT_FAILURE,

        COURSE_FEEDBACK_SENT_SUCCESS,
        COURSE_FEEDBACK_SENT_FAILURE;
    }

    /**
     * Stays null when the object is built with the type-only constructor. As a public non-final
     * field, it can also be replaced later.
     */
    public Throwable snackBarError = null;

    public final Type type ;
    public SnackBarBean(Type type) {
        this.type = type;

    }

    public SnackBarBean(Throwable error, Type type) {
        this.type = type;
        this.snackBarError = error;
    }

    public Throwable getSnackBarError ()  { return snackBarError;}
    public Type getSnackBarType() {
        return type;
    }
}
