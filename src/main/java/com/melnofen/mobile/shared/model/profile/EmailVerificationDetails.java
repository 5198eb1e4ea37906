/*
 * Exposes the native EmailVerificationDetails record to Java through JavaCPP. It uses paired
 * getters and setters that read and write the native object directly. These cover string fields
 * for the new address, expiration date and status, plus one long and one int field.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/profile/EmailVerificationDetails.h", link = "BlackboardMobile")
  @Name("EmailVerificationDetails")
  @Namespace("BBMobileSDK")
  public class EmailVerificationDetails extends Pointer {

  /**
   * The no-argument form allocates one native object, the int form allocates a native array of
   * that many, and the Pointer form wraps existing memory without allocating.
   */
  public EmailVerificationDetails() { allocate(); }
  public EmailVerificationDetails(int size) { allocateArray(size); }
  public EmailVerificationDetails(Pointer p) { super(p); }
  private native void allocate();
  private native void allocateArray(int size);

    // The email address to which the verification request was sent.
    @StdString public native String GetNewEmailAddress();
    public native void SetNewEmailAddress(@StdString String newEmailAddress);

    // The date and time when the verification request expires.
    @StdString public native String GetExpirationDate();
    public native void SetExpirationDate(@StdString String expirationDate);

    // The current status of the verification request.
    @StdString public native String GetStatus();
    public native void SetStatus(@StdString String status);

    public native long GetExpirationDateTimeStamp();
    public native void SetExpirationDateTimeStamp(long expirationDateTimeStamp);
    public native int GetEmailStatus();
    public native void SetEmailStatus(int emailStatus);
  }
