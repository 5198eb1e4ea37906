/*
 * Holds one set of journal participants: a list of JournalParticipantsDataModel items together
 * with a PagingModel. Both fields are public and start null, and the setters store the references
 * they are given without copying them.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.model;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;

import java.util.ArrayList;

public class JournalParticipantListModel
{

    public JournalParticipantListModel()
    {
    }

    public PagingModel getPagingModel()
    {
        return pagingModel;
    }

    /**
     * Returns the stored list itself, or null until setParticipantModelList has been called.
     */
    public ArrayList<JournalParticipantsDataModel> getParticipantModelList()
    {
        return participantModelList;
    }

    public void setPagingModel(PagingModel pagingModel)
    {
        this.pagingModel = pagingModel;
    }

    public void setParticipantModelList(ArrayList<JournalParticipantsDataModel> participantModelList)
    {
        this.participantModelList = participantModelList;
    }

    public PagingModel pagingModel;
    public ArrayList<JournalParticipantsDataModel> participantModelList;
}
