/*
 * Reads the native SDK's version string by calling BBMobileSDK::SdkVersionService through JavaCPP.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SdkVersionService")
@Platform(include = "deviceapis/services/shared/SdkVersionService.h", link = "BlackboardMobile")
public class BBSdkVersionService extends Pointer{
  public BBSdkVersionService()       { allocate(); }
  private native void allocate();
  public BBSdkVersionService(Pointer p) { super(p); }

  /*
   ****************** Version Information ******************
   */
  public String getVersion() {
    // Because GetVersion is marked @StdString, JavaCPP converts the returned C++ std::string into
    // this Java String.
    return GetVersion();
  }

  // Private methods
  @StdString
  private native String GetVersion();
}
