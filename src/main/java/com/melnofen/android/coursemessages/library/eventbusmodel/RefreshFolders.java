package com.melnofen.android.coursemessages.library.eventbusmodel;

/**
 * Event bus event. The folders of the message home should load again.
 */
public class RefreshFolders {
}
