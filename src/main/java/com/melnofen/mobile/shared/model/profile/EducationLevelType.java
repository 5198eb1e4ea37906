package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binding to the native BBMobileSDK::EducationLevelType. It pairs an int field flag with the label
 * shown for it.
 */
@Platform(include = "shared/model/profile/EducationLevelType.h", link = "BlackboardMobile")
  @Name("EducationLevelType")
  @Namespace("BBMobileSDK")
  public class EducationLevelType extends Pointer {
    public EducationLevelType() { allocate(); }
    public EducationLevelType(int size) { allocateArray(size); }
    public EducationLevelType(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native int GetEducationLevelField();
    /**
     * The value goes to native code unchecked.
     */
    public native void SetEducationLevelField(int EducationLevelField);
    @StdString
    public native String GetEducationLevelLabel();
    public native void SetEducationLevelLabel(@StdString String EducationLevelLabelField);
  }
