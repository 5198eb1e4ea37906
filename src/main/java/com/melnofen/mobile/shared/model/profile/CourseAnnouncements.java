/*
 * Exposes the native CourseAnnouncements class to Java through JavaCPP: a category label and an id
 * as strings, and availability and enablement flags as booleans. Each value is accessed by a
 * native getter and setter pair.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseAnnouncements")
@Platform(include = {"shared/model/profile/CourseAnnouncements.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class CourseAnnouncements extends Pointer
{
  // The no-argument constructor allocates one native instance, the int constructor allocates an
  // array, and the Pointer constructor adopts an address without allocating.
  public CourseAnnouncements() { allocate(); }
  public CourseAnnouncements(int size) { allocateArray(size); }
  public CourseAnnouncements(Pointer p) { super(p); }
  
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
