/*
 * Holds the details of an email verification and converts them to and from the native
 * EmailVerificationDetails type. The details are an integer email status, an expiration date both
 * as a string and as a long timestamp, a new email address and a status string. The constructor
 * reads all five values, convertToNativeObject writes them back, and toNativeObject runs that
 * write on a new instance.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.EmailVerificationDetails;

/**
 * The Class EmailVerificationDetailsBean.
 *
 */

/* Class specification */
public class EmailVerificationDetailsBean
{
    private int emailStatus;
    private String expirationDate;
    /**
     * Kept apart from expirationDate, and nothing here derives one from the other, so a caller
     * changing one must set the other too.
     */
    private long expirationDateTimeStamp;
    private String newEmailAddress;
    private String status;

    /* Construction */
    public EmailVerificationDetailsBean()
    {
    }

    public EmailVerificationDetailsBean(EmailVerificationDetails nativeObj)
    {        
        // When the source is null or reports isNull(), the three strings stay null and the status
        // and timestamp stay 0.
        if (nativeObj != null && !nativeObj.isNull())
        {
            this.expirationDate = nativeObj.GetExpirationDate();
            this.newEmailAddress = nativeObj.GetNewEmailAddress();
            this.status = nativeObj.GetStatus();
            this.emailStatus = nativeObj.GetEmailStatus();
            this.expirationDateTimeStamp = nativeObj.GetExpirationDateTimeStamp();
        }
    }

    /* Accessors and mutators */
    public int getEmailStatus()
    {
        return this.emailStatus;
    }

    public String getExpirationDate()
    {
        return this.expirationDate;
    }

    public long getExpirationDateTimeStamp()
    {
        return this.expirationDateTimeStamp;
    }

    public String getNewEmailAddress()
    {
        return this.newEmailAddress;
    }

    public String getStatus()
    {
        return this.status;
    }

    public void setEmailStatus(int emailStatus)
    {
        this.emailStatus = emailStatus;
    }

    public void setExpirationDate(String expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public void setExpirationDateTimeStamp(long expirationDateTimeStamp)
    {
        this.expirationDateTimeStamp = expirationDateTimeStamp;
    }

    public void setNewEmailAddress(String newEmailAddress)
    {
        this.newEmailAddress = newEmailAddress;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /* Operations */
    public void convertToNativeObject(EmailVerificationDetails nativeObj)
    {
        // The three strings are written only when non-null, while the integer status and the
        // timestamp are always written; a bean with only a new email address set sends that
        // address, status 0 and timestamp 0, and leaves the target's date and status strings as
        // they were.
        if (this.getExpirationDate() != null)
        {
            nativeObj.SetExpirationDate(this.getExpirationDate());
        }

        if (this.getNewEmailAddress() != null)
        {
            nativeObj.SetNewEmailAddress(this.getNewEmailAddress());
        }

        if (this.getStatus() != null)
        {
            nativeObj.SetStatus(this.getStatus());
        }

        nativeObj.SetEmailStatus(this.getEmailStatus());
        nativeObj.SetExpirationDateTimeStamp(this.getExpirationDateTimeStamp());
    }

    public EmailVerificationDetails toNativeObject()
    {
        EmailVerificationDetails nativeObj = new EmailVerificationDetails();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
