/*
 * Mirrors a journal participant record: attempt status, membership id, entry count, a new-entries
 * flag and the user's profile. The native-object constructor fills these fields, and
 * convertToNativeObject or toNativeObject writes them back. Null strings and a null user are
 * skipped when writing, while the count and the flag are always written.
 */
package com.melnofen.mobile.shared.model.journal.bean;

import com.melnofen.mobile.shared.model.journal.JournalParticipants;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

/**
 * JournalParticipants bean
 */

public class JournalParticipantsBean {
    private String attemptStatus;
    private String membershipId;
    private int entriesCount;
    private boolean isNew;
    private ProfileBean user;

    public JournalParticipantsBean() {}

    /**
     * A null or null-pointer source returns at once, leaving null strings, a null user, an
     * entriesCount of 0 and isNew false.
     */
    public JournalParticipantsBean(JournalParticipants nativeObject) {
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }

        attemptStatus = nativeObject.GetAttemptStatus();
        membershipId = nativeObject.GetMembershipId();
        entriesCount = nativeObject.GetEntriesCount();
        isNew = nativeObject.GetIsNew();

        // The user is wrapped only when the native user exists and is not null.
        if (nativeObject.GetUser() != null && !nativeObject.GetUser().isNull()) {
            user = new ProfileBean(nativeObject.GetUser());
        }
    }

    /**
     * The target must not be null. Null attemptStatus, membershipId or user values are not
     * written, so the target keeps its old values for those fields.
     */
    public void convertToNativeObject(JournalParticipants nativeObject) {
        if (getAttemptStatus() != null) {
            nativeObject.SetAttemptStatus(getAttemptStatus());
        }

        if (getMembershipId() != null) {
            nativeObject.SetMembershipId(getMembershipId());
        }

        // The count and the flag always overwrite the target, even when they are still 0 and
        // false.
        nativeObject.SetEntriesCount(getEntriesCount());
        nativeObject.SetIsNew(isNew());

        if (getUser() != null) {
            nativeObject.SetUser(getUser().toNativeObject());
        }
    }

    public String getAttemptStatus() {
        return attemptStatus;
    }

    public int getEntriesCount() {
        return entriesCount;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public ProfileBean getUser() {
        return user;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAttemptStatus(String attemptStatus) {
        this.attemptStatus = attemptStatus;
    }

    public void setEntriesCount(int entriesCount) {
        this.entriesCount = entriesCount;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public void setUser(ProfileBean user) {
        this.user = user;
    }

    public JournalParticipants toNativeObject() {
        JournalParticipants nativeObject = new JournalParticipants();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
