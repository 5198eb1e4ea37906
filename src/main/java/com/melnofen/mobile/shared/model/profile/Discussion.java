/*
 * JavaCPP binding for the native Discussion class, with a string category label and id and boolean
 * available and enabled flags, each handled by a native getter and setter.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Discussion")
@Platform(include = {"shared/model/profile/Discussion.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class Discussion extends Pointer
{
  // The three constructors allocate one object, allocate an array of the given size, or adopt an
  // existing address without allocating, respectively.
  public Discussion() { allocate(); }
  public Discussion(int size) { allocateArray(size); }
  public Discussion(Pointer p) { super(p); }
  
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
