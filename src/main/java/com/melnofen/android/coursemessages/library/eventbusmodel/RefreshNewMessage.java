package com.melnofen.android.coursemessages.library.eventbusmodel;

/**
 * Event bus event. A new message or reply was sent or a list was refreshed: message lists load again.
 */
public class RefreshNewMessage {
}
