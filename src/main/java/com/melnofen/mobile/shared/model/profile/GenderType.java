package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binding to the native BBMobileSDK::GenderType. It pairs an int gender field flag with the label
 * shown for it.
 */
@Platform(include = "shared/model/profile/GenderType.h", link = "BlackboardMobile")
  @Name("GenderType")
  @Namespace("BBMobileSDK")
  public class GenderType extends Pointer {

  public GenderType() { allocate(); }
  public GenderType(int size) { allocateArray(size); }
  public GenderType(Pointer p) { super(p); }
  private native void allocate();
  private native void allocateArray(int size);

    public native int GetGenderField();
    /**
     * The value goes to native code unchecked.
     */
    public native void SetGenderField(int genderField);


    @StdString public native String GetGenderTypeLabel();
    public native void SetGenderTypeLabel(@StdString String GenderLabelField);
  }
