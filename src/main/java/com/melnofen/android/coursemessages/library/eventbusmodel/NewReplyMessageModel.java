/*
 * Extends MessagesModel with three mutable flags that are set through setters and read back
 * unchanged: whether the message is a draft, whether it is a reply, and whether it came from the
 * overview.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

public class NewReplyMessageModel extends MessagesModel {
    public boolean draft;
    public boolean fromOverview;
    public boolean reply;

    public boolean isDraft() {
        return this.draft;
    }

    public boolean isFromOverview() {
        return this.fromOverview;
    }

    public boolean isReply() {
        return this.reply;
    }

    public void setFromOverview(boolean fromOverview) {
        this.fromOverview = fromOverview;
    }

    public void setIsDraft(boolean draft) {
        this.draft = draft;
    }

    public void setIsReply(boolean reply) {
        this.reply = reply;
    }
}
