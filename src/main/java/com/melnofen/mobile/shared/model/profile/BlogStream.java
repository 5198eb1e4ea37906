/*
 * Binds the native BlogStream class through JavaCPP, exposing a category label and an id as
 * strings plus available and enabled flags. Each value is read and written by a native getter and
 * setter call.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("BlogStream")
@Platform(include = {"shared/model/profile/BlogStream.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class BlogStream extends Pointer
{
  // Allocates a single native BlogStream.
  public BlogStream() { allocate(); }
  public BlogStream(int size) { allocateArray(size); }
  // Wraps an existing native address instead of allocating a new object.
  public BlogStream(Pointer p) { super(p); }
  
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
