/*
 * Copies the metadata of a file attachment out of an Attachment and back into a new one: identity,
 * URLs, type, size, date, names, a local path, a provider code and two drive references. The
 * constructor reads every field. toNativeObject writes the three numeric fields unconditionally
 * and each string only when it is non-null.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.Attachment;

public class AttachmentBean {
    
    private String id;
    private String docUrl;
    private String documentType;
    /**
     * fileSize, modifiedDate and attachmentProvider are primitives, so an unset bean holds 0 for
     * each, and toNativeObject passes that 0 on.
     */
    private long fileSize;
    private long modifiedDate;
    private String title;
    private String thumbnailUrl;
    private String fileName;
    private String localPath;
    /**
     * Kept as a raw int code and copied unchanged in both directions.
     */
    private int attachmentProvider;
    private String fileIdFromDrive;
    private String filePathFromDrive;

    public AttachmentBean() {

    }

    public AttachmentBean(Attachment nativeObject) {
        // A null or null-flagged source leaves all strings null and all numbers 0.
        if (nativeObject == null || nativeObject.isNull()) return;

        this.id = nativeObject.GetId();
        this.docUrl = nativeObject.GetDocUrl();
        this.documentType = nativeObject.GetDocumentType();
        this.fileSize = nativeObject.GetFileSize();
        this.modifiedDate = nativeObject.GetModifiedDate();
        this.title = nativeObject.GetTitle();
        this.thumbnailUrl = nativeObject.GetThumbnailUrl();
        this.fileName = nativeObject.GetFileName();
        this.localPath = nativeObject.GetLocalPath();
        this.attachmentProvider = nativeObject.GetAttachmentProvider();
        this.fileIdFromDrive = nativeObject.GetFileIdFromDrive();
        this.filePathFromDrive = nativeObject.GetFilePathFromDrive();
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() { return this.id; }
    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }
    public String getDocUrl() { return this.docUrl; }
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }
    public String getDocumentType() { return this.documentType; }
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
    public long getFileSize() { return this.fileSize; }
    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
    public long getModifiedDate() { return this.modifiedDate; }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() { return this.title; }
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
    public String getThumbnailUrl() { return this.thumbnailUrl; }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getFileName() { return this.fileName; }
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
    public String getLocalPath() { return this.localPath; }
    public void setAttachmentProvider(int attachmentProvider) {
        this.attachmentProvider = attachmentProvider;
    }
    public int getAttachmentProvider() { return this.attachmentProvider; }
    public void setFileIdFromDrive(String fileIdFromDrive) {
        this.fileIdFromDrive = fileIdFromDrive;
    }
    public String getFileIdFromDrive() { return this.fileIdFromDrive; }
    public void setFilePathFromDrive(String filePathFromDrive) {
        this.filePathFromDrive = filePathFromDrive;
    }
    public String getFilePathFromDrive() { return this.filePathFromDrive; }

    /**
     * Produces a fresh Attachment; because null strings are skipped, a bean whose title is null
     * gives an object whose title was never set, not one set to null.
     */
    public Attachment toNativeObject() {
        Attachment attachment = new Attachment();

        // Round trip: a bean built from a null source and then converted sets only FileSize,
        // ModifiedDate and AttachmentProvider, all to 0.
        if (getId() != null) {
            attachment.SetId(getId());
        }
        if (getDocUrl() != null) {
            attachment.SetDocUrl(getDocUrl());
        }
        if (getDocumentType() != null) {
            attachment.SetDocumentType(getDocumentType());
        }

        // Size and modified date have no null state, so they are always written, even when 0.
        attachment.SetFileSize(getFileSize());
        attachment.SetModifiedDate(getModifiedDate());

        if (getTitle() != null) {
            attachment.SetTitle(getTitle());
        }
        if (getThumbnailUrl() != null) {
            attachment.SetThumbnailUrl(getThumbnailUrl());
        }
        if (getFileName() != null) {
            attachment.SetFileName(getFileName());
        }
        if (getLocalPath() != null) {
            attachment.SetLocalPath(getLocalPath());
        }

        // The provider code is written as it stands; its value is not checked here.
        attachment.SetAttachmentProvider(getAttachmentProvider());

        // The two drive values are independent: either may be written without the other.
        if (getFileIdFromDrive() != null) {
            attachment.SetFileIdFromDrive(getFileIdFromDrive());
        }
        if (getFilePathFromDrive() != null) {
            attachment.SetFilePathFromDrive(getFilePathFromDrive());
        }

        return attachment;
    }
}
