package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Binds to BBMobileSDK::PhoneNumberType, which pairs an int field code with a display label.
 */
@Platform(include = "shared/model/profile/PhoneNumberType.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("PhoneNumberType")
public class PhoneNumberType extends Pointer {
    public PhoneNumberType(Pointer p) { super(p); }
    public PhoneNumberType(int size) { allocateArray(size); }
    public PhoneNumberType() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The int is handed to native code as is. No range is checked in Java.
     */
    public native void SetPhoneNumberField(int PhoneNumberField);
    public native int GetPhoneNumberField();

    public native void SetPhoneNumberLabel(@StdString String PhoneNumberLabel);
    @StdString public native String GetPhoneNumberLabel();

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends PhoneNumberType> list) {
        for (int i = 0; i < list.size(); i++) {
            PhoneNumberType slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef PhoneNumberType put(@ByRef PhoneNumberType other);
}
