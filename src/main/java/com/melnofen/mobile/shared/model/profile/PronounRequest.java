/*
 * Wraps a native pronoun request with two text fields, a name and a status, each copied between
 * Java String and std::string on every get or set call. The constructors create a new native
 * object, create an array of them, or wrap an existing address.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/profile/PronounRequest.h", link = "BlackboardMobile")
@Name("PronounRequest")
@Namespace("BBMobileSDK")
public class PronounRequest extends Pointer {
    public PronounRequest() { allocate(); }
    public PronounRequest(int size) { allocateArray(size); }
    public PronounRequest(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetName();
    public native void SetName(@StdString String Name);

    @StdString public native String GetStatus();
    public native void SetStatus(@StdString String Status);
}
