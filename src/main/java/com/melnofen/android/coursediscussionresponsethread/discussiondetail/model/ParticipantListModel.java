/*
 * Holds one fetched set of participants together with two student tallies and paging data, as
 * plain public fields with matching getters and setters. Nothing is checked or copied: the ints
 * start at 0, the list and paging model start null, and getParticipantModelList returns the stored
 * list itself, so changes made through it change this model.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

import java.util.List;

public class ParticipantListModel {

    public int numOfStudentsSubmitted;
    public int numOfStudentsToBeGraded;
    public List<ParticipantModel> participantModelList;
    public PagingModel pagingModel;

    public int getNumOfStudentsSubmitted() {
        return numOfStudentsSubmitted;
    }

    public void setNumOfStudentsSubmitted(int numOfStudentsSubmitted) {
        this.numOfStudentsSubmitted = numOfStudentsSubmitted;
    }

    public int getNumOfStudentsToBeGraded() {
        return numOfStudentsToBeGraded;
    }

    public void setNumOfStudentsToBeGraded(int numOfStudentsToBeGraded) {
        this.numOfStudentsToBeGraded = numOfStudentsToBeGraded;
    }

    public List<ParticipantModel> getParticipantModelList() {
        return participantModelList;
    }

    public void setParticipantModelList(List<ParticipantModel> participantModelList) {
        this.participantModelList = participantModelList;
    }

    public PagingModel getPagingModel() {
        return pagingModel;
    }

    public void setPagingModel(PagingModel pagingModel) {
        this.pagingModel = pagingModel;
    }
}
