/*
 * Holds the state of one collaboration participant: identity, room, role and visibility flags,
 * raised-hand position and bandwidth precautions. It is built either as an empty placeholder from
 * an id or from a Participant. Equality and hashing use only id and name, which lets it key the
 * participant map in CollabNotificationWrapper while its mutable flags change. compareTo orders
 * participants by raised hand first, then moderators, then name without regard to case.
 */
package com.melnofen.android.collaborate.data;

import android.support.annotation.NonNull;

import com.dalrarel.classroom.Participant;
import com.melnofen.android.collaborate.util.CollabAclUtil;

public class CollabParticipantModel implements Comparable<CollabParticipantModel>
{
    private int id;
    private int roomId;
    private String name;
    private String avatarUrl;
    private boolean online;
    private boolean away;
    private boolean presenter;
    private boolean moderator;
    private boolean me;
    private boolean visible;
    /**
     * 0, the default, means no hand is raised; positive values rank participants in compareTo,
     * lower first.
     */
    private int handRaisedIndex;
    private boolean empty;
    /**
     * Both stay null until setLowBandwidthPrecaution fills them; no method here resets them to
     * null.
     */
    private String downloadPrecaution = null;
    private String uploadPrecaution = null;

    /**
     * Placeholder: only id is set and empty is true, while name and avatar stay null and online
     * stays false.
     */
    public CollabParticipantModel(int id)
    {
        this.id = id;
        this.empty = true;
    }

    /**
     * A participant built this way always starts online and non-empty; away and handRaisedIndex
     * keep their defaults.
     */
    public CollabParticipantModel(Participant participant)
    {
        this.id = participant.getAddress();
        this.avatarUrl = CollabAclUtil.getInstance().getAvatarUriForParticipant(participant);
        this.name = participant.getDisplayName();
        this.online = true;
        this.me = participant.isMe();
        this.roomId = participant.getRoomID();
        this.visible = participant.isVisible();
        this.moderator = participant.isModerator();
        this.presenter = participant.isPresenter();
    }

    public boolean isOnline()
    {
        return online;
    }

    public void setIsOnline(boolean online)
    {
        this.online = online;
    }

    public boolean isAway()
    {
        return away;
    }

    public void setAway(boolean away)
    {
        this.away = away;
    }

    public String getName()
    {
        return name;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public int getId()
    {
        return id;
    }

    public boolean hasHandRaised()
    {
        // A negative index also counts as not raised.
        return handRaisedIndex > 0;
    }

    public void setHandRaisedIndex(int index)
    {
        handRaisedIndex = index;
    }

    public int getHandRaisedIndex()
    {
        return handRaisedIndex;
    }

    /**
     * Compares class, id and name only; online, away, hand and role changes do not affect
     * equality, and name has no setter, so a model keeps its map key.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        CollabParticipantModel that = (CollabParticipantModel)o;

        if (id != that.id)
        {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode()
    {
        // Combines id and name with the usual 31 multiplier, so it agrees with equals.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Orders participants with raised hands first by ascending index, then moderators before
     * others, then by name.
     */
    @Override
    public int compareTo(@NonNull CollabParticipantModel participantToCompareTo)
    {
        if (this == participantToCompareTo)
        {
            return 0;
        }

        // E.g. indices 2 and 5 give 2 first; for 0 against 3, the participant with 3 comes first,
        // because 0 means no hand raised.
        if (handRaisedIndex != participantToCompareTo.handRaisedIndex)
        {
            if (handRaisedIndex == 0)
            {
                return 1;
            }
            if (participantToCompareTo.handRaisedIndex == 0)
            {
                return -1;
            }
            if (handRaisedIndex > participantToCompareTo.handRaisedIndex)
            {
                return 1;
            }
            if (handRaisedIndex < participantToCompareTo.handRaisedIndex)
            {
                return -1;
            }
        }

        if (moderator && !participantToCompareTo.isModerator())
        {
            return -1;
        }
        if (!moderator && participantToCompareTo.isModerator())
        {
            return 1;
        }

        String otherName = participantToCompareTo.getName();
        // Null names sort after non-null ones, and two nulls are equal; otherwise the comparison
        // is by lowercase, so "alice" comes before "Bob".
        if (name == null || otherName == null)
        {
            return name == null ? (otherName == null ? 0 : 1) : -1;
        }
        return name.toLowerCase().compareTo(otherName.toLowerCase());
    }

    public boolean isModerator()
    {
        return moderator;
    }

    public void setIsModerator(boolean isModerator)
    {
        moderator = isModerator;
    }

    public boolean isPresenter()
    {
        return presenter;
    }

    public void setIsPresenter(boolean isPresenter)
    {
        presenter = isPresenter;
    }

    public String getDownloadPrecaution()
    {
        return downloadPrecaution;
    }

    public String getUploadPrecaution()
    {
        return uploadPrecaution;
    }

    public boolean isMe()
    {
        return me;
    }

    public int getRoomId()
    {
        return roomId;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public boolean isEmpty()
    {
        return empty;
    }

    /**
     * Upload and download precautions go into separate slots, and a new value in a group
     * overwrites that slot. An unknown string throws IllegalArgumentException; a null one throws
     * NullPointerException at the string switch.
     */
    public void setLowBandwidthPrecaution(String precaution)
    {
        switch (precaution)
        {
            case "SEND_LOW_QUALITY":
            case "SEND_VIDEO_ABORTED":
            case "SEND_APPSHARE_ABORTED":
                uploadPrecaution = precaution;
                break;
            case "RECEIVE_SINGLE_STREAM":
            case "RECEIVE_AUDIO_ONLY":
                downloadPrecaution = precaution;
                break;
            default:
                throw new IllegalArgumentException("Unknown low bandwidth precaution!");
        }
    }

    /**
     * True once either precaution has been set.
     */
    public boolean hasConnectivityIssues()
    {
        return uploadPrecaution != null || downloadPrecaution != null;
    }
}
