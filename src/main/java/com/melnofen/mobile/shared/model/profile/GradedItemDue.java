package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binding to the native BBMobileSDK::GradedItemDue. It extends Pointer, not Settings, so these
 * accessors are not overrides even though their names match those of Settings.
 */
@Platform(include = "shared/model/profile/GradedItemDue.h", link = "BlackboardMobile")
  @Name("GradedItemDue")
  @Namespace("BBMobileSDK")
  public class GradedItemDue extends Pointer {

  public GradedItemDue() { allocate(); }
  public GradedItemDue(int size) { allocateArray(size); }
  public GradedItemDue(Pointer p) { super(p); }
  private native void allocate();
  private native void allocateArray(int size);

  // Category label displayed in the front-end.
  @StdString public native String GetCategoryLabel();
  public native void SetCategoryLabel(@StdString String categoryLabel);

  // Identifies the category setting to be updated.
  @StdString public native String GetId();
  public native void SetId(@StdString String id);

  // Indicates whether this category has been enabled by the instructor.
  public native boolean GetIsAvailable();
  /**
   * Availability and the user's selection are separate flags, and each one is set on its own.
   */
  public native void SetIsAvailable(boolean isAvailable);

  // Indicates whether the user has selected this category.
  public native boolean GetIsEnabled();
  public native void SetIsEnabled(boolean isEnabled);
  }
