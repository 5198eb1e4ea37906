/*
 * Represents one message: ids, post time, sender, three participant lists, read state, subject,
 * description, attachments, reply and broadcast flags, and a skeletonLoading flag for placeholder
 * entries. It is Parcelable so CourseMessageListModel can carry lists of it between Android
 * components. writeToParcel emits the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The class also declares Serializable for
 * Java serialization.
 */
package com.melnofen.android.coursemessages.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.io.Serializable;
import java.util.List;

public class MessagesModel implements Parcelable, Serializable {

    public String messageId;

    public long postDate;

    public String conversationId;

    public ProfileModel sender;

    public List<ProfileModel> bccParticipants;

    public List<ProfileModel> ccParticipants;
    public List<ProfileModel> participants;

    public boolean isRead;

    /**
     * This field is never written to or read from the Parcel, so it is null on any instance
     * rebuilt through CREATOR.
     */
    public MessageListAvatarModel messageAvatarModel;

    public String subject;

    public DocumentAttribute attachments;

    /**
     * True marks a placeholder row. It defaults to false and is carried through the Parcel like
     * the other flags.
     */
    public boolean skeletonLoading = false;

    public boolean broadCastAll;

    public boolean canReplied;

    public String messageDescription;

    /**
     * CourseMessageListModel passes this CREATOR to createTypedArrayList to rebuild each message,
     * and Android calls it for single instances and arrays.
     */
    public static final Creator<MessagesModel> CREATOR = new Creator<MessagesModel>() {
        @Override
        public MessagesModel createFromParcel(Parcel in) {
            return new MessagesModel(in);
        }

        @Override
        public MessagesModel[] newArray(int size) {
            return new MessagesModel[size];
        }
    };

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public DocumentAttribute getAttachments() {
        return attachments;
    }

    public void setAttachments(DocumentAttribute attachments) {
        this.attachments = attachments;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    /**
     * Builds an instance that sets only skeletonLoading; every other field stays null, zero or
     * false.
     */
    public MessagesModel(boolean skeletonLoading) {
        this.skeletonLoading = skeletonLoading;
    }

    /**
     * The read order must exactly mirror writeToParcel: messageId, postDate, conversationId,
     * messageDescription, sender, the bcc, cc and participant lists, isRead, subject, the three
     * remaining flags, and attachments last. Changing one side without the other misreads every
     * later field.
     */
    public MessagesModel(Parcel in) {
        messageId = in.readString();
        postDate = in.readLong();
        conversationId = in.readString();
        messageDescription = in.readString();
        // Passing ProfileModel's class loader lets readParcelable resolve the class name stored by
        // writeParcelable; a sender written as null reads back as null.
        sender = in.readParcelable(ProfileModel.class.getClassLoader());
        // The three lists must be read in bcc, cc, participants order to match the writes; a swap
        // would silently move recipients between lists.
        bccParticipants = in.createTypedArrayList(ProfileModel.CREATOR);
        ccParticipants = in.createTypedArrayList(ProfileModel.CREATOR);
        participants = in.createTypedArrayList(ProfileModel.CREATOR);
        isRead = in.readByte() != 0;
        subject = in.readString();
        skeletonLoading = in.readByte() != 0;
        broadCastAll = in.readByte() != 0;
        canReplied = in.readByte() != 0;
        attachments = in.readParcelable(DocumentAttribute.class.getClassLoader());
    }

    /**
     * Leaves every field at its default, so skeletonLoading is false and all lists and the sender
     * are null.
     */
    public MessagesModel() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getPostDate() {
        return postDate;
    }

    public void setPostDate(long postDate) {
        this.postDate = postDate;
    }

    public ProfileModel getSender() {
        return sender;
    }

    public void setSender(ProfileModel sender) {
        this.sender = sender;
    }

    /**
     * Like the other list getters, this returns the stored list itself, so changes made by the
     * caller affect this message.
     */
    public List<ProfileModel> getBccParticipants() {
        return bccParticipants;
    }

    public void setBccParticipants(List<ProfileModel> bccParticipants) {
        this.bccParticipants = bccParticipants;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean read) {
        this.isRead = read;
    }

    public MessageListAvatarModel getMessageAvatarModel() {
        return messageAvatarModel;
    }

    public void setMessageAvatarModel(MessageListAvatarModel messageAvatarModel) {
        this.messageAvatarModel = messageAvatarModel;
    }

    public List<ProfileModel> getCcParticipants() {
        return ccParticipants;
    }

    public void setCcParticipants(List<ProfileModel> ccParticipants) {
        this.ccParticipants = ccParticipants;
    }

    public List<ProfileModel> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ProfileModel> participants) {
        this.participants = participants;
    }

    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }

    public void setSkeletonLoading(boolean skeletonLoading) {
        this.skeletonLoading = skeletonLoading;
    }

    public boolean isBroadCastAll() {
        return broadCastAll;
    }

    public void setIsBroadCastAll(boolean broadCastAll) {
        this.broadCastAll = broadCastAll;
    }

    public boolean isCanReplied() {
        return canReplied;
    }

    public void setIsCanReplied(boolean canReplied) {
        this.canReplied = canReplied;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(messageId);
        parcel.writeLong(postDate);
        parcel.writeString(conversationId);
        parcel.writeString(messageDescription);
        // writeParcelable stores the value's class name along with its data, which is why the
        // reading constructor supplies a class loader.
        parcel.writeParcelable(sender, i);
        // writeTypedList writes only the element data, so the reader must supply
        // ProfileModel.CREATOR for each list.
        parcel.writeTypedList(bccParticipants);
        parcel.writeTypedList(ccParticipants);
        parcel.writeTypedList(participants);
        parcel.writeByte((byte) (isRead ? 1 : 0));
        parcel.writeString(subject);
        // Writing skeletonLoading means a placeholder stays a placeholder after passing through a
        // Parcel.
        parcel.writeByte((byte) (skeletonLoading ? 1 : 0));
        parcel.writeByte((byte) (broadCastAll ? 1 : 0));
        parcel.writeByte((byte) (canReplied ? 1 : 0));
        parcel.writeParcelable(attachments, i);
    }
}
