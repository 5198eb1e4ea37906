/*
 * Wraps a native upload record that holds one pronunciation audio request through a smart pointer.
 * The request object is therefore shared between this record and any Java wrapper that is passed
 * in or handed out.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = {
    "shared/model/profile/PronunciationAudioRequest.h",
    "shared/model/profile/PronunciationAudioUpload.h"
}, link = "BlackboardMobile")
@Name("PronunciationAudioUpload")
@Namespace("BBMobileSDK")
public class PronunciationAudioUpload extends Pointer {
    // Builds a new native upload record with its default constructor.
    public PronunciationAudioUpload() {
        allocate();
    }
    public PronunciationAudioUpload(int size) {
        allocateArray(size);
    }
    public PronunciationAudioUpload(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);

    // -----------------------------------------------------------
    // Methods
    // -----------------------------------------------------------
    @SmartPtr(retType = "BBMobileSDK::PronunciationAudioRequest")
    public native PronunciationAudioRequest GetPronunciationAudio();
    // Passes the wrapper's object as a smart pointer, so the record keeps a reference to that same
    // object instead of a copy.
    @SmartPtr(paramType = "BBMobileSDK::PronunciationAudioRequest")
    public native void SetPronunciationAudio(PronunciationAudioRequest PronunciationAudio);
 }
