/*
 * Holds one classroom participant's display state for a roster list: identity, avatar, online and
 * away flags, moderator and presenter roles, a hand-raise position and low-bandwidth warnings. The
 * constructor copies a snapshot from a Participant, and after that only the setters change the
 * fields. Instances sort with raised hands first, then moderators, then by id. Equality looks only
 * at id and name.
 */
package com.melnofen.android.bblearnshared.collaborate.data;

import android.support.annotation.NonNull;

import com.dalrarel.classroom.Participant;
import com.melnofen.android.bblearnshared.collaborate.util.CollabAclUtil;
import com.melnofen.android.bblearnshared.collaborate.util.CollabUtil;

public class CollabParticipantModel implements Comparable<CollabParticipantModel> {

    private int id;
    private String avatarUrl;
    private String name;
    private boolean online;
    private boolean away;
    private boolean moderator;
    private boolean presenter;
    private int handRaisedIndex;

    private String downloadPrecaution = null;
    private String uploadPrecaution = null;

    /**
     * A new model starts online, not away, with its hand lowered (index 0) and no precautions. The
     * avatar URI comes from the CollabAclUtil singleton, not from a getter on the participant.
     */
    public CollabParticipantModel(Participant participant) {
        super();
        this.id = participant.getAddress();
        final CollabUtil aclUtil = CollabAclUtil.getInstance();
        this.avatarUrl = aclUtil.getAvatarUriForParticipant(participant);
        this.name = participant.getDisplayName();
        this.online = true;
        this.moderator = participant.isModerator();
        this.presenter = participant.isPresenter();
    }

    public boolean isOnline() {
        return online;
    }

    public void setIsOnline(boolean online) {
        this.online = online;
    }

    public boolean isAway() {
        return away;
    }

    public void setAway(boolean away) {
        this.away = away;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getId() {
        return id;
    }

    /**
     * Only a positive index counts as raised; 0 is the lowered state the constructor leaves.
     */
    public boolean hasHandRaised() {
        return handRaisedIndex > 0;
    }

    public void setHandRaisedIndex(int handRaisedIndex) {
        this.handRaisedIndex = handRaisedIndex;
    }

    public int getHandRaisedIndex() {
        return handRaisedIndex;
    }

    /**
     * Equality and hash use only id and name, so changing the hand, role or online state does not
     * change an instance's hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CollabParticipantModel that = (CollabParticipantModel) o;

        return id == that.id && (name != null ? name.equals(that.name) : that.name == null);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Raised hands sort first: a lowered hand (0) sorts after any raised one, and of two raised
     * hands the lower index comes first. For example, indexes 2 and 5 put the 2 first, while 0
     * against 3 puts the 3 first. Ties fall through to moderators before others, then ascending
     * id. Equal ids with the same role give 0.
     */
    @Override
    public int compareTo(@NonNull CollabParticipantModel another) {
        int ret = 0;
        if (this == another) ret = 0;
        else {
            if (handRaisedIndex != another.handRaisedIndex) {
                if (handRaisedIndex == 0) return 1;
                else {
                    if (another.handRaisedIndex == 0) ret = -1;
                    else {
                        if (handRaisedIndex > another.handRaisedIndex) ret = 1;
                        else if (handRaisedIndex < another.handRaisedIndex) ret = -1;
                    }
                }
            }
            if (ret != 0) return ret; //found the result in hand raised check

            // sort by moderator.
            if (moderator && !another.isModerator()) ret = -1;
            else if (!moderator && another.isModerator()) ret = 1;
            else if (id <= another.getId()) ret = id < another.getId() ? -1 : 0;
            else ret = 1;
        }
        return ret;
    }

    public boolean isModerator() {
        return moderator;
    }

    public void setIsModerator(boolean moderator) {
        this.moderator = moderator;
    }

    public boolean isPresenter() {
        return presenter;
    }

    public void setIsPresenter(boolean presenter) {
        this.presenter = presenter;
    }

    public String getDownloadPrecaution() { return downloadPrecaution; }

    public String getUploadPrecaution() { return uploadPrecaution; }

    /**
     * The two receive values go into the download slot and the three send values into the upload
     * slot, replacing any earlier value there; nothing in this class sets either slot back to
     * null. Any other string throws IllegalArgumentException, and a null argument throws
     * NullPointerException from the string switch.
     */
    public void setLowBandwidthPrecaution(String preCaution) {
        switch(preCaution) {
            case "RECEIVE_SINGLE_STREAM":
            case "RECEIVE_AUDIO_ONLY":
                downloadPrecaution = preCaution;
                break;
            case "SEND_LOW_QUALITY":
            case "SEND_VIDEO_ABORTED":
            case "SEND_APPSHARE_ABORTED":
                uploadPrecaution = preCaution;
                break;
            default:
                throw new IllegalArgumentException("Unknown low bandwidth precaution!");
        }
    }

    /**
     * True once either slot has been set.
     */
    public boolean hasConnectivityIssues() {
        return downloadPrecaution != null || uploadPrecaution != null;
    }

}
