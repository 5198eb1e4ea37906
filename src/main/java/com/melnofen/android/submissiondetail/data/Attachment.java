package com.melnofen.android.submissiondetail.data;

/**
 * One file of a submission or of its instructions, as the submission screen shows it. The file is
 * opened from its local path when it was downloaded, else from its URL.
 */
public class Attachment {
    public String id;
    public String title;
    public String fileName;
    public String fileUrl;
    public String localPath;
    public String documentType;
    public String fileId;
    public String crocdocUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getCrocdocUrl() {
        return crocdocUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setCrocdocUrl(String crocdocUrl) {
        this.crocdocUrl = crocdocUrl;
    }
}
