package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binding to the native BBMobileSDK::DiscussionActivity. The Java class extends Settings, so
 * Settings.h is listed before this class's own header.
 */
@Platform(include = {"shared/model/profile/Settings.h",
        "shared/model/profile/DiscussionActivity.h"},
        link = "BlackboardMobile")
  @Name("DiscussionActivity")
  @Namespace("BBMobileSDK")
  public class DiscussionActivity extends Settings {

  // Allocates one native DiscussionActivity for this wrapper.
  public DiscussionActivity() { allocate(); }
  // Allocates a native array of size elements.
  public DiscussionActivity(int size) { allocateArray(size); }
  // Wraps the address held by p; nothing new is allocated.
  public DiscussionActivity(Pointer p) { super(p); }
  private native void allocate();
  private native void allocateArray(int size);

    // Category of this setting.
    @Override
    @StdString public native String GetCategory();
    // Each accessor is declared native again here so the call is bound to the DiscussionActivity
    // member, not through the parent binding.
    @Override
    public native void SetCategory(@StdString String category);

    // Label displayed in the front-end.
    @Override
    @StdString public native String GetCategoryLabel();
    @Override
    public native void SetCategoryLabel(@StdString String categoryLabel);

    // Identifies the setting to be updated.
    @Override
    @StdString public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    // Indicates whether this send settings option is currently available to the user.
    @Override
    public native boolean GetIsAvailable();
    @Override
    public native void SetIsAvailable(boolean isAvailable);

    // Indicates whether this send setting is currently enabled.
    @Override
    public native boolean GetIsEnabled();
    @Override
    public native void SetIsEnabled(boolean isEnabled);

    // Indicates whether this send setting can be edited by the user.
    @Override
    public native boolean GetIsEditable();
    @Override
    public native void SetIsEditable(boolean isEditable);

    // Indicates whether this send setting can be changed by the user.
    @Override
    public native boolean GetCanUserChange();
    @Override
    public native void SetCanUserChange(boolean canUserChange);

    // Title of this setting.
    @Override
    @StdString public native String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);
  }
