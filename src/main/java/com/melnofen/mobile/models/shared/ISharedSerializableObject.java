/*
 * JavaCPP binding for a native serializable-object base type, which the institution and
 * credentials models extend. The no-argument constructor allocates one native instance, the int
 * constructor allocates an array of that many, and the Pointer constructor wraps memory that
 * already exists.
 */
package com.melnofen.mobile.models.shared;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ISharedSerializableObject")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/ISharedSerializableObject.h"}, link = "BlackboardMobile")
public class ISharedSerializableObject extends Pointer {
    public ISharedSerializableObject() {
        this.allocate();
    }

    public ISharedSerializableObject(Pointer p) {
        super(p);
    }

    public ISharedSerializableObject(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);
}
