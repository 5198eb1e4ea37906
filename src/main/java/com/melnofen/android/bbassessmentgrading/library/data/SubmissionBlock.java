/*
 * Represents one block of a submission's response: a SubmissionBlockType, text, an optional
 * SubmissionAttachment and an int id. It parcels the type as its ordinal (with -1 for null), then
 * the text, then the attachment as a nested parcelable; the id is not written. equals and hashCode
 * include the id, so a block read back from a parcel has id 0 and equals its source only if that
 * source also had id 0.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.ParcelableCreator;

public class SubmissionBlock
    implements Parcelable, Cloneable
{

    public SubmissionBlock()
    {
    }

    // The block id is not parcelled.
    public SubmissionBlock(Parcel parcel)
    {
        int typeOrdinal = parcel.readInt();
        SubmissionBlockType submissionblocktype;
        // Reverses the ordinal encoding: -1 becomes null, and any other value indexes
        // SubmissionBlockType.values(), throwing ArrayIndexOutOfBoundsException if it is out of
        // range.
        if(typeOrdinal == -1)
            submissionblocktype = null;
        else
            submissionblocktype = SubmissionBlockType.values()[typeOrdinal];
        mType = submissionblocktype;
        mText = parcel.readString();
        // Reads the attachment with SubmissionAttachment's class loader to match writeParcelable
        // in writeToParcel; an attachment written as null comes back as null.
        mAttachment = (SubmissionAttachment)parcel.readParcelable(SubmissionAttachment.class.getClassLoader());
    }

    /**
     * Makes a shallow copy: the clone shares the same SubmissionAttachment object, so a setter
     * called on that attachment shows in both blocks. If super.clone throws, it logs the exception
     * and returns null.
     */
    public SubmissionBlock clone()
    {
        SubmissionBlock submissionblock;
        try
        {
            submissionblock = (SubmissionBlock)super.clone();
        }
        catch(Exception exception)
        {
            Logr.error("SubmissionBlock", "Exception caught", exception);
            submissionblock = null;
        }
        return submissionblock;
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        SubmissionBlock submissionblock = (SubmissionBlock)obj;
        if(mSubmissionBlockId != submissionblock.mSubmissionBlockId)
            return false;
        if(mText != null ? !mText.equals(submissionblock.mText) : submissionblock.mText != null)
            return false;
        // Comparing the enum type with != is correct, because each enum constant is a single
        // instance.
        if(mType != submissionblock.mType)
            return false;
        if(mAttachment != null)
            return mAttachment.equals(submissionblock.mAttachment);
        else
            return submissionblock.mAttachment == null;
    }

    public SubmissionAttachment getAttachment()
    {
        return mAttachment;
    }

    public int getSubmissionBlockId()
    {
        return mSubmissionBlockId;
    }

    public String getText()
    {
        return mText;
    }

    public SubmissionBlockType getType()
    {
        return mType;
    }

    /**
     * Combines id, text, type and attachment with multiplier 31, counting null as 0. For example,
     * id 2 with everything else null gives 2 * 31 = 62, then 62 * 31 = 1922, then 1922 * 31 =
     * 59582. The type adds Enum.hashCode, which is identity-based, so a typed block's hash can
     * differ between processes.
     */
    public int hashCode()
    {
        int hashAfterId = mSubmissionBlockId * 31;
        int textHash;
        if(mText != null)
            textHash = mText.hashCode();
        else
            textHash = 0;
        int hashAfterType = (hashAfterId + textHash) * 31 + (mType != null ? mType.hashCode() : 0);
        int attachmentHash;
        if(mAttachment != null)
            attachmentHash = mAttachment.hashCode();
        else
            attachmentHash = 0;
        return hashAfterType * 31 + attachmentHash;
    }

    public void setAttachment(SubmissionAttachment submissionattachment)
    {
        mAttachment = submissionattachment;
    }

    public void setSubmissionBlockId(int submissionBlockId)
    {
        mSubmissionBlockId = submissionBlockId;
    }

    public void setText(String text)
    {
        mText = text;
    }

    public void setType(SubmissionBlockType submissionblocktype)
    {
        mType = submissionblocktype;
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("SubmissionBlock{");
        stringbuilder.append("mSubmissionBlockId=");
        stringbuilder.append(mSubmissionBlockId);
        stringbuilder.append(", mText='");
        stringbuilder.append(mText);
        stringbuilder.append('\'');
        stringbuilder.append(", mType=");
        stringbuilder.append(mType);
        stringbuilder.append(", mAttachment=");
        stringbuilder.append(mAttachment);
        stringbuilder.append('}');
        return stringbuilder.toString();
    }

    /**
     * Writes the type ordinal, the text and the attachment in the order the Parcel constructor
     * reads them.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        SubmissionBlockType submissionblocktype;
        int typeOrdinal;
        if(mType == null)
            submissionblocktype = null;
        else
            submissionblocktype = mType;
        // A missing type is written as -1.
        if(submissionblocktype == null)
            typeOrdinal = -1;
        else
            typeOrdinal = submissionblocktype.ordinal();
        parcel.writeInt(typeOrdinal);
        parcel.writeString(mText);
        parcel.writeParcelable(mAttachment, flags);
    }

    /**
     * AssessmentGradingAssignmentSection passes this to createTypedArrayList to rebuild its
     * response list.
     */
    public static final Parcelable.Creator<SubmissionBlock> CREATOR = new ParcelableCreator(14);
    /**
     * This defaults to 0 and changes only through setSubmissionBlockId or direct access to the
     * field.
     */
    public int mSubmissionBlockId;
    public SubmissionBlockType mType;
    public String mText;
    public SubmissionAttachment mAttachment;

}
