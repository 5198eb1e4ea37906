/*
 * Binds a native key-value pair with a required flag; each accessor reads or writes the native
 * object through JNI, with the key and value crossing as std::string.
 */
package com.melnofen.mobile.shared.model.stream;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("PreferenceKey")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/PreferenceKey.h", link = "BlackboardMobile")
public class PreferenceKey extends Pointer {
    public PreferenceKey(){
        allocate();
    }

    /**
     * Wraps an existing native object at p's address without allocating.
     */
    public PreferenceKey(Pointer p){
        super(p);
    }

    /**
     * Allocates a native array of size entries; position selects the one the accessors touch.
     */
    public PreferenceKey(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetKey();
    public native void SetKey(@StdString String val);
    public native @StdString String GetValue() ;
    public native void SetValue(@StdString String val);
    public native boolean GetIsRequired();
    public native void SetIsRequired(boolean required);
}
