/*
 * Holds a plain Java copy of a native BBAssist's five fields so they can be read and edited
 * without touching native memory. The BBAssist constructor takes a snapshot once, and later
 * changes on either side do not reach the other. The bean is written back either by
 * convertToNativeObject, into a given native object, or by toNativeObject, into a newly allocated
 * one.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.BBAssist;

/**
 * Supporting java bean for BBAssist native object.
 */
public class BBAssistBean extends SharedBaseResponse {
    private String extensionId;
    private boolean enabled;
    private String url;
    private boolean newIndicator;
    private String handleId;

    public BBAssistBean() {
    }

    /**
     * A null or isNull() source leaves the strings null and both flags false; the source is still
     * passed to the SharedBaseResponse constructor first.
     */
    public BBAssistBean(BBAssist bbAssist){
        super(bbAssist);
        if (bbAssist != null && !bbAssist.isNull()) {
            this.extensionId   = bbAssist.GetExtensionId();
            this.enabled       = bbAssist.GetEnabled();
            this.url           = bbAssist.GetUrl();
            this.newIndicator  = bbAssist.GetNewIndicator();
            this.handleId      = bbAssist.GetHandleId();
        }
    }

    /**
     * Null strings are skipped so the target keeps its current value, while both booleans are
     * always written. For example, a bean with only enabled=true sets Enabled true and
     * NewIndicator false and leaves ExtensionId, Url and HandleId untouched. The target must be
     * non-null.
     */
    public void convertToNativeObject(BBAssist bbAssist) {
        if (this.getExtensionId() != null) {
            bbAssist.SetExtensionId(this.getExtensionId());
        }
        bbAssist.SetEnabled(this.isEnabled());
        if (this.getUrl() != null) {
            bbAssist.SetUrl(this.getUrl());
        }
        bbAssist.SetNewIndicator(this.isNewIndicator());
        if (this.getHandleId() != null) {
            bbAssist.SetHandleId(this.getHandleId());
        }
    }

    public String getExtensionId()
    {
        return this.extensionId;
    }

    public String getHandleId()
    {
        return this.handleId;
    }

    public String getUrl()
    {
        return this.url;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isNewIndicator()
    {
        return this.newIndicator;
    }

    public void setEnabled( boolean enabled )
    {
        this.enabled = enabled;
    }

    public void setExtensionId( String extensionId )
    {
        this.extensionId = extensionId;
    }

    public void setHandleId( String handleId )
    {
        this.handleId = handleId;
    }

    public void setNewIndicator( boolean newIndicator )
    {
        this.newIndicator = newIndicator;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }

    public BBAssist toNativeObject() {
        BBAssist bbAssist = new BBAssist();
        this.convertToNativeObject(bbAssist);
        return bbAssist;
    }
}
