/*
 * Lists the callback event kinds as enum constants, each optionally carrying a string value; most
 * values repeat the constant's name, but two constants carry none.
 */
package com.melnofen.android.bbfileview.data

enum class CallbackEventTypes(var value: String? = null) {
    /**
     * REFRESH and OFFLINE_CONTENT take the null default, so their value is null.
     */
    REFRESH,
    OFFLINE_CONTENT,
    SEARCH(value = "SEARCH"),
    ENROLL(value = "ENROLL"),
    GOTO_PARTICIPANTS(value = "GOTO_PARTICIPANTS"),
    ADD_PARTICIPANTS(value = "ADD_PARTICIPANTS"),
    GOTO_SETTINGS(value = "GOTO_SETTINGS"),
    NEXT(value = "NEXT"),
    /**
     * PREVIOUS carries "PREV", so its value is not the same as its name().
     */
    PREVIOUS(value = "PREV"),
    GOTO_DETAIL(value = "GOTO_DETAIL"),
    GOTO_DOWNLOAD(value = "GOTO_DOWNLOAD"),
    GOTO_UPLOAD(value = "GOTO_UPLOAD"),
    GOTO_SUBMISSION_RECEIPT(value = "GOTO_SUBMISSION_RECEIPT"),
    DELETE(value = "DELETE"),
    OPEN_COURSE_SETTINGS(value = "OPEN_COURSE_SETTINGS"),
    OPEN_DIRECT_SUBMIT_SUGGEST_URL_PANEL(value = "OPEN_DIRECT_SUBMIT_SUGGEST_URL_PANEL"),
    SHOW_PRINT_PAGE(value = "SHOW_PRINT_PAGE"),
}
