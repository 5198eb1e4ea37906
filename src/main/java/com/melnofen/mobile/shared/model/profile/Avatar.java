/*
 * Declares a JavaCPP binding to the native Avatar class in the BBMobileSDK namespace. It exposes
 * file location, file name and permanent URL as Java strings, converted to and from std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Avatar")
@Platform(include = {"shared/model/profile/Avatar.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class Avatar extends Pointer
{
  // The no-argument form allocates one native object, the int form an array of that many, and the
  // Pointer form wraps existing memory without allocating.
  public Avatar() { allocate(); }
  public Avatar(int size) { allocateArray(size); }
  public Avatar(Pointer p) { super(p); }
  
  @StdString public native String GetFileLocation();
  @StdString public native String GetFileName();
  @StdString public native String GetPermanentUrl();
  public native void SetFileLocation(@StdString String fileLocation);
  public native void SetFileName(@StdString String fileName);
  public native void SetPermanentUrl(@StdString String url);
  
  private native void allocate();
  private native void allocateArray(int size);
}
