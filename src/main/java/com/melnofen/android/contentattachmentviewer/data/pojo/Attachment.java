package com.melnofen.android.contentattachmentviewer.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;

import unnamed.ParcelableModelCreator;

/**
 * Parcelable model for one attachment row. Parcel reading goes through the shared CREATOR.
 */
public class Attachment implements Parcelable {
    public static final Creator<Attachment> CREATOR = new ParcelableModelCreator(12);

    public String docUrl;
    public String fileExtension;
    public String fileId;
    public String filename;
    public boolean item;
    public long modifiedDate;
    public String title;

    public Attachment() {}

    // The argument is not used.
    public Attachment(int ignored) {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the preferred display name for the attachment, preferring the title over the filename.
     *
     * @return The name that should be displayed in clients when referencing this attachment
     */
    public String getDisplayName() {
        // A null or empty title falls back to filename, which may itself be null or empty. The
        // adapter then shows its "unknown" title.
        if (TextUtils.isEmpty(title)) {
            return filename;
        } else {
            return title;
        }
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileId() {
        return fileId;
    }

    /**
     * Get the type of the file for this attachment.
     *
     * @return A FileType enum entry for the file extension of this attachment
     */
    public FileType getFileType() {
        // The type comes only from fileExtension. The filename is never inspected.
        return FileTypeUtil.fileTypeWithExtension(fileExtension);
    }

    public String getFilename() {
        return filename;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isItem() {
        return item;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fields are written in this fixed order, and a reader must consume them in the same order.
     * The item flag is packed as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileExtension);
        dest.writeString(title);
        dest.writeLong(modifiedDate);
        dest.writeString(docUrl);
        dest.writeString(filename);
        dest.writeString(fileId);
        dest.writeByte((byte) (item ? 1 : 0));
    }
}
