/*
 * Parcelable holder for one content entry's id, view and responsive URLs, file id, type and a
 * type-specific attribute object. The Parcel constructor reads fields in the exact order
 * writeToParcel writes them. It reads the type first because getAttributeClassloader picks the
 * loader for the nested attribute from that type. The generic parameter only narrows what
 * getAttribute and setAttribute expose; the field itself is stored as the base attribute type.
 */
package com.melnofen.android.contentloaddetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;

import unnamed.ParcelableModelCreator;

public class ContentDetail<T extends ContentAttribute> implements Parcelable {
    public String contentId;
    public String viewUrl;
    public ContentType type;
    public String fileId;
    public String rwdUrl;
    public ContentAttribute attribute;
    /**
     * The Parcelable contract requires this public static CREATOR field to rebuild instances from
     * a parcel.
     */
    public static final Creator<ContentDetail> CREATOR = new ParcelableModelCreator(26);

    public ContentDetail() {
    }

    /**
     * Must mirror writeToParcel field for field: contentId, viewUrl, type ordinal, attribute,
     * fileId, rwdUrl. Reading the attribute before the type would make getAttributeClassloader see
     * a null type and fall back to the base loader.
     */
    public ContentDetail(Parcel in) {
        this.contentId = in.readString();
        this.viewUrl = in.readString();
        int tmpType = in.readInt();
        // Type travels as its enum ordinal, so reordering the ContentType constants changes how
        // already-written parcels decode. For example, ordinal 0 maps to whichever constant is
        // declared first.
        this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
        this.attribute = (ContentAttribute)in.readParcelable(this.getAttributeClassloader());
        this.fileId = in.readString();
        this.rwdUrl = in.readString();
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFileId() {
        return this.fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getViewUrl() {
        return this.viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public ContentType getType() {
        return this.type;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    /**
     * Unchecked cast: nothing is checked here, so a mismatch between T and the stored attribute
     * surfaces as ClassCastException where the caller uses the result.
     */
    public T getAttribute() {
        return (T) this.attribute;
    }

    public void setAttribute(T attribute) {
        this.attribute = attribute;
    }

    public String getRwdUrl() {
        return this.rwdUrl;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.viewUrl);
        // A null type is written as -1 so the reader can restore null instead of indexing into
        // values().
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeParcelable(this.attribute, flags);
        dest.writeString(this.fileId);
        dest.writeString(this.rwdUrl);
    }

    /**
     * Chooses the loader for the nested attribute from the type that was already read. TEST,
     * ASSIGNMENT and SURVEY share AssessmentAttribute, and any type not listed falls back to the
     * ContentAttribute loader.
     */
    public ClassLoader getAttributeClassloader() {
        // A missing type is parcelled as -1 and read back as null
        if (this.type == null) {
            return ContentAttribute.class.getClassLoader();
        }
        switch(this.type) {
            case FOLDER:
                return FolderAttribute.class.getClassLoader();
            case DISCUSSION_GROUP:
                return DiscussionGroupAttribute.class.getClassLoader();
            case LINK:
                return LinkAttribute.class.getClassLoader();
            case DOCUMENT:
                return DocumentAttribute.class.getClassLoader();
            case DISCUSSION_THREAD:
                return DiscussionThreadAttribute.class.getClassLoader();
            case TEST:
            case ASSIGNMENT:
            case SURVEY:
                return AssessmentAttribute.class.getClassLoader();
            case GRADED_DISCUSSION_THREAD:
                return GradedDiscussionThreadAttribute.class.getClassLoader();
            default:
                return ContentAttribute.class.getClassLoader();
        }
    }
}
