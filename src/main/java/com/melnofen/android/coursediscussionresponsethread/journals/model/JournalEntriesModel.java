/*
 * Plain mutable record for one journal entry, holding two ids, the journal id, creator id, text,
 * sender profile, created and updated times, total and unread comment counts, an edit/delete
 * permission flag and a new flag. Accessors read and write public fields directly with no checks
 * or copies, and JournalDetailModel keeps a list of these.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.model;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

public class JournalEntriesModel
{

    /**
     * Leaves every field at its default: null strings and sender, 0 counts and times, false flags.
     */
    public JournalEntriesModel()
    {
    }

    public int getCommentCount()
    {
        return commentCount;
    }

    public long getCreatedDate()
    {
        return createdDate;
    }

    public String getCreatorId()
    {
        return creatorId;
    }

    /**
     * entryId is stored separately from id, and nothing in this class links the two values.
     */
    public String getEntryId()
    {
        return entryId;
    }

    public String getId()
    {
        return id;
    }

    public String getJournalId()
    {
        return journalId;
    }

    public ProfileModel getSender()
    {
        return sender;
    }

    public String getText()
    {
        return text;
    }

    /**
     * unreadCommentCount is not checked against commentCount, so nothing here keeps it at or below
     * the total.
     */
    public int getUnreadCommentCount()
    {
        return unreadCommentCount;
    }

    public long getUpdatedDate()
    {
        return updatedDate;
    }

    public boolean isEditDeleteAllowed()
    {
        return editDeleteAllowed;
    }

    public boolean isNew()
    {
        return isNew;
    }

    public void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
    }

    public void setCreatedDate(long createdDate)
    {
        this.createdDate = createdDate;
    }

    public void setCreatorId(String creatorId)
    {
        this.creatorId = creatorId;
    }

    public void setEntryId(String entryId)
    {
        this.entryId = entryId;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Named setIsEditDeleteAllowed but pairs with isEditDeleteAllowed; both work on the
     * editDeleteAllowed field.
     */
    public void setIsEditDeleteAllowed(boolean editDeleteAllowed)
    {
        this.editDeleteAllowed = editDeleteAllowed;
    }

    public void setJournalId(String journalId)
    {
        this.journalId = journalId;
    }

    public void setNew(boolean isNew)
    {
        this.isNew = isNew;
    }

    public void setSender(ProfileModel sender)
    {
        this.sender = sender;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setUnreadCommentCount(int unreadCommentCount)
    {
        this.unreadCommentCount = unreadCommentCount;
    }

    public void setUpdatedDate(long updatedDate)
    {
        this.updatedDate = updatedDate;
    }

    /**
     * The fields are public, so code can bypass the accessors; the getters always return the
     * current field values.
     */
    public int commentCount;
    public long createdDate;
    public String creatorId;
    public boolean editDeleteAllowed;
    public String entryId;
    public String id;
    public boolean isNew;
    public String journalId;
    public ProfileModel sender;
    public String text;
    public int unreadCommentCount;
    public long updatedDate;
}
