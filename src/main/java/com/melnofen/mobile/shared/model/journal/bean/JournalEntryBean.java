/*
 * Carries one journal entry's data between a native JournalEntry and plain Java fields, including
 * its comment counts and assigned user. Data enters through the native-object constructor and
 * leaves through convertToNativeObject, which writes into an existing object, or through
 * toNativeObject, which allocates one first. A null or null-pointer source leaves every field at
 * its default. On the way back, the null checks on strings and the sender decide which fields of
 * the target are overwritten.
 */
package com.melnofen.mobile.shared.model.journal.bean;

import com.melnofen.mobile.shared.model.journal.JournalEntry;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class JournalEntryBean {
    private String id;
    private ProfileBean sender;
    private long createdDate;
    private long updatedDate;
    /**
     * Both counts are copied as given in each direction. Nothing here relates unreadCommentCount
     * to commentCount.
     */
    private int commentCount;
    private int unreadCommentCount;
    private String text;
    private boolean isNew;
    private boolean isEditDeleteAllowed;
    private String assignedUserId;

    public JournalEntryBean() {}

    /**
     * Reads every field from the native entry. The sender alone is guarded, because it is itself a
     * native object that may be absent.
     */
    public JournalEntryBean(JournalEntry nativeObject) {
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }

        id = nativeObject.GetId();

        // The native sender is checked before wrapping; if it is absent or null, sender stays
        // null.
        if (nativeObject.GetSender() != null && !nativeObject.GetSender().isNull()) {
            sender = new ProfileBean(nativeObject.GetSender());
        }

        createdDate = nativeObject.GetCreatedDate();
        updatedDate = nativeObject.GetUpdatedDate();
        commentCount = nativeObject.GetCommentCount();
        unreadCommentCount = nativeObject.GetUnreadCommentCount();
        text = nativeObject.GetText();
        isNew = nativeObject.GetIsNew();
        isEditDeleteAllowed = nativeObject.GetIsEditDeleteAllowed();
        assignedUserId = nativeObject.GetAssignedUserId();
    }

    /**
     * The target must not be null. The id, sender, text and assignedUserId are written only when
     * they are non-null, so null values leave the target's existing data unchanged.
     */
    public void convertToNativeObject(JournalEntry nativeObject) {
        if (getId() != null) {
            nativeObject.SetId(getId());
        }

        if (getSender() != null) {
            nativeObject.SetSender(getSender().toNativeObject());
        }

        // Dates, counts and flags are primitives and are always written. A default bean therefore
        // sets the target's dates and counts to 0 and both flags to false.
        nativeObject.SetCreatedDate(getCreatedDate());
        nativeObject.SetUpdatedDate(getUpdatedDate());
        nativeObject.SetCommentCount(getCommentCount());
        nativeObject.SetUnreadCommentCount(getUnreadCommentCount());

        if (getText() != null) {
            nativeObject.SetText(getText());
        }

        nativeObject.SetIsNew(isNew());
        nativeObject.SetIsEditDeleteAllowed(isEditDeleteAllowed());

        if (getAssignedUserId() != null) {
            nativeObject.SetAssignedUserId(getAssignedUserId());
        }
    }

    public String getAssignedUserId() {
        return assignedUserId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public ProfileBean getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public int getUnreadCommentCount() {
        return unreadCommentCount;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public boolean isEditDeleteAllowed() {
        return isEditDeleteAllowed;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAssignedUserId(String assignedUserId) {
        this.assignedUserId = assignedUserId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEditDeleteAllowed(boolean isEditDeleteAllowed) {
        this.isEditDeleteAllowed = isEditDeleteAllowed;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setSender(ProfileBean sender) {
        this.sender = sender;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnreadCommentCount(int unreadCommentCount) {
        this.unreadCommentCount = unreadCommentCount;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Returns a new native entry that reflects the bean's current state; a bean with all fields
     * null gives an entry holding only zeros and false values.
     */
    public JournalEntry toNativeObject() {
        JournalEntry nativeObject = new JournalEntry();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
