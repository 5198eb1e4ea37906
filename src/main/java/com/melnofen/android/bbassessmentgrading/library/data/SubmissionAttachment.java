/*
 * Describes one attached file of a submission with six string fields: title, file name, attachment
 * id, document URL, file extension and a crocdoc view URL. It can be parcelled, cloned and
 * compared. equals and hashCode each cover all six fields null-safely, and the Parcel constructor
 * reads the six strings in the order writeToParcel writes them.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.ParcelableCreator;

public class SubmissionAttachment
    implements Parcelable, Cloneable
{

    public SubmissionAttachment()
    {
    }

    /**
     * Reads title, file name, attachment id, doc URL, file extension and crocdoc view URL in that
     * order; readString returns null where null was written, so missing fields stay null.
     */
    public SubmissionAttachment(Parcel parcel)
    {
        mTitle = parcel.readString();
        mFileName = parcel.readString();
        mAttachmentId = parcel.readString();
        mDocUrl = parcel.readString();
        mFileExtension = parcel.readString();
        mCrocdocViewUrl = parcel.readString();
    }

    /**
     * Makes a shallow copy through Object.clone; because every field is an immutable String,
     * changes to one object never show in the other. If super.clone throws, it logs the exception
     * and returns null, so callers must handle a null copy.
     */
    public SubmissionAttachment clone()
    {
        SubmissionAttachment submissionattachment;
        try
        {
            submissionattachment = (SubmissionAttachment)super.clone();
        }
        catch(Exception exception)
        {
            Logr.error("SubmissionAttachment", "Exception caught", exception);
            submissionattachment = null;
        }
        return submissionattachment;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Two attachments are equal only when all six strings match, with null equal only to null; for
     * example, a null title never equals an empty title.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        SubmissionAttachment submissionattachment = (SubmissionAttachment)obj;
        if(mTitle != null ? !mTitle.equals(submissionattachment.mTitle) : submissionattachment.mTitle != null)
            return false;
        if(mFileName != null ? !mFileName.equals(submissionattachment.mFileName) : submissionattachment.mFileName != null)
            return false;
        if(mAttachmentId != null ? !mAttachmentId.equals(submissionattachment.mAttachmentId) : submissionattachment.mAttachmentId != null)
            return false;
        if(mDocUrl != null ? !mDocUrl.equals(submissionattachment.mDocUrl) : submissionattachment.mDocUrl != null)
            return false;
        if(mFileExtension != null ? !mFileExtension.equals(submissionattachment.mFileExtension) : submissionattachment.mFileExtension != null)
            return false;
        // The result for the last field is returned directly rather than falling through to a
        // final true.
        if(mCrocdocViewUrl != null)
            return mCrocdocViewUrl.equals(submissionattachment.mCrocdocViewUrl);
        else
            return submissionattachment.mCrocdocViewUrl == null;
    }

    public String getAttachmentId()
    {
        return mAttachmentId;
    }

    public String getCrocdocViewUrl()
    {
        return mCrocdocViewUrl;
    }

    public String getDocUrl()
    {
        return mDocUrl;
    }

    public String getFileExtension()
    {
        return mFileExtension;
    }

    public String getFileName()
    {
        return mFileName;
    }

    public String getTitle()
    {
        return mTitle;
    }

    /**
     * Combines, in order, title, file name, attachment id, doc URL, extension and crocdoc URL,
     * multiplying by 31 at each step and counting null as 0. With only mFileExtension set to "a"
     * (hash 97), the result is (0 + 97) * 31 + 0 = 3007. Earlier fields get higher powers of 31
     * and can overflow int, which wraps silently: with only mTitle = "a", 97 * 31^5 wraps to
     * -1517939649.
     */
    public int hashCode()
    {
        int titleHash;
        if(mTitle != null)
            titleHash = mTitle.hashCode();
        else
            titleHash = 0;
        int hashAfterTitle = titleHash * 31;
        int fileNameHash;
        if(mFileName != null)
            fileNameHash = mFileName.hashCode();
        else
            fileNameHash = 0;
        int hashAfterFileName = (hashAfterTitle + fileNameHash) * 31;
        int attachmentIdHash;
        if(mAttachmentId != null)
            attachmentIdHash = mAttachmentId.hashCode();
        else
            attachmentIdHash = 0;
        int hashAfterAttachmentId = (hashAfterFileName + attachmentIdHash) * 31;
        int docUrlHash;
        if(mDocUrl != null)
            docUrlHash = mDocUrl.hashCode();
        else
            docUrlHash = 0;
        int hashAfterDocUrl = (hashAfterAttachmentId + docUrlHash) * 31;
        int fileExtensionHash;
        if(mFileExtension != null)
            fileExtensionHash = mFileExtension.hashCode();
        else
            fileExtensionHash = 0;
        int hashAfterFileExtension = (hashAfterDocUrl + fileExtensionHash) * 31;
        int crocdocViewUrlHash;
        if(mCrocdocViewUrl != null)
            crocdocViewUrlHash = mCrocdocViewUrl.hashCode();
        else
            crocdocViewUrlHash = 0;
        // The last field is added without a further multiply by 31.
        return hashAfterFileExtension + crocdocViewUrlHash;
    }

    public void setAttachmentId(String attachmentId)
    {
        mAttachmentId = attachmentId;
    }

    public void setCrocdocViewUrl(String crocdocViewUrl)
    {
        mCrocdocViewUrl = crocdocViewUrl;
    }

    public void setDocUrl(String docUrl)
    {
        mDocUrl = docUrl;
    }

    public void setFileExtension(String fileExtension)
    {
        mFileExtension = fileExtension;
    }

    public void setFileName(String fileName)
    {
        mFileName = fileName;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("SubmissionAttachment{");
        stringbuilder.append("mTitle='");
        stringbuilder.append(mTitle);
        stringbuilder.append('\'');
        stringbuilder.append(", mFileName='");
        stringbuilder.append(mFileName);
        stringbuilder.append('\'');
        stringbuilder.append(", mAttachmentId='");
        stringbuilder.append(mAttachmentId);
        stringbuilder.append('\'');
        stringbuilder.append(", mDocUrl='");
        stringbuilder.append(mDocUrl);
        stringbuilder.append('\'');
        stringbuilder.append(", mFileExtension='");
        stringbuilder.append(mFileExtension);
        stringbuilder.append('\'');
        stringbuilder.append(", mCrocdocViewUrl='");
        stringbuilder.append(mCrocdocViewUrl);
        stringbuilder.append('\'');
        stringbuilder.append('}');
        return stringbuilder.toString();
    }

    /**
     * Writes the six strings in the order the Parcel constructor reads them; the int argument is
     * not used because no nested parcelables are written.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(mTitle);
        parcel.writeString(mFileName);
        parcel.writeString(mAttachmentId);
        parcel.writeString(mDocUrl);
        parcel.writeString(mFileExtension);
        parcel.writeString(mCrocdocViewUrl);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, including
     * when SubmissionBlock reads its nested attachment through readParcelable.
     */
    public static final Parcelable.Creator<SubmissionAttachment> CREATOR = new ParcelableCreator(13);
    /**
     * These fields are public; setting them directly skips the setters, but equals, hashCode and
     * parcelling still see the new values.
     */
    public String mAttachmentId;
    public String mCrocdocViewUrl;
    public String mDocUrl;
    public String mFileExtension;
    public String mFileName;
    public String mTitle;

}
