/*
 * Wraps a native pronunciation audio record with two text fields, a permanent URL and a temporary
 * file id. They are read and written through native calls that copy the strings to and from
 * std::string.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/profile/PronunciationAudio.h", link = "BlackboardMobile")
@Name("PronunciationAudio")
@Namespace("BBMobileSDK")
public class PronunciationAudio extends Pointer {
    /**
     * Creates a fresh native object with its default constructor.
     */
    public PronunciationAudio() {
        allocate();
    }
    public PronunciationAudio(int size) {
        allocateArray(size);
    }
    /**
     * Wraps an existing native address without allocating a new object.
     */
    public PronunciationAudio(Pointer p) {
        super(p);
    }
    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetPermanentUrl();
    public native void SetPermanentUrl(@StdString String PermanentUrl);

    @StdString public native String GetTempFileId();
    public native void SetTempFileId(@StdString String TempFileId);
}
