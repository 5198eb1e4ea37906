/*
 * Holds one journal's detail as plain mutable state: text, due date, grade info and grade detail,
 * the entry list with its total count and paging, participation totals, permission and state
 * flags, and expand or collapse flags for the content, grade and feedback sections. The getters
 * and setters read and write public fields directly with no validation or copying, so callers can
 * also change fields without using the setters. JournalListOnSubscribe stores one such object on
 * the presenter, and JournalDetailSubscriber later updates its entries, count, closed flag and
 * paging in place.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.model;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.ArrayList;

public class JournalDetailModel
{

    /**
     * Entries starts as an empty list, so a new model never returns null from getEntries;
     * setEntries can still store null later.
     */
    public JournalDetailModel()
    {
        entries = new ArrayList<>();
    }

    public long getDueDate()
    {
        return dueDate;
    }

    public ArrayList<JournalEntriesModel> getEntries()
    {
        // Returns the stored list itself, so any change a caller makes to it also changes this
        // model.
        return entries;
    }

    public int getEntriesCount()
    {
        // entriesCount is set separately from the entries list and nothing ties it to
        // entries.size(); a model can hold a page of entries while the count reports a larger
        // total.
        return entriesCount;
    }

    public DiscussionThreadGradeDetail getGradeDetail()
    {
        return gradeDetail;
    }

    public Grade getGradeInfo()
    {
        return gradeInfo;
    }

    public String getJournalId()
    {
        return journalId;
    }

    public PagingModel getPagingModel()
    {
        return pagingModel;
    }

    public String getText()
    {
        return text;
    }

    public int getTotalStudentsEntries()
    {
        return totalStudentsEntries;
    }

    public int getTotalStudentsParticipants()
    {
        return totalStudentsParticipants;
    }

    public boolean isAllowedComments()
    {
        return allowedComments;
    }

    public boolean isAllowedEntries()
    {
        return allowedEntries;
    }

    public boolean isAvailable()
    {
        return available;
    }

    public boolean isClosed()
    {
        return closed;
    }

    public boolean isContentExpandedStatus()
    {
        return contentExpandedStatus;
    }

    public boolean isExempt()
    {
        return exempt;
    }

    public boolean isExternalGrade()
    {
        return externalGrade;
    }

    /**
     * The accessor names are spelled Satus while the field is spelled feedbackExpandedStatus;
     * callers must use the names exactly as written.
     */
    public boolean isFeedbackExpandedSatus()
    {
        return feedbackExpandedStatus;
    }

    public boolean isForceComplete()
    {
        return forceComplete;
    }

    public boolean isGradeExpandedStatus()
    {
        return gradeExpandedStatus;
    }

    public boolean isGraded()
    {
        return graded;
    }

    public boolean isGroup()
    {
        return group;
    }

    /**
     * Reads the hasEntries flag, which is set only through setHasEntries and is not derived from
     * the entries list.
     */
    public boolean isHasEntries()
    {
        return hasEntries;
    }

    public boolean isNew()
    {
        return isNew;
    }

    public boolean isPostedGrade()
    {
        return postedGrade;
    }

    public boolean isSupportContentSettings()
    {
        return supportContentSettings;
    }

    public void setAllowedComments(boolean allowedComments)
    {
        this.allowedComments = allowedComments;
    }

    public void setAllowedEntries(boolean allowedEntries)
    {
        this.allowedEntries = allowedEntries;
    }

    public void setAvailable(boolean available)
    {
        this.available = available;
    }

    public void setContentExpandedStatus(boolean contentExpandedStatus)
    {
        this.contentExpandedStatus = contentExpandedStatus;
    }

    public void setDueDate(long dueDate)
    {
        this.dueDate = dueDate;
    }

    /**
     * Stores the reference given without copying it; JournalDetailSubscriber uses this to replace
     * the list on each detail result.
     */
    public void setEntries(ArrayList<JournalEntriesModel> entries)
    {
        this.entries = entries;
    }

    public void setEntriesCount(int entriesCount)
    {
        this.entriesCount = entriesCount;
    }

    public void setExempt(boolean exempt)
    {
        this.exempt = exempt;
    }

    public void setExternalGrade(boolean externalGrade)
    {
        this.externalGrade = externalGrade;
    }

    public void setFeedbackExpandedSatus(boolean feedbackExpandedStatus)
    {
        this.feedbackExpandedStatus = feedbackExpandedStatus;
    }

    public void setForceComplete(boolean forceComplete)
    {
        this.forceComplete = forceComplete;
    }

    public void setGradeDetail(DiscussionThreadGradeDetail gradeDetail)
    {
        this.gradeDetail = gradeDetail;
    }

    public void setGradeExpandedStatus(boolean gradeExpandedStatus)
    {
        this.gradeExpandedStatus = gradeExpandedStatus;
    }

    public void setGradeInfo(Grade gradeInfo)
    {
        this.gradeInfo = gradeInfo;
    }

    public void setGraded(boolean graded)
    {
        this.graded = graded;
    }

    public void setGroup(boolean group)
    {
        this.group = group;
    }

    public void setHasEntries(boolean hasEntries)
    {
        this.hasEntries = hasEntries;
    }

    /**
     * Named setIsClosed but pairs with isClosed; both work on the closed field.
     */
    public void setIsClosed(boolean closed)
    {
        this.closed = closed;
    }

    /**
     * Pairs with isSupportContentSettings; both work on the supportContentSettings field.
     */
    public void setIsSupportContentSettings(boolean supportContentSettings)
    {
        this.supportContentSettings = supportContentSettings;
    }

    public void setJournalId(String journalId)
    {
        this.journalId = journalId;
    }

    public void setNew(boolean isNew)
    {
        this.isNew = isNew;
    }

    public void setPagingModel(PagingModel pagingModel)
    {
        this.pagingModel = pagingModel;
    }

    public void setPostedGrade(boolean postedGrade)
    {
        this.postedGrade = postedGrade;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setTotalStudentsEntries(int totalStudentsEntries)
    {
        this.totalStudentsEntries = totalStudentsEntries;
    }

    public void setTotalStudentsParticipants(int totalStudentsParticipants)
    {
        this.totalStudentsParticipants = totalStudentsParticipants;
    }

    /**
     * dueDate defaults to 0; JournalListItemData.createListItemDataForDueDate reads a long like
     * this as epoch milliseconds and treats 0 as no due date.
     */
    public long dueDate;
    public ArrayList<JournalEntriesModel> entries;
    public int entriesCount;
    public DiscussionThreadGradeDetail gradeDetail;
    public Grade gradeInfo;
    public String journalId;
    /**
     * Replaced by JournalDetailSubscriber with each new detail result; it stays null until
     * something sets it.
     */
    public PagingModel pagingModel;
    public String text;
    public int totalStudentsEntries;
    public int totalStudentsParticipants;
    /**
     * Boolean flags default to false, ints to 0 and object references to null; entries is the only
     * field the constructor sets.
     */
    public boolean allowedComments;
    public boolean allowedEntries;
    public boolean available;
    public boolean closed;
    public boolean contentExpandedStatus;
    public boolean exempt;
    public boolean externalGrade;
    public boolean feedbackExpandedStatus;
    public boolean forceComplete;
    public boolean graded;
    public boolean gradeExpandedStatus;
    public boolean group;
    public boolean hasEntries;
    public boolean isNew;
    public boolean postedGrade;
    public boolean supportContentSettings;
}
