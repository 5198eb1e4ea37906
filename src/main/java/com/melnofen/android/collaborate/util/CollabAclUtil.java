/*
 * Implements CollabUtil on top of the shared Classroom session. It toggles the local user's raised
 * hand, looks up participants and their avatar URIs, counts rooms, and turns chat messages into
 * CollabChatMessageModel objects. Rosters, rooms and participants fetched here are disposed once
 * their values are read, except the participant returned by getParticipantForJinxAddress. Objects
 * passed in by callers are left for the callers to dispose. A lazily created singleton is served
 * by getInstance and can be replaced through setInstance.
 */
package com.melnofen.android.collaborate.util;

import android.support.annotation.NonNull;

import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.HandRaiseFeature;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollabAclUtil implements CollabUtil {

    private static CollabUtil instance;

    public static CollabUtil getInstance() {
        // Creation happens under the class lock, so concurrent first calls build only one
        // instance.
        synchronized (CollabAclUtil.class) {
            if (instance == null) {
                instance = new CollabAclUtil();
            }
        }
        return instance;
    }

    public static void setInstance(CollabUtil util) {
        // Whatever is set here is what getInstance returns from then on. Setting null makes the
        // next getInstance call create a new CollabAclUtil.
        instance = util;
    }

    /**
     * Returns the new hand state, or null (logged as an error) when the classroom, roster or local
     * participant is missing. The state is flipped whenever the local participant is found, even
     * if no hand-raise feature was available to send the change.
     */
    @Override
    public Boolean toggleHandRaised() {
        Boolean newState = null;
        Classroom classroom = Classroom.getSharedClassroom();
        if (classroom != null) {
            Roster roster = classroom.getRoster();
            if (roster != null) {
                Participant me = roster.getMe();
                if (me != null) {

                    int currentHandIndex = me.getIntegerValueForAnnotation("hand.index.annotation");
                    // The participant is disposed right away because only the annotation value is
                    // needed.
                    me.dispose();

                    // A positive index means the hand is up. An index of 3 lowers the hand and
                    // returns false; an index of 0 raises it and returns true.
                    boolean amIHandRaised = currentHandIndex > 0;
                    HandRaiseFeature handRaiseFeature = classroom.getHandRaiseFeature();
                    if (handRaiseFeature != null) {
                        if (amIHandRaised) {
                            handRaiseFeature.lowerHand();
                        } else {
                            handRaiseFeature.raiseHand();
                        }
                        handRaiseFeature.dispose();
                    }

                    newState = !amIHandRaised;
                }
                roster.dispose();
            }
        }
        if (newState == null) {
            Logr.error(CollabUtil.class.getSimpleName(), "Raise hand failed");
        }
        return newState;
    }

    /**
     * The participant is returned without being disposed, so the caller owns it. Returns null when
     * there is no classroom, roster or participant at that address.
     */
    @Override
    public Participant getParticipantForJinxAddress(int address) {
        Participant participant = null;
        Classroom classroom = Classroom.getSharedClassroom();
        if (classroom != null) {
            Roster roster = classroom.getRoster();
            if (roster != null) {
                participant = roster.getParticipant(address);
                roster.dispose();
            }
        }
        return participant;
    }
    
    /**
     * Returns the address of the first visible member of my room whose address differs from mine,
     * or -1 if none is found.
     */
    @Override
    public int findFirstOtherParticipantInSession() {
        int otherParticipantAddress = -1;
        boolean foundOtherParticipant = false;

        Classroom sharedClassroom = Classroom.getSharedClassroom();
        if (sharedClassroom != null) {
            Roster roster = sharedClassroom.getRoster();
            if (roster != null) {
                Participant me = roster.getMe();
                if (me != null) {
                    Room room = me.getRoom();
                    if (room != null) {                        
                        for (Participant p : room.getVisibleMembers()) {
                            // The loop keeps going after a match so that every member gets
                            // disposed.
                            if (!foundOtherParticipant && p.getAddress() != me.getAddress()) {
                                foundOtherParticipant = true;
                                otherParticipantAddress = p.getAddress();
                            }
                            p.dispose();
                        }
                        room.dispose();
                    }
                    me.dispose();
                }
                roster.dispose();
            }
        }
        return otherParticipantAddress;
    }

    @Override
    public String getParticipantAvatarUri(int address) {
        String avatarUri = null;
        Classroom classroom = Classroom.getSharedClassroom();
        if (classroom != null) {
            Roster roster = classroom.getRoster();
            if (roster != null) {
                Participant participant = null;
                // A negative address means the local user.
                if (address < 0) {
                    participant = roster.getMe();
                }
                else {
                    participant = roster.getParticipant(address);
                    
                }
                if (participant != null) {
                    avatarUri = getAvatarUriForParticipant(participant);
                    participant.dispose();
                }
                roster.dispose();
            }
        }
        return avatarUri;
    }

    /**
     * Joins the base classroom content URL and the participant's profile-image annotation with no
     * separator added, so base B and annotation P give BP. Returns null if either is empty. The
     * participant is not disposed here.
     */
    @Override
    public String getAvatarUriForParticipant(Participant participant) {
        String avatarUri = null;
        String baseRemoteFileAddress = CollabZsdkApiHelper.getInstance().getBaseClassroomContentUrl();
        if (!StringUtil.isEmpty(baseRemoteFileAddress)) {
            String profileUriAnnotation = participant.getStringValueForAnnotation("profile.imageUri.annotation");
            if (!StringUtil.isEmpty(profileUriAnnotation)) {
                avatarUri = baseRemoteFileAddress.concat(profileUriAnnotation);
            }
        }
        return avatarUri;
    }

    /**
     * Returns 0 for a null roster. Each room is disposed after counting.
     */
    @Override
    public int getRoomsCount(Roster roster) {
        int roomsCount = 0;
        if (roster != null) {
            List<Room> rooms = roster.getRooms();
            roomsCount = rooms.size();
            for (Room aRoom : rooms) {
                aRoom.dispose();
            }
        }
        return roomsCount;
    }

    /**
     * The roster must not be null. Returns 0 when there is no local participant.
     */
    @Override
    public int getMyRoomId(Roster roster) {
        int roomId = 0;
        Participant me = roster.getMe();
        if (me != null) {
            roomId = me.getRoomID();
            me.dispose();
        }
        return roomId;
    }
    
    /**
     * Converts each message from getAllMessages, whether or not it has been read. The sender's
     * moderator flag and avatar come from the roster when the sender is still in it. Each message
     * is disposed after its model is built.
     */
    @Override
    public Collection<CollabChatMessageModel> getUnreadCollabChatMessages(@NonNull Roster roster, @NonNull ChatFeature chatFeature){
        List<CollabChatMessageModel> unreadMessages = new ArrayList<>();
        Collection<ChatMessage> messages = chatFeature.getAllMessages();
        for (ChatMessage message : messages) {
            boolean isModerator = false;
            String senderAvatarUri = null;
            int senderAddress = message.getFrom().getAddress();
            boolean isFromMe = roster.isMe(senderAddress);
            Participant participant = roster.getParticipant(senderAddress);
            if (participant != null) {
                isModerator = participant.isModerator();
                senderAvatarUri = getAvatarUriForParticipant(participant);
                participant.dispose();
            }
            CollabChatMessageModel messageModel = new CollabChatMessageModel(message, isFromMe, isModerator);
            
            // The avatar is set only when non-empty, so a sender with no image keeps the model's
            // default.
            if(!StringUtil.isEmpty(senderAvatarUri)){
                messageModel.setSenderAvatarUri(senderAvatarUri);
            }
            unreadMessages.add(messageModel);
            message.dispose();
        }
        return unreadMessages;
    }
    

    /**
     * The roster must not be null. Returns null when there is no local participant.
     */
    @Override
    public String getMyName(Roster roster) {
        String myName = null;
        Participant me = roster.getMe();
        if (me != null) {
            myName = me.getDisplayName();
            me.dispose();
        }
        return myName;
    }
}
