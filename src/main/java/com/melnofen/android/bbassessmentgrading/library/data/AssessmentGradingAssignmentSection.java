/*
 * Models one section of an assignment as it appears during grading: a section type from a
 * four-value enum, a title, an instruction, a submit date, response blocks, an attachment with its
 * index, a content attribute and a flag to hide the prompt layout. It is a Parcelable bean whose
 * Parcel constructor must read its fields in the same order writeToParcel writes them. The enum
 * travels as its ordinal, with -1 standing for null, so the order of the SectionType constants is
 * part of the parcel format.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

import java.util.List;

import unnamed.ParcelableModelCreator;

public class AssessmentGradingAssignmentSection
    implements Parcelable
{

    public AssessmentGradingAssignmentSection()
    {
    }

    /**
     * Reads, in order: attachment index, section-type ordinal, title, instruction, submit date,
     * response list, attachment, content attribute, hide-prompt byte. Any change here must be
     * matched in writeToParcel.
     */
    public AssessmentGradingAssignmentSection(Parcel parcel)
    {
        // This sets the field to false even though its initializer already did; the byte read last
        // from the parcel then overwrites it.
        mShouldHidePromptLayout = false;
        mAttachmentIndex = parcel.readInt();
        int sectionTypeOrdinal = parcel.readInt();
        SectionType sectiontype;
        // An ordinal maps back to its constant: RESPONSE is written as 2, and values()[2] returns
        // RESPONSE. A value outside -1 to 3 throws ArrayIndexOutOfBoundsException.
        if(sectionTypeOrdinal == -1)
            sectiontype = null;
        else
            sectiontype = SectionType.values()[sectionTypeOrdinal];
        mSectionType = sectiontype;
        mTitle = parcel.readString();
        mInstruction = parcel.readString();
        // readValue returns null when a null date was written, so a missing submit date stays
        // null.
        mSubmitDate = (Long)parcel.readValue(Long.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // mResponseList can be null after unparcelling.
        mResponseList = parcel.createTypedArrayList(SubmissionBlock.CREATOR);
        mAttachment = (SubmissionAttachment)parcel.readParcelable(SubmissionAttachment.class.getClassLoader());
        mContentAttribute = (ContentAttribute)parcel.readParcelable(ContentAttribute.class.getClassLoader());
        boolean shouldHidePromptLayout;
        // Any non-zero byte reads as true; writeToParcel only ever writes 0 or 1.
        if(parcel.readByte() != 0)
            shouldHidePromptLayout = true;
        else
            shouldHidePromptLayout = false;
        mShouldHidePromptLayout = shouldHidePromptLayout;
    }


    public int describeContents()
    {
        return 0;
    }

    public SubmissionAttachment getAttachment()
    {
        return mAttachment;
    }

    public int getAttachmentIndex()
    {
        return mAttachmentIndex;
    }

    public ContentAttribute getContentAttribute()
    {
        return mContentAttribute;
    }

    public String getInstruction()
    {
        return mInstruction;
    }

    public List<SubmissionBlock> getResponseList()
    {
        return mResponseList;
    }

    public SectionType getSectionType()
    {
        return mSectionType;
    }

    public Long getSubmitDate()
    {
        return mSubmitDate;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public boolean isShouldHidePromptLayout()
    {
        return mShouldHidePromptLayout;
    }

    public void setAttachment(SubmissionAttachment submissionattachment)
    {
        mAttachment = submissionattachment;
    }

    public void setAttachmentIndex(int attachmentIndex)
    {
        mAttachmentIndex = attachmentIndex;
    }

    public void setContentAttribute(ContentAttribute contentattribute)
    {
        mContentAttribute = contentattribute;
    }

    public void setInstruction(String instruction)
    {
        mInstruction = instruction;
    }

    public void setResponseList(List<SubmissionBlock> list)
    {
        mResponseList = list;
    }

    public void setSectionType(SectionType sectiontype)
    {
        mSectionType = sectiontype;
    }

    public void setShouldHidePromptLayout(boolean shouldHidePromptLayout)
    {
        mShouldHidePromptLayout = shouldHidePromptLayout;
    }

    public void setSubmitDate(Long submitDate)
    {
        mSubmitDate = submitDate;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("AssessmentGradingAssignmentSection{");
        stringbuilder.append("mAttachmentIndex=");
        stringbuilder.append(mAttachmentIndex);
        stringbuilder.append(", mSectionType=");
        stringbuilder.append(mSectionType);
        stringbuilder.append(", mTitle='");
        stringbuilder.append(mTitle);
        stringbuilder.append('\'');
        stringbuilder.append(", mInstruction='");
        stringbuilder.append(mInstruction);
        stringbuilder.append('\'');
        stringbuilder.append(", mSubmitDate=");
        stringbuilder.append(mSubmitDate);
        stringbuilder.append(", mResponseList=");
        stringbuilder.append(mResponseList);
        stringbuilder.append(", mAttachment=");
        stringbuilder.append(mAttachment);
        stringbuilder.append(", mContentAttribute=");
        stringbuilder.append(mContentAttribute);
        stringbuilder.append('}');
        return stringbuilder.toString();
    }

    /**
     * Follows the Parcel constructor's read order field by field and writes the boolean last as a
     * single byte.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(mAttachmentIndex);
        SectionType sectiontype;
        int sectionTypeOrdinal;
        if(mSectionType == null)
            sectiontype = null;
        else
            sectiontype = mSectionType;
        // A missing section type is written as -1.
        if(sectiontype == null)
            sectionTypeOrdinal = -1;
        else
            sectionTypeOrdinal = sectiontype.ordinal();
        parcel.writeInt(sectionTypeOrdinal);
        parcel.writeString(mTitle);
        parcel.writeString(mInstruction);
        parcel.writeValue(mSubmitDate);
        // writeTypedList writes each SubmissionBlock through its own writeToParcel, so
        // SubmissionBlock's parcel format is nested inside this one.
        parcel.writeTypedList(mResponseList);
        parcel.writeParcelable(mAttachment, flags);
        parcel.writeParcelable(mContentAttribute, flags);
        parcel.writeByte((byte) (mShouldHidePromptLayout ? 1 : 0));
    }

    public static final Parcelable.Creator<AssessmentGradingAssignmentSection> CREATOR = new ParcelableModelCreator(7);
    public SubmissionAttachment mAttachment;
    public int mAttachmentIndex;
    public ContentAttribute mContentAttribute;
    public String mInstruction;
    /**
     * This is a raw List, but the accessors treat it as List<SubmissionBlock>, and unparcelling
     * fills it with SubmissionBlock objects.
     */
    public List mResponseList;
    public SectionType mSectionType;
    public boolean mShouldHidePromptLayout = false;
    public Long mSubmitDate;
    public String mTitle;

    /**
     * The order of these constants fixes the parcelled ordinals 0 to 3; reordering them or
     * inserting a new one changes how existing parcels decode.
     */
    public enum SectionType
    {
        TITLE,
        INSTRUCTION,
        RESPONSE,
        ATTACHMENT
    }

}
