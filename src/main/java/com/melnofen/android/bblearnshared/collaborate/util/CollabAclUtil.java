/*
 * Wraps the shared Classroom roster for collaborate screens: it toggles the local user's raised
 * hand, looks up participants by address, builds avatar URIs, counts rooms and converts chat
 * messages into CollabChatMessageModel objects. Most methods start at
 * Classroom.getSharedClassroom(), walk down to the roster, participant or room, and dispose each
 * handle once its values are read. getParticipantForJinxAddress is the exception and hands its
 * participant back undisposed. getInstance lazily creates the shared object, and setInstance can
 * swap in another CollabUtil. A missing classroom, roster or participant is reported as null, -1
 * or 0 rather than an exception.
 */
package com.melnofen.android.bblearnshared.collaborate.util;

import android.support.annotation.NonNull;

import com.dalrarel.classroom.ChatFeature;
import com.dalrarel.classroom.ChatMessage;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.HandRaiseFeature;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollabAclUtil implements CollabUtil
{
    // region Fields
    private static CollabUtil instance;
    // endregion

    // region Setup
    public static CollabUtil getInstance()
    {
        // Creation happens under the class lock, so concurrent first calls end up sharing one
        // CollabAclUtil.
        synchronized(CollabAclUtil.class)
        {
            if (instance == null)
            {
                instance = new CollabAclUtil();
            }
        }

        return instance;
    }

    public static void setInstance(CollabUtil util)
    {
        // Whatever is stored here is returned by later getInstance calls; storing null makes the
        // next getInstance build a fresh CollabAclUtil.
        instance = util;
    }
    // endregion

    // region util methods
    @Override
    public Boolean toggleHandRaised()
    {
        Boolean result = null;
        final Classroom c = Classroom.getSharedClassroom();
        if(c != null)
        {
            final Roster roster = c.getRoster();
            if(roster != null)
            {
                final Participant myself = roster.getMe();
                if(myself != null)
                {

                    // A positive hand index annotation is read as "hand currently raised". For
                    // example, a value of 2 leads to lowerHand and a return of false, while 0
                    // leads to raiseHand and a return of true.
                    boolean handRaised = myself.getIntegerValueForAnnotation("hand.index.annotation") > 0;
                    // The participant is only needed for that one read, so it is disposed before
                    // the feature is fetched.
                    myself.dispose();

                    final HandRaiseFeature feature = c.getHandRaiseFeature();
                    if(feature != null)
                    {
                        if(handRaised)
                        {
                            feature.lowerHand();
                        }
                        else
                        {
                            feature.raiseHand();
                        }

                        feature.dispose();
                    }

                    // The result is the toggled state. It is set whenever the local participant
                    // was found, and stays null only when the classroom, roster or participant is
                    // unavailable.
                    result = !handRaised;
                }

                roster.dispose();
            }
        }

        if(result == null)
        {
            Logr.error(CollabUtil.class.getSimpleName(), "Raise hand failed");
        }

        return result;
    }

    @Override
    public Participant getParticipantForJinxAddress(int jinxAddress)
    {
        Classroom c = Classroom.getSharedClassroom();
        if(c != null)
        {
            Roster roster = c.getRoster();
            if(roster != null)
            {
                // Only the roster is disposed here; the participant is returned as is, so
                // disposing it is left to the caller.
                Participant participant = roster.getParticipant(jinxAddress);
                roster.dispose();
                return participant;
            }
        }

        return null;
    }

    @Override
    public int findFirstOtherParticipantInSession()
    {
        // Stays -1 when there is no classroom, roster, local participant or room, or when no other
        // visible member exists.
        int retVal = -1;

        Classroom c = Classroom.getSharedClassroom();
        if (c != null)
        {
            final Roster roster = c.getRoster();
            if (roster != null)
            {
                final Participant callee = roster.getMe();
                if (callee != null)
                {
                    final Room room = callee.getRoom();
                    if (room != null)
                    {
                        // The loop keeps going after a match so that every visible member handle
                        // gets disposed. The retVal check keeps the first match; for example, with
                        // my address 5 and members 5, 9, 12, the result is 9.
                        for (final Participant participant : room.getVisibleMembers())
                        {
                            if (retVal == -1 && participant.getAddress() != callee.getAddress())
                            {
                                retVal = participant.getAddress();
                            }

                            participant.dispose();
                        }

                        room.dispose();
                    }

                    callee.dispose();
                }

                roster.dispose();
            }
        }

        return retVal;
    }

    @Override
    public String getParticipantAvatarUri(int jinxIdentifier)
    {
        String result = null;
        Classroom c = Classroom.getSharedClassroom();
        if(c != null)
        {
            Roster roster = c.getRoster();
            if(roster != null)
            {
                Participant participant;
                // A negative identifier selects the local participant instead of looking one up by
                // address.
                if(jinxIdentifier < 0)
                {
                    participant = roster.getMe();
                }
                else
                {
                    participant = roster.getParticipant(jinxIdentifier);
                }

                if (participant != null)
                {
                    // The participant's avatar is resolved before the participant is disposed,
                    // because getAvatarUriForParticipant reads its annotation.
                    result = getAvatarUriForParticipant(participant);

                    participant.dispose();
                }

                roster.dispose();
            }
        }

        return result;
    }

    @Override
    public String getAvatarUriForParticipant(Participant participant)
    {
        String result = null;

        // Returns null unless both the base content URL and the participant's image annotation are
        // non-empty. Otherwise the annotation is appended to the base, so base "B" and path "p/x"
        // give "Bp/x". The participant passed in is not disposed here.
        String baseUrl = CollabZsdkApiHelper.getInstance().getBaseClassroomContentUrl();
        if(!StringUtil.isEmpty(baseUrl))
        {
            String uri = participant.getStringValueForAnnotation("profile.imageUri.annotation");
            if (!StringUtil.isEmpty(uri))
            {
                result = baseUrl.concat(uri);
            }
        }

        return result;
    }

    @Override
    public int getRoomsCount(Roster participants)
    {
        // A null roster yields 0 rooms.
        int result = 0;

        if (participants != null)
        {
            List<Room> rooms = participants.getRooms();
            // The count is taken before the loop, which only disposes each room handle.
            result = rooms.size();

            // dipose rooms
            for (Room r:rooms)
            {
                r.dispose();
            }
        }
        return result;
    }

    @Override
    public int getMyRoomId(Roster participants)
    {
        int result = 0;
        // The roster must be non-null because it is dereferenced directly; a missing local
        // participant yields room id 0.
        Participant me = participants.getMe();
        if (me != null)
        {
            result = me.getRoomID();

            // dispose me
            me.dispose();
        }

        return result;
    }

    @Override
    public Collection<CollabChatMessageModel> getUnreadCollabChatMessages(@NonNull Roster roster, @NonNull final ChatFeature chatFeature)
    {
        List<CollabChatMessageModel> result = new ArrayList<>();

        for (ChatMessage message : chatFeature.getAllMessages())
        {
            // The sender's address is used both to test whether the message is mine and to look up
            // richer sender details.
            int fromParticipantJinxId = message.getFrom().getAddress();

            // Check if I am the sender of the chat message.
            boolean iAmTheSender = roster.isMe(fromParticipantJinxId);

            // Try to get more information about the sender.
            boolean isSenderModerator = false;
            String senderAvatarUri = null;
            // If the sender is no longer in the roster, the message keeps the defaults: not a
            // moderator and no avatar.
            Participant sender = roster.getParticipant(fromParticipantJinxId);
            if (sender != null)
            {
                isSenderModerator = sender.isModerator();
                senderAvatarUri = getAvatarUriForParticipant(sender);
                sender.dispose();
            }

            // Convert ChatMessage to to CollabChatMessageModel.
            CollabChatMessageModel chatMessage = new CollabChatMessageModel(message, iAmTheSender, isSenderModerator);

            // Set sender information.
            if (!StringUtil.isEmpty(senderAvatarUri))
            {
                chatMessage.setSenderAvatarUri(senderAvatarUri);
            }

            result.add(chatMessage);

            // Each message is disposed only after the model has been built from it.
            message.dispose();
        }

        return result;
    }

    @Override
    public String getMyName(Roster participants)
    {
        String name = null;

        // The roster must be non-null; the result is null when there is no local participant.
        Participant me = participants.getMe();
        if (me != null)
        {
            name = me.getDisplayName();

            me.dispose();
        }
        return name;
    }

    // endregion
}
