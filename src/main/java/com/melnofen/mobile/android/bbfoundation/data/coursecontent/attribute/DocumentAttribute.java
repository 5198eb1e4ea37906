/*
 * Adds document data to the base content attributes: a NEW/DEFAULT/VIEWED state, file name, MIME
 * type, creation and last-view times, file URL, course name, document id and two flags. It
 * overrides the multi-attachment accessors so they read and write this class's own multiAttachment
 * field, not the inherited mIsMultiAttachment. writeToParcel appends its fields after the base
 * ones, and the Parcel constructor reads them back in the same order.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EditSubmitParamsCreator;

public class DocumentAttribute extends ContentAttribute implements Parcelable {

    /**
     * Parceling uses ordinal() while fromValue uses mValue. Both run 0 to 2 in declaration order,
     * so adding or moving constants must keep them aligned, or parcels and fromValue will
     * disagree.
     */
    public enum DocumentState {
        NEW(0),
        DEFAULT(1),
        VIEWED(2);

        int mValue;

        DocumentState(int mValue) {
            this.mValue = mValue;
        }

        /**
         * Returns null for any value outside 0 to 2. For example, fromValue(1) gives DEFAULT.
         */
        public static DocumentState fromValue(int value) {
            for(DocumentState state : DocumentState.values()) {
                if(value == state.mValue) {
                    return state;
                }
            }
            return null;
        }
    }
    public DocumentState documentState;
    public String fileName;
    public String mimeType;
    public Long createdAt;
    public Long lastViewedAt;
    public boolean needLoadDetail;
    public boolean multiAttachment;
    public String fileUrl;
    public String courseName;
    public String documentId;

    public DocumentAttribute(){}

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DocumentState getDocumentState() {
        return documentState;
    }

    public void setDocumentState(DocumentState documentState) {
        this.documentState = documentState;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getLastViewedAt() {
        return lastViewedAt;
    }

    public void setLastViewedAt(Long lastViewedAt) {
        this.lastViewedAt = lastViewedAt;
    }

    public boolean isNeedLoadDetail() {
        return needLoadDetail;
    }

    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }

    /**
     * A multi-attachment flag is parceled twice: super.writeToParcel writes mIsMultiAttachment,
     * and this class writes multiAttachment. This getter returns only the latter.
     */
    @Override
    public boolean isMultiAttachment() {
        return multiAttachment;
    }

    @Override
    public void setMultiAttachment(boolean multiAttachment) {
        this.multiAttachment = multiAttachment;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.documentState == null ? -1 : this.documentState.ordinal());
        dest.writeString(this.fileName);
        dest.writeString(this.mimeType);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.lastViewedAt);
        // multiAttachment is written before needLoadDetail, the reverse of the field declaration
        // order. The Parcel constructor reads them in this write order.
        dest.writeByte(this.multiAttachment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needLoadDetail ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileUrl);
        dest.writeString(this.courseName);
        dest.writeString(this.documentId);
    }

    /**
     * Reads in write order after super(in). A documentState ordinal beyond VIEWED would throw
     * ArrayIndexOutOfBoundsException, while -1 yields null.
     */
    public DocumentAttribute(Parcel in) {
        super(in);
        int tmpDocumentState = in.readInt();
        this.documentState = tmpDocumentState == -1 ? null : DocumentState.values()[tmpDocumentState];
        this.fileName = in.readString();
        this.mimeType = in.readString();
        this.createdAt = (Long) in.readValue(Long.class.getClassLoader());
        this.lastViewedAt = (Long) in.readValue(Long.class.getClassLoader());
        this.multiAttachment = in.readByte() != 0;
        this.needLoadDetail = in.readByte() != 0;
        this.fileUrl = in.readString();
        this.courseName = in.readString();
        this.documentId = in.readString();
    }

    public static final Parcelable.Creator<DocumentAttribute> CREATOR = new EditSubmitParamsCreator(15);
}
