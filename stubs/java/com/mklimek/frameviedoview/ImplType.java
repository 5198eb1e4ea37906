// Stand-in for FrameVideoView (com.mklimek.frameviedoview), which no registry here serves: only what the app calls.
package com.mklimek.frameviedoview;

/** The two ways of showing video; this stand-in always plays through a VideoView. */
public enum ImplType {
    TEXTURE_VIEW, VIDEO_VIEW
}
