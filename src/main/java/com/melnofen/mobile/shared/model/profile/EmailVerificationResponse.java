/*
 * Wraps the native EmailVerificationResponse for Java. Each inherited accessor shown here is
 * overridden by a native method, so cache validity, error details, codes and the HTTP status are
 * read from the native object. The verification payload is held as EmailVerificationDetails behind
 * a native smart pointer. getEmailVerificationDetailsBean and setEmailVerificationDetailsBean move
 * it to and from the Java bean, giving null rather than an empty bean when it is absent.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.EmailVerificationDetailsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

 @Platform(include = {"shared/model/profile/EmailVerificationDetails.h",
                      "shared/model/SharedBaseResponse.h",
                      "shared/model/profile/EmailVerificationResponse.h"},
                      link = "BlackboardMobile")
 @Name("EmailVerificationResponse")
 @Namespace("BBMobileSDK")
 public class EmailVerificationResponse extends SharedBaseResponse {

   // The int form allocates a native array of that many responses. The Pointer form wraps existing
   // native memory without allocating.
   public EmailVerificationResponse() { allocate(); }
   public EmailVerificationResponse(int size) { allocateArray(size); }
   public EmailVerificationResponse(Pointer p) { super(p); }
   private native void allocate();
   private native void allocateArray(int size);

   @Override
   public native long GetCacheUpdateTime();
   @Override
   public native void SetCacheUpdateTime(long cacheUpdateTime);
   @Override
   public native boolean GetIsCacheValid();
   @Override
   public native void SetIsCacheValid(boolean isCacheValid);
   @Override
   public native int GetErrorCode();
   @Override
   public native void SetErrorCode(int errorCode);
   @Override
   @StdString public native String GetErrorMessage();
   @Override
   public native void SetErrorMessage(@StdString String errorMessage);
   @Override
   public native boolean GetIsUseErrorMessageFromServer();
   @Override
   public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
   @Override
   public native int GetCode();
   @Override
   public native void SetCode(int code);
   @Override
   public native int GetOriginalHttpStatusCode();
   @Override
   public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
   @SmartPtr(retType = "BBMobileSDK::EmailVerificationDetails")
   public native EmailVerificationDetails GetEmailVerificationDetails();
   @SmartPtr(paramType = "BBMobileSDK::EmailVerificationDetails")
   public native void SetEmailVerificationDetails(EmailVerificationDetails emailVerificationDetails);

   // Checks for both a null Java reference and a zero native address before building the bean.
   // Three separate native calls are made, so each check and the final wrap read the payload
   // afresh.
   public EmailVerificationDetailsBean getEmailVerificationDetailsBean()
   {
       if (this.GetEmailVerificationDetails()==null||this.GetEmailVerificationDetails().isNull())
       {
           return null;

       }
       return new EmailVerificationDetailsBean(this.GetEmailVerificationDetails());
   }

   // Needs a non-null bean, since toNativeObject is called on it directly. The resulting native
   // object is then handed to the smart-pointer setter.
   public void setEmailVerificationDetailsBean(EmailVerificationDetailsBean data)
   {
       this.SetEmailVerificationDetails(data.toNativeObject());
   }
}
