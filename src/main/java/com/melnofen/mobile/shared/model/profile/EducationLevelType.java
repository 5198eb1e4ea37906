package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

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
  

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends EducationLevelType> list) {
        for (int i = 0; i < list.size(); i++) {
            EducationLevelType slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef EducationLevelType put(@ByRef EducationLevelType other);
}
