package com.melnofen.android.assessmentdetail.data;

/**
 * One file attached to an assessment, as its detail screen lists it. The document type gives the
 * file's extension when the name has none.
 */
public class Attachment {
    public String title;
    public String fileName;
    public String fileUrl;
    public String documentType;
    public String fileId;

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFileId() {
        return fileId;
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

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
