/*
 * Wraps an optional attachment bean for a calendar attachment request and converts it to and from
 * the native request, delegating to CalendarAttachmentBean conversions for the attachment itself.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarAttachmentReq;

/**
 * Bean for calendar attachment request
 */
public class CalendarAttachmentReqBean {
    private CalendarAttachmentBean attachment;
    
    public CalendarAttachmentReqBean (CalendarAttachmentReq nativeRequest){
        if (nativeRequest != null && !nativeRequest.isNull()) {
            // The attachment stays null when the request or its attachment is missing or wraps a
            // null pointer.
            if (nativeRequest.GetAttachment() != null && !nativeRequest.GetAttachment().isNull()) {
                this.attachment = new CalendarAttachmentBean(nativeRequest.GetAttachment());
            }
        }
    }
    
    public CalendarAttachmentReqBean() {}
    
    public void convertToNativeObject(CalendarAttachmentReq nativeRequest) {
        // With no attachment, the native request is left untouched rather than given an empty
        // attachment.
        if (this.getAttachment() != null) {
            nativeRequest.SetAttachment(this.getAttachment().toNativeObject());
        }
    }

    public CalendarAttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(CalendarAttachmentBean attachment) {
        this.attachment = attachment;
    }
    
    public CalendarAttachmentReq toNativeObject() {
        CalendarAttachmentReq nativeRequest = new CalendarAttachmentReq();
        this.convertToNativeObject(nativeRequest);
        
        return nativeRequest;
    }
}
