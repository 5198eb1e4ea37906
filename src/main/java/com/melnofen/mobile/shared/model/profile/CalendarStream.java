/*
 * JavaCPP binding for the native CalendarStream class: a string category label and id, and two
 * boolean flags for availability and enablement, all reached through native accessors.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CalendarStream")
@Platform(include = {"shared/model/profile/CalendarStream.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class CalendarStream extends Pointer
{
  public CalendarStream() { allocate(); }
  // Allocates a native array of size elements; the Java object then points at its first element.
  public CalendarStream(int size) { allocateArray(size); }
  public CalendarStream(Pointer p) { super(p); }
  
  // Strings cross the boundary as std::string through @StdString and are converted into a Java
  // String on each call.
  @StdString public native String GetCategoryLabel();
  @StdString public native String GetId();
  public native boolean GetIsAvailable();
  public native boolean GetIsEnabled();
  public native void SetCategoryLabel(@StdString String categoryLabel);
  public native void SetId(@StdString String id);
  public native void SetIsAvailable(boolean isAvailable);
  public native void SetIsEnabled(boolean isEnabled);
  
  private native void allocate();
  private native void allocateArray(int size);
}
