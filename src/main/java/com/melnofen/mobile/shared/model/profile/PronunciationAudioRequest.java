/*
 * Wraps a native request that describes a pronunciation audio file by a file location, a file name
 * and a web location. Each is a string copied across the native boundary on every get and set
 * call.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/profile/PronunciationAudioRequest.h", link = "BlackboardMobile")
@Name("PronunciationAudioRequest")
@Namespace("BBMobileSDK")
public class PronunciationAudioRequest extends Pointer {
    public PronunciationAudioRequest() {
        allocate();
    }
    /**
     * Allocates size native requests in one block; use position(i) to move between them.
     */
    public PronunciationAudioRequest(int size) {
        allocateArray(size);
    }
    /**
     * Only wraps the given address, so the native object must outlive this wrapper.
     */
    public PronunciationAudioRequest(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);

    // -----------------------------------------------------------
    // Methods
    // -----------------------------------------------------------
    @StdString public native String GetFileLocation();
    public native void SetFileLocation(@StdString String FileLocation);

    @StdString public native String GetFileName();
    public native void SetFileName(@StdString String FileName);

    @StdString public native String GetWebLocation();
    public native void SetWebLocation(@StdString String WebLocation);
}
