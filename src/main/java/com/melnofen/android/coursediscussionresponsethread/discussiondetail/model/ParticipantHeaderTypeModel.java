/*
 * Marks a header row in a participant list by pairing a header kind with an optional count text;
 * as a ParticipantModel it can sit in the same list as participant rows. Both constructors run the
 * no-argument parent constructor, so profileId stays null.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

public class ParticipantHeaderTypeModel extends ParticipantModel {

    public ParticipantHeaderType participantHeaderType;
    public String participantsCounts;

    public enum ParticipantHeaderType {
        AUTHOR,
        GROUP,
        OTHERS
    }

    /**
     * Leaves participantsCounts null, for headers that show no count.
     */
    public ParticipantHeaderTypeModel(ParticipantHeaderType participantHeaderType) {
        this.participantHeaderType = participantHeaderType;

    }

    public ParticipantHeaderTypeModel(ParticipantHeaderType participantHeaderType, String participantsCounts){
        this.participantHeaderType = participantHeaderType;
        this.participantsCounts = participantsCounts;
    }

    public ParticipantHeaderType getParticipantHeaderType() {
        return participantHeaderType;
    }

    public String getParticipantsCounts() {
        return participantsCounts;
    }

    public void setParticipantHeaderType(ParticipantHeaderType participantHeaderType) {
        this.participantHeaderType = participantHeaderType;
    }

    public void setParticipantsCounts(String participantsCounts) {
        this.participantsCounts = participantsCounts;
    }
}
