/*
 * Mirrors an Attachment's nineteen properties in plain Java fields: identifiers, URLs, file
 * metadata, a drive file id and path, and several flags. The constructor reads every property from
 * a non-null native object. toNativeObject creates an empty Attachment and fills it through
 * convertToNativeObject. Values are copied as they are, without validation or reformatting. Only
 * null strings are treated specially: they are left unset on the native side. As a result, a null
 * string on the bean never clears a value already present in an Attachment passed to
 * convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.models.student.outline.Attachment;

public class AttachmentBean{

    private String id;
    private String docUrl;
    private String documentType;
    /**
     * Numeric fields have no null state, so they are always written back. A bean built from a null
     * source carries 0 here.
     */
    private long fileSize;
    /**
     * Stored as the raw long from the native getter; this class does no unit conversion.
     */
    private long modifiedDate;
    private String title;
    private String thumbnailUrl;
    private String fileName;
    private String localPath;
    /**
     * An integer code passed through unchanged in both directions; this class does not check its
     * range.
     */
    private int attachmentProvider;
    private String fileIdFromDrive;
    private String filePathFromDrive;
    private String mimeType;
    private String webLocation;
    /**
     * Like the numbers, the boolean flags default to false and are always copied. A false here
     * therefore overwrites a true on a target Attachment.
     */
    private boolean isSavedInSubmission;
    private String crocdocViewUrl;
    private String xythosId;
    private boolean isItem;
    private boolean annotationStatus;


    public AttachmentBean() {
    }

    /**
     * A null or isNull() source is ignored, leaving strings null, numbers 0 and flags false.
     * Otherwise every property is copied, including any nulls the native getters return.
     */
    public AttachmentBean(Attachment nativeObject){
        if (nativeObject != null && !nativeObject.isNull()) {
            setId(nativeObject.GetId());
            setDocUrl(nativeObject.GetDocUrl());
            setDocumentType(nativeObject.GetDocumentType());
            setFileSize(nativeObject.GetFileSize());
            setModifiedDate(nativeObject.GetModifiedDate());
            setTitle(nativeObject.GetTitle());
            setThumbnailUrl(nativeObject.GetThumbnailUrl());
            setFileName(nativeObject.GetFileName());
            setLocalPath(nativeObject.GetLocalPath());
            setAttachmentProvider(nativeObject.GetAttachmentProvider());
            setFileIdFromDrive(nativeObject.GetFileIdFromDrive());
            setFilePathFromDrive(nativeObject.GetFilePathFromDrive());
            setMimeType(nativeObject.GetMimeType());
            setWebLocation(nativeObject.GetWebLocation());
            setIsSavedInSubmission(nativeObject.GetIsSavedInSubmission());
            setCrocdocViewUrl(nativeObject.GetCrocdocViewUrl());
            setXythosId(nativeObject.GetXythosId());
            setIsItem(nativeObject.GetIsItem());
            setAnnotationStatus(nativeObject.GetAnnotationStatus());
        }
    }

    /**
     * Writes into an object the caller supplies, so it can update an existing Attachment as well
     * as the fresh one from toNativeObject. Null strings are skipped, but every number and flag
     * overwrites the target.
     */
    public void convertToNativeObject(Attachment nativeObject) {
        if (getId() != null) {
            nativeObject.SetId(getId());
        }
        if (getDocUrl() != null) {
            nativeObject.SetDocUrl(getDocUrl());
        }
        if (getDocumentType() != null) {
            nativeObject.SetDocumentType(getDocumentType());
        }
        // File size and modified date are written even when 0, so a default bean sets both to 0 on
        // the target.
        nativeObject.SetFileSize(getFileSize());
        nativeObject.SetModifiedDate(getModifiedDate());
        if (getTitle() != null) {
            nativeObject.SetTitle(getTitle());
        }
        if (getThumbnailUrl() != null) {
            nativeObject.SetThumbnailUrl(getThumbnailUrl());
        }
        if (getFileName() != null) {
            nativeObject.SetFileName(getFileName());
        }
        if (getLocalPath() != null) {
            nativeObject.SetLocalPath(getLocalPath());
        }
        // The provider code is always written, and is 0 for a default bean.
        nativeObject.SetAttachmentProvider(getAttachmentProvider());
        if (getFileIdFromDrive() != null) {
            nativeObject.SetFileIdFromDrive(getFileIdFromDrive());
        }
        if (getFilePathFromDrive() != null) {
            nativeObject.SetFilePathFromDrive(getFilePathFromDrive());
        }
        if (getMimeType() != null) {
            nativeObject.SetMimeType(getMimeType());
        }
        if (getWebLocation() != null) {
            nativeObject.SetWebLocation(getWebLocation());
        }
        // The three flags are always written, so a true on the target becomes false when the bean
        // holds false.
        nativeObject.SetIsSavedInSubmission(isSavedInSubmission());
        if (getCrocdocViewUrl() != null) {
            nativeObject.SetCrocdocViewUrl(getCrocdocViewUrl());
        }
        if (getXythosId() != null) {
            nativeObject.SetXythosId(getXythosId());
        }
        nativeObject.SetIsItem(isItem());
        nativeObject.SetAnnotationStatus(isAnnotationStatus());
    }

    public int getAttachmentProvider() {
        return attachmentProvider;
    }

    public String getCrocdocViewUrl() {
        return crocdocViewUrl;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFileIdFromDrive() {
        return fileIdFromDrive;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePathFromDrive() {
        return filePathFromDrive;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebLocation() {
        return webLocation;
    }

    public String getXythosId() {
        return xythosId;
    }

    public boolean isAnnotationStatus() {
        return annotationStatus;
    }

    public boolean isItem() {
        return isItem;
    }

    public boolean isSavedInSubmission() {
        return isSavedInSubmission;
    }

    public void setAnnotationStatus(boolean annotationStatus) {
        this.annotationStatus = annotationStatus;
    }

    public void setAttachmentProvider(int attachmentProvider) {
        this.attachmentProvider = attachmentProvider;
    }

    public void setCrocdocViewUrl(String crocdocViewUrl) {
        this.crocdocViewUrl = crocdocViewUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileIdFromDrive(String fileIdFromDrive) {
        this.fileIdFromDrive = fileIdFromDrive;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePathFromDrive(String filePathFromDrive) {
        this.filePathFromDrive = filePathFromDrive;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsItem(boolean isItem) {
        this.isItem = isItem;
    }

    public void setIsSavedInSubmission(boolean isSavedInSubmission) {
        this.isSavedInSubmission = isSavedInSubmission;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebLocation(String webLocation) {
        this.webLocation = webLocation;
    }

    public void setXythosId(String xythosId) {
        this.xythosId = xythosId;
    }


    /**
     * Starts from a new Attachment, so a field whose bean string is null keeps whatever that fresh
     * object holds by default.
     */
    public Attachment toNativeObject(){
        Attachment nativeObject = new Attachment();
        convertToNativeObject (nativeObject);
        return nativeObject;
    }


}
