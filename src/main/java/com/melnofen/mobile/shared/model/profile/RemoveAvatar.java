/*
 * Wraps a native record for removing an avatar. It holds the avatar through a smart pointer and
 * keeps a separate flag for whether an avatar exists. The flag and the avatar are set
 * independently, so nothing here keeps them consistent.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = {
    "shared/model/profile/Avatar.h",
    "shared/model/profile/RemoveAvatar.h"
}, link = "BlackboardMobile")
@Name("RemoveAvatar")
@Namespace("BBMobileSDK")
public class RemoveAvatar extends Pointer {
    public RemoveAvatar() {
        allocate();
    }
    public RemoveAvatar(int size) {
        allocateArray(size);
    }
    public RemoveAvatar(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);

    // -----------------------------------------------------------
    // Methods
    // -----------------------------------------------------------
    @SmartPtr(retType = "BBMobileSDK::Avatar")
    public native Avatar GetAvatar();
    // Stores a smart pointer to the passed avatar, sharing that object rather than copying its
    // fields.
    @SmartPtr(paramType = "BBMobileSDK::Avatar")
    public native void SetAvatar(Avatar Avatar);

    public native boolean GetHasAvatar();
    public native void SetHasAvatar(boolean HasAvatar);
}
