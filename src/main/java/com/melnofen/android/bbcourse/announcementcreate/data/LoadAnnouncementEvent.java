package com.melnofen.android.bbcourse.announcementcreate.data;

/**
 * EventBus event asking the host activity to load the announcement with this id.
 */
public class LoadAnnouncementEvent {
    public final String announcementId;

    public LoadAnnouncementEvent(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getAnnouncementId() {
        return announcementId;
    }
}
