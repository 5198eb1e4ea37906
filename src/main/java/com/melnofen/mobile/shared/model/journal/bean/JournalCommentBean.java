/*
 * Holds one journal comment's fields as plain Java values, so they can be copied out of a native
 * JournalComment and written back into one. The constructor that takes a native object reads every
 * field. It wraps the sender in a ProfileBean only when a sender is present. convertToNativeObject
 * copies the bean into a target supplied by the caller, and toNativeObject creates a new native
 * object and fills it through that same method. A bean from either constructor can be edited
 * through its setters before conversion.
 */
package com.melnofen.mobile.shared.model.journal.bean;

import com.melnofen.mobile.shared.model.journal.JournalComment;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

/**
 * JournalComment bean
 */
public class JournalCommentBean {
    private String id;
    private ProfileBean sender;
    private String creatorId;
    private long createdDate;
    private long updatedDate;
    private String text;
    private boolean isNew;
    private String entryId;
    private boolean isEditDeleteAllowed;

    public JournalCommentBean() {}

    public JournalCommentBean(JournalComment nativeObject) {
        // A null reference, or an object whose isNull reports true, returns early and leaves every
        // field at its default: null strings, a null sender, zero dates and false flags.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }

        id = nativeObject.GetId();

        // The sender is wrapped only when the native sender exists and is not null; otherwise
        // sender stays null, and convertToNativeObject will then skip it.
        if (nativeObject.GetSender() != null && !nativeObject.GetSender().isNull()) {
            sender = new ProfileBean(nativeObject.GetSender());
        }

        creatorId = nativeObject.GetCreatorId();
        createdDate = nativeObject.GetCreatedDate();
        updatedDate = nativeObject.GetUpdatedDate();
        text = nativeObject.GetText();
        isNew = nativeObject.GetIsNew();
        entryId = nativeObject.GetEntryId();
        isEditDeleteAllowed = nativeObject.GetIsEditDeleteAllowed();
    }

    /**
     * nativeObject must not be null. A null id, sender, creatorId, text or entryId is not written,
     * so the target keeps whatever it held before. Dates and flags are always written, so a bean
     * with createdDate 0 sets the target's date to 0.
     */
    public void convertToNativeObject(JournalComment nativeObject) {
        if (getId() != null) {
            nativeObject.SetId(getId());
        }

        if (getSender() != null) {
            // Each call builds a new native profile from the bean, so later edits to the bean's
            // sender do not reach the native object.
            nativeObject.SetSender(getSender().toNativeObject());
        }

        if (getCreatorId() != null) {
            nativeObject.SetCreatorId(getCreatorId());
        }

        nativeObject.SetCreatedDate(getCreatedDate());
        nativeObject.SetUpdatedDate(getUpdatedDate());

        if (getText() != null) {
            nativeObject.SetText(getText());
        }

        nativeObject.SetIsNew(isNew());

        if (getEntryId() != null) {
            nativeObject.SetEntryId(getEntryId());
        }

        nativeObject.SetIsEditDeleteAllowed(isEditDeleteAllowed());
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getEntryId() {
        return entryId;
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

    public long getUpdatedDate() {
        return updatedDate;
    }

    public boolean isEditDeleteAllowed() {
        return isEditDeleteAllowed;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }


    public void setEntryId(String entryId) {
        this.entryId = entryId;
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

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public JournalComment toNativeObject() {
        JournalComment nativeObject = new JournalComment();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
