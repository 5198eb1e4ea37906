/*
 * Parcelable model for a content item: base URL, HTML-free description text, attachment list,
 * last-updated time and title, plus a settings model. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. The settings model is neither written nor read,
 * so it is null after a round trip through a Parcel. The adapter reads and edits the attachment
 * list returned here in place.
 */
package com.melnofen.android.contentattachmentviewer.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.ParcelableModelCreator;

public class Content implements Parcelable {
    public static final Parcelable.Creator<Content> CREATOR = new ParcelableModelCreator(24);

    public AttachmentSettingsConfigModel attachmentSettingsConfigModel;
    public List<Attachment> attachments;
    public String baseUrl;
    public String contentDescription;
    public long lastUpdated;
    public String title;

    /**
     * Leaves title and the settings model unset.
     */
    public Content(@Nullable String baseUrl,
                   @Nullable String desc,
                   @Nullable List<Attachment> attachments,
                   long lastUpdated) {
        this.baseUrl = baseUrl;
        this.contentDescription = desc;
        this.attachments = attachments;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts every later field.
     */
    public Content(Parcel in) {
        baseUrl = in.readString();
        contentDescription = in.readString();
        // Uses Attachment.CREATOR to rebuild each element; a list written as null comes back null.
        attachments = in.createTypedArrayList(Attachment.CREATOR);
        lastUpdated = in.readLong();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AttachmentSettingsConfigModel getAttachmentSettingsConfigModel() {
        return attachmentSettingsConfigModel;
    }

    /**
     * Returns the live list rather than a copy, so callers such as the adapter change this
     * object's state.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getTitle() {
        return title;
    }

    public void setAttachmentSettingsConfigModel(AttachmentSettingsConfigModel attachmentSettingsConfigModel) {
        this.attachmentSettingsConfigModel = attachmentSettingsConfigModel;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Field order here is the wire format read by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseUrl);
        dest.writeString(contentDescription);
        dest.writeTypedList(attachments);
        dest.writeLong(lastUpdated);
        dest.writeString(title);
    }
}
