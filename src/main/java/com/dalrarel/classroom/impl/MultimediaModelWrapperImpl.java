/*
 * Binds every wrapper method to a JNI native implementation. The behaviour lives in native code,
 * and the defining library must be loaded before any call, or UnsatisfiedLinkError results.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.MultimediaItem;

import java.util.List;

public class MultimediaModelWrapperImpl implements MultimediaModelWrapper {

    @Override
    public native int getNullID();

    @Override
    public native int getPlayingID(long nativePtr);

    @Override
    public native void getLibraryEntries(long nativePtr, List<MultimediaItem> libraryEntries);

    @Override
    public native MultimediaItem getLibraryEntry(long nativePtr, int index);

    @Override
    public native MultimediaItem getPlayingLibraryEntry(long nativePtr);

}
