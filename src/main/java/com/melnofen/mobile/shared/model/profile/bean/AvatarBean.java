/*
 * Holds an avatar's file location, file name and permanent URL as plain strings, and converts
 * between them and the native Avatar type. The Avatar constructor reads all three values.
 * convertToNativeObject writes the set values back, and toNativeObject performs that same write on
 * a newly built Avatar.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Avatar;

/**
 * The Class AvatarBean.
 *
 */

/* Class specification */
public class AvatarBean
{
    private String fileLocation;
    private String fileName;
    private String permanentUrl;

    /* Construction */
    public AvatarBean()
    {
    }

    public AvatarBean(Avatar nativeObj)
    {        
        // A null Avatar, or one whose isNull() returns true, leaves all three fields null, the
        // same as the no-argument constructor.
        if (nativeObj != null && !nativeObj.isNull())
        {
            this.permanentUrl = nativeObj.GetPermanentUrl();
            this.fileLocation = nativeObj.GetFileLocation();
            this.fileName = nativeObj.GetFileName();
        }
    }

    /* Accessors and mutators */
    public String getFileLocation()
    {
        return this.fileLocation;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public String getPermanentUrl()
    {
        return this.permanentUrl;
    }

    public void setFileLocation(String fileLocation)
    {
        this.fileLocation = fileLocation;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public void setPermanentUrl(String permanentUrl)
    {
        this.permanentUrl = permanentUrl;
    }

    /* Operations */
    public void convertToNativeObject(Avatar nativeObj)
    {
        // Each string is written only when it is non-null, so converting onto an existing Avatar
        // never overwrites its values with null; a bean with only fileName set changes just the
        // file name.
        if (this.getPermanentUrl() != null)
        {
            nativeObj.SetPermanentUrl(this.getPermanentUrl());
        }

        if (this.getFileLocation() != null)
        {
            nativeObj.SetFileLocation(this.getFileLocation());
        }

        if (this.getFileName() != null)
        {
            nativeObj.SetFileName(this.getFileName());
        }
    }

    public Avatar toNativeObject()
    {
        Avatar nativeObj = new Avatar();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
