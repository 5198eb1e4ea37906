/*
 * Wraps a native C++ entitlements object through JavaCPP and exposes one string field, the uid.
 * The constructors either allocate new native memory or view an existing pointer as this type.
 */
package com.melnofen.mobile.shared.model.entitlement;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("Entitlements")
@Platform(include = {"shared/model/entitlement/Entitlements.h"}, link = "BlackboardMobile")
public class Entitlements extends Pointer
{

    public Entitlements() {
        allocate();
    }

    public Entitlements(int i) {
        allocateArray(i);
    }

    // Does not allocate; the wrapper shares the memory of p.
    public Entitlements(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    // Returns a Java copy of the native std::string, so changing it does not change the native
    // object.
    @StdString
    public native String GetUid();

    public native void SetUid(@StdString String data);

}
