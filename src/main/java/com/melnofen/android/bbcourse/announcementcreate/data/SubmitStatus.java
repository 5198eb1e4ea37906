package com.melnofen.android.bbcourse.announcementcreate.data;

/**
 * EventBus event with the outcome of an announcement submission.
 */
public class SubmitStatus {
    public final boolean successful;

    public SubmitStatus(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
