/*
 * Wraps a native grading participants result: two student counts, a native vector of
 * ParticipantDetails, an author, and paging data. getParticipants turns the vector into a Java
 * list with one wrapper per element. setParticipants builds a native array from a Java list and
 * then passes it to the vector setter.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.shared.model.utility.Paging;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = {"shared/model/profile/ParticipantDetails.h", "shared/model/utility/Paging.h", "shared/model/profile/Participants.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("Participants")
public class Participants extends Pointer {
    public Participants(Pointer p) { super(p); }
    public Participants(int size) { allocateArray(size); }
    public Participants() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native int GetNumStudentsEligibleToBeGraded();
    public native void SetNumStudentsEligibleToBeGraded(int numStudentsEligibleToBeGraded);

    public native int GetNumStudentsSubmitted();
    public native void SetNumStudentsSubmitted(int numStudentsSubmitted);

        // VectorAdapter converts between std::vector and a Pointer whose capacity is the vector's
        // length, which getParticipants uses as its element count.
        @Adapter("VectorAdapter<BBMobileSDK::ParticipantDetails>")
    public native ParticipantDetails GetParticipants();
    public
        native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::ParticipantDetails>") ParticipantDetails participants);

    @SmartPtr(paramType = "BBMobileSDK::ParticipantDetails") public native void SetAuthor(ParticipantDetails author);
    @SmartPtr(retType = "BBMobileSDK::ParticipantDetails") public native ParticipantDetails GetAuthor();

    @SmartPtr(paramType = "BBMobileSDK::Paging") public native void SetPaging(Paging paging);
    @SmartPtr(retType = "BBMobileSDK::Paging") public native Paging GetPaging();

    public ArrayList<ParticipantDetails> getParticipants(){
        ParticipantDetails participantDetails = this.GetParticipants();
        ArrayList<ParticipantDetails> ret  = new ArrayList<>();
        if (participantDetails != null) {
            // Each wrapper is built while the source sits at position i, so it keeps that offset.
            // A null result gives an empty list, as does an empty vector.
            for (int i = 0; i < participantDetails.capacity(); i++) {
                ret.add(new ParticipantDetails(participantDetails.position(i)));
            }
        }
        return ret;
    }

    public void setParticipants(ArrayList<ParticipantDetails> participants){
        // Allocates one native slot per list element, so participants must not be null.
        ParticipantDetails itemArray = new ParticipantDetails(participants.size());
        itemArray.AddList(participants);
        this.SetParticipants(itemArray);
    }

}
