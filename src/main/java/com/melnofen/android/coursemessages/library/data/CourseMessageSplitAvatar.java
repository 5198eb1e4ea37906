package com.melnofen.android.coursemessages.library.data;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

/**
 * The people a message row's avatar shows: the most recent participant, and either a second
 * participant or the number of the others. The number stays Integer.MAX_VALUE while there are no
 * others to count.
 */
public class CourseMessageSplitAvatar {
    public ProfileModel profileRecent;
    public ProfileModel profileParticipant;
    public int numberOfAdditionalParticipants = Integer.MAX_VALUE;

    public ProfileModel getProfileRecent() {
        return profileRecent;
    }

    public void setProfileRecent(ProfileModel profileRecent) {
        this.profileRecent = profileRecent;
    }

    public ProfileModel getProfileParticipant() {
        return profileParticipant;
    }

    public void setProfileParticipant(ProfileModel profileParticipant) {
        this.profileParticipant = profileParticipant;
    }

    public int getNumberOfAdditionalParticipants() {
        return numberOfAdditionalParticipants;
    }

    /** The number of participants besides the most recent one. */
    public void setTotalNumberOfParticipants(int numberOfAdditionalParticipants) {
        this.numberOfAdditionalParticipants = numberOfAdditionalParticipants;
    }
}
