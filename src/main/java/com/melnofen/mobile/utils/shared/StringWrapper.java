package com.melnofen.mobile.utils.shared;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * JavaCPP peer of BBMobileSDK::StringWrapper.
 */
@Name("StringWrapper")
@Namespace("BBMobileSDK")
@Platform(include = {"utils/shared/StringWrapper.h"}, link = {"BlackboardMobile"})
public class StringWrapper extends Pointer {
        public StringWrapper() { allocate(); }
        // Wraps the address held by p without allocating.
        public StringWrapper(Pointer p) { super(p); }
        public StringWrapper(int size) { allocateArray(size); }
        private native void allocate();
        private native void allocateArray(int size);
        public native void SetString(String string);
        // @StdString converts the native std::string into a new Java String.
        @StdString public native String GetString();

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends StringWrapper> list) {
        for (int i = 0; i < list.size(); i++) {
            StringWrapper slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef StringWrapper put(@ByRef StringWrapper other);
}
