package com.melnofen.android.bbcoursecontentsettings.data;

/**
 * Outcome of a settings submit or delete, as reported to the settings screen.
 */
public class SubmitStatus {

    public enum ActionType {
        UPDATE,
        DELETE
    }

    public final boolean successful;
    public final ActionType actionType;

    public SubmitStatus(boolean successful, ActionType actionType) {
        this.successful = successful;
        this.actionType = actionType;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
