/*
 * JavaCPP mapping of the native CourseAvailable class, carrying a string category label and id
 * plus booleans for whether it is available and enabled.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseAvailable")
@Platform(include = {"shared/model/profile/CourseAvailable.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class CourseAvailable extends Pointer
{
  public CourseAvailable() { allocate(); }
  public CourseAvailable(int size) { allocateArray(size); }
  // Adopts an existing native address instead of allocating.
  public CourseAvailable(Pointer p) { super(p); }
  
  // @StdString converts between the native std::string and a Java String on every get and set.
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
