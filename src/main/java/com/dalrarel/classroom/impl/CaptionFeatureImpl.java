/*
 * Maps caption requests onto CaptionModelWrapper, reading the caption model's address on each
 * call, and turns native results back into Java types. Roster addresses become Participants
 * through the roster, a message address becomes a CaptionMessage through the factory, and the mode
 * int becomes a CaptionMode. The single-source getters and getNextMessage return null for no
 * value, while getCaptionSources returns a list that may be empty.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.CaptionFeature;
import com.dalrarel.classroom.CaptionMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.Roster;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every caption call to the wrapper with the caption model's native address. Caption
 * sources come back as roster addresses and are looked up in the roster; Roster.NULL_ADDRESS
 * means none.
 */
public class CaptionFeatureImpl implements CaptionFeature {

    private final NativeSharedPtr captionModel;
    private final CaptionModelWrapper wrapper;
    private final Roster roster;
    private final Classroom.Factory1Arg<CaptionMessage, Long> messageFactory;
    private final NativeSharedPtr.Deallocator messageDeallocator;

    public CaptionFeatureImpl(NativeSharedPtr captionModel, CaptionModelWrapper wrapper, Roster roster,
                              Classroom.Factory1Arg<CaptionMessage, Long> messageFactory,
                              NativeSharedPtr.Deallocator messageDeallocator) {
        this.captionModel = captionModel;
        this.wrapper = wrapper;
        this.roster = roster;
        this.messageFactory = messageFactory;
        this.messageDeallocator = messageDeallocator;
    }

    @Override public boolean requestViewing(Participant participant) {
        // A null participant throws NullPointerException here, unlike setPreferredCaptionSource,
        // which maps null to Roster.NULL_ADDRESS.
        return wrapper.requestViewing(captionModel.getAddress(), participant.getAddress());
    }

    @Override public boolean requestStop() {
        return wrapper.requestStop(captionModel.getAddress());
    }

    @Override public boolean requestProviding(String password) {
        return wrapper.requestProviding(captionModel.getAddress(), password);
    }

    @Override public Participant getCurrentCaptionSource() {
        return toParticipant(wrapper.getCurrentCaptionSource(captionModel.getAddress()));
    }

    @Override public Participant getPreferredCaptionSource() {
        return toParticipant(wrapper.getPreferredCaptionSource(captionModel.getAddress()));
    }

    @Override public void setPreferredCaptionSource(Participant participant) {
        wrapper.setPreferredCaptionSource(captionModel.getAddress(),
                participant == null ? Roster.NULL_ADDRESS : participant.getAddress());
    }

    @Override public void setActive(boolean active) {
        wrapper.setActive(captionModel.getAddress(), active);
    }

    @Override public boolean hasCaptionSources(Room room) {
        // Builds the whole source list just to test it, so a source whose address the roster
        // returns null for does not count.
        return !getCaptionSources(room).isEmpty();
    }

    @Override public List<Participant> getCaptionSources(Room room) {
        List<Participant> sources = new ArrayList<>();
        int[] addresses = wrapper.getCaptionSources(captionModel.getAddress(), room.getNativeAddress());
        // A null array from native code is treated the same as no sources.
        if (addresses != null) {
            for (int address : addresses) {
                Participant participant = toParticipant(address);
                // Sources equal to NULL_ADDRESS, or that the roster returns null for, are dropped.
                // For example, addresses {3, NULL_ADDRESS, 7}, with 3 and 7 both in the roster,
                // give two participants.
                if (participant != null) {
                    sources.add(participant);
                }
            }
        }
        return sources;
    }

    @Override public void sendCaption(String data) {
        wrapper.sendCaption(captionModel.getAddress(), data);
    }

    @Override public boolean hasMessage() {
        return wrapper.hasMessage(captionModel.getAddress());
    }

    @Override public CaptionMessage getNextMessage() {
        long address = wrapper.getNextMessage(captionModel.getAddress());
        // 0 means no message is waiting; any other address goes to messageFactory boxed as a Long.
        return address == 0 ? null : messageFactory.get(address);
    }

    @Override public void setLabel(String newPrefix) {
        wrapper.setLabel(captionModel.getAddress(), newPrefix);
    }

    @Override public APIConstants.CaptionMode getMode() {
        // The native mode int is converted by CaptionMode.valueOf(int).
        return APIConstants.CaptionMode.valueOf(wrapper.getMode(captionModel.getAddress()));
    }

    @Override public void dispose() {
        captionModel.dispose();
    }

    private Participant toParticipant(int address) {
        // NULL_ADDRESS is checked before the lookup, so the roster is never asked for that value.
        return address == Roster.NULL_ADDRESS ? null : roster.getParticipant(address);
    }
}
