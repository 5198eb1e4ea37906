/*
 * Wraps a native Video exposing four text fields: id, duration, thumbnail and video URL. Each
 * field is converted between std::string and Java String on every get and set. Duration is also
 * kept as text, so any parsing is left to the caller.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Video")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/Video.h", link = "BlackboardMobile")
public class Video extends Pointer {
    public Video() { allocate(); }
    /**
     * Adopts an existing native Video without allocating or copying it.
     */
    public Video(Pointer p) { super(p); }
    public Video(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String string);

    public native @StdString String GetDuration();
    public native void SetDuration(@StdString String string);

    public native @StdString String GetThumbnail();
    public native void SetThumbnail(@StdString String string);

    public native @StdString String GetVideoUrl();
    public native void SetVideoUrl(@StdString String string);
}
