package com.melnofen.android.coursemessages.library.data.draft;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

/**
 * The message selected in the tablet list, shared by the list and the detail pane, and whether the
 * selection came from a push notification.
 */
public class TabletMessageSelection {
    public static final TabletMessageSelection INSTANCE = new TabletMessageSelection();

    public MessagesModel selectedMessage;
    public boolean fromPush;

    public static TabletMessageSelection getInstance() {
        return INSTANCE;
    }

    public MessagesModel getSelectedMessage() {
        return selectedMessage;
    }

    public void setSelectedMessage(MessagesModel selectedMessage) {
        this.selectedMessage = selectedMessage;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    public void clearValues() {
        selectedMessage = null;
        fromPush = false;
    }
}
