/*
 * Wraps a native record for removing pronunciation audio, which holds one pronunciation audio
 * object through a smart pointer. The getter returns a Java wrapper for the held object, and the
 * setter replaces it.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = {
    "shared/model/profile/PronunciationAudio.h",
    "shared/model/profile/RemovePronunciationAudio.h"
}, link = "BlackboardMobile")
@Name("RemovePronunciationAudio")
@Namespace("BBMobileSDK")
public class RemovePronunciationAudio extends Pointer {
    public RemovePronunciationAudio() {
        allocate();
    }
    public RemovePronunciationAudio(int size) {
        allocateArray(size);
    }
    public RemovePronunciationAudio(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);

    // -----------------------------------------------------------
    // Methods
    // -----------------------------------------------------------
    @SmartPtr(retType = "BBMobileSDK::PronunciationAudio")
    public native PronunciationAudio GetPronunciationAudio();
    // The wrapper's native object is shared through the smart pointer, not copied, so later setter
    // calls on it are also seen through this record.
    @SmartPtr(paramType = "BBMobileSDK::PronunciationAudio")
    public native void SetPronunciationAudio(PronunciationAudio PronunciationAudio);
}
