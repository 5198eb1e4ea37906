/*
 * Copies a calendar attachment's file location and name between a native object and Java fields.
 * The constructor reads the native values, and convertToNativeObject writes them back;
 * toNativeObject applies that step to a newly created native object.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarAttachment;

/**
 * Bean for calendar attachment file location
 */
public class CalendarAttachmentBean {
    private String fileLocation;
    private String fileName;
    
    /**
     * A null input, or one wrapping a null pointer, leaves both fields null.
     */
    public CalendarAttachmentBean(CalendarAttachment nativeAttachment) {
        if (nativeAttachment != null && !nativeAttachment.isNull()) {
            this.fileLocation = nativeAttachment.GetFileLocation();
            this.fileName = nativeAttachment.GetFileName();
        }
    }
    
    public CalendarAttachmentBean() {}

    /**
     * Null fields are skipped, so the native object keeps its prior values for them.
     */
    public void convertToNativeObject(CalendarAttachment nativeAttachment) {
        if (this.getFileLocation() != null) {
            nativeAttachment.SetFileLocation(this.getFileLocation());
        }
        if (this.getFileName() != null) {
            nativeAttachment.SetFileName(this.getFileName());
        }
    }
    
    public String getFileLocation() {
        return fileLocation;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public CalendarAttachment toNativeObject() {
        CalendarAttachment nativeAttachment = new CalendarAttachment();
        this.convertToNativeObject(nativeAttachment);

        return nativeAttachment;
    }
}
