package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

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
  

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GenderType> list) {
        for (int i = 0; i < list.size(); i++) {
            GenderType slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef GenderType put(@ByRef GenderType other);
}
