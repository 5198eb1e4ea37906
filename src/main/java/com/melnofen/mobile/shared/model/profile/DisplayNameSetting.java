package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

    /**
     * Binding to the native BBMobileSDK::DisplayNameSetting. It extends Pointer directly, so it
     * has none of the Settings accessors.
     */
    @Platform(include = "shared/model/profile/DisplayNameSetting.h", link = "BlackboardMobile")
    @Name("DisplayNameSetting")
    @Namespace("BBMobileSDK")
    public class DisplayNameSetting extends Pointer {

        public DisplayNameSetting() {
            allocate();
        }

        public DisplayNameSetting(int size) {
            allocateArray(size);
        }

        public DisplayNameSetting(Pointer p) {
            super(p);
        }

        private native void allocate();

        private native void allocateArray(int size);

        // Setting flag of the display name field.
        public native int GetDisplayNameField();

        /**
         * The flag is passed to native code as is; no range check is done on the Java side.
         */
        public native void SetDisplayNameField(int displayNameField);

        // Label displayed in the front-end.
        @StdString
        public native String GetDisplayNameLabel();

        public native void SetDisplayNameLabel(@StdString String name);
    

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends DisplayNameSetting> list) {
        for (int i = 0; i < list.size(); i++) {
            DisplayNameSetting slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef DisplayNameSetting put(@ByRef DisplayNameSetting other);
}
