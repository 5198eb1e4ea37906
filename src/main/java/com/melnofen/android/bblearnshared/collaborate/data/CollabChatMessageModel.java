/*
 * Captures one chat message as a plain model. The constructor copies the id, text, sender name and
 * address, timestamp and audience flags from a ChatMessage, while the caller supplies whether the
 * message is the local user's and whether the sender is a moderator. Equality and hashing rest
 * only on the id, and the natural order sorts by timestamp, newest first. The avatar URI is the
 * only field filled in after construction.
 */
package com.melnofen.android.bblearnshared.collaborate.data;

import android.support.annotation.NonNull;

import com.dalrarel.classroom.ChatMessage;

public class CollabChatMessageModel implements Comparable<CollabChatMessageModel> {

    private int mId;

    private String mMessageText;

    private String mSenderName;

    private int mSenderAddress;

    private String mSenderAvatarUri;

    private boolean mIsMe;

    private boolean mIsModerator;

    private long mTimestamp;

    private boolean mIsToAllRooms;

    private boolean mIsToRoom;

    private boolean mIsToAllModerators;

    private boolean mIsPrivate;

    /**
     * Calls getFrom() twice and getTimestamp().getTime() once, so the message must have a sender
     * and a timestamp; only the long from getTime() is stored.
     */
    public CollabChatMessageModel(final ChatMessage chatMessage, final boolean isMe, final boolean isModerator) {
        mId = chatMessage.getMsgID();
        mMessageText = chatMessage.getBody();
        mSenderName = chatMessage.getFrom().getDisplayName();
        mSenderAddress = chatMessage.getFrom().getAddress();

        mTimestamp = chatMessage.getTimestamp().getTime();
        mIsMe = isMe;
        mIsModerator = isModerator;
        mIsToAllRooms = chatMessage.isToAllRooms();
        mIsToRoom = chatMessage.isToRoom();
        mIsToAllModerators = chatMessage.isToAllModerators();
        mIsPrivate = chatMessage.isPrivate();
    }

    @SuppressWarnings("unused")
    public String getMessageText() {
        return mMessageText;
    }

    public String getSenderName() {
        return mSenderName;
    }

    public boolean isMe() {
        return mIsMe;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public boolean isModerator() {
        return mIsModerator;
    }

    public String getSenderAvatarUri() {
        return mSenderAvatarUri;
    }

    /**
     * The constructor never sets the avatar URI, so it stays null until this is called.
     */
    public void setSenderAvatarUri(String senderAvatarUri) {
        this.mSenderAvatarUri = senderAvatarUri;
    }

    public int getSenderAddress() {
        return mSenderAddress;
    }

    public int getId() {
        return mId;
    }

    /**
     * Changing the id changes equals and hashCode, so a message kept in a hash-based collection
     * would no longer be found under its old id.
     */
    public void setId(int id){
        mId = id;
    }

    public boolean isToAllRooms(){
        return mIsToAllRooms;
    }

    public boolean isToRoom(){
        return mIsToRoom;
    }

    public boolean isToAllModerators(){
        return mIsToAllModerators;
    }

    public boolean isPrivate(){
        return mIsPrivate;
    }

    @Override
    public String toString() {
        return "CollabChatMessageModel{" +
                "mId=" + mId +
                ", mMessageText='" + mMessageText + '\'' +
                ", mSenderName='" + mSenderName + '\'' +
                ", mSenderAddress=" + mSenderAddress +
                ", mSenderAvatarUri='" + mSenderAvatarUri + '\'' +
                ", mIsMe=" + mIsMe +
                ", mIsModerator=" + mIsModerator +
                ", mTimestamp=" + mTimestamp +
                ", mIsToAllRooms=" + mIsToAllRooms +
                ", mIsToRoom=" + mIsToRoom +
                ", mIsToAllModerators=" + mIsToAllModerators +
                ", mIsPrivate=" + mIsPrivate +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final CollabChatMessageModel that = (CollabChatMessageModel) o;
        // Text, sender and timestamp are ignored, so any two models with the same id are equal.
        return mId == that.mId;

    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps hashing in line with equals.
        return mId;
    }

    /**
     * Orders newest first. With this at 1000 and other at 2000 the result is 1, which is
     * positive, so this sorts after the newer message.
     */
    @Override
    public int compareTo(@NonNull final CollabChatMessageModel other) {
        // Comparing explicitly avoids the overflow that casting a subtracted long difference to
        // int could cause; equal timestamps compare as 0 even when the ids differ.
        return other.mTimestamp < mTimestamp ? -1 : (other.mTimestamp == mTimestamp ? 0 : 1);
    }

}
