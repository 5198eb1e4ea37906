package com.melnofen.android.coursemessages.library.eventbusmodel;

/**
 * Event bus event. The reply editor of an open message should be emptied.
 */
public class ResetDetailComposeMessage {
}
