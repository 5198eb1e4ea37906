package com.melnofen.mobile.utils.shared;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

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

}
