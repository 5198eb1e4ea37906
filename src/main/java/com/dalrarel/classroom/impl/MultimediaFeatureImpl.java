/*
 * Implements MultimediaFeature by forwarding each call to a MultimediaModelWrapper, together with
 * the address held by a NativeSharedPtr. Playing state is derived by comparing the wrapper's
 * playing ID against a null ID read once at construction.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.MultimediaFeature;
import com.dalrarel.classroom.MultimediaItem;

import java.util.ArrayList;
import java.util.List;

public class MultimediaFeatureImpl implements MultimediaFeature {

    private final MultimediaModelWrapper modelWrapper;
    private final NativeSharedPtr nativePtr;
    private final int nullId;

    public MultimediaFeatureImpl(MultimediaModelWrapper modelWrapper, NativeSharedPtr nativePtr) {
        this.modelWrapper = modelWrapper;
        this.nativePtr = nativePtr;
        // Read only once, so isPlaying keeps comparing against the value reported here.
        nullId = modelWrapper.getNullID();
    }

    @Override
    public void dispose() {
        nativePtr.dispose();
    }

    @Override
    public boolean isPlaying() {
        return getPlayingID() != nullId;
    }

    @Override
    public int getPlayingID() {
        return modelWrapper.getPlayingID(nativePtr.getAddress());
    }

    @Override
    public List<MultimediaItem> getLibraryEntries() {
        // A fresh list is made on every call; the wrapper fills it in place, and the caller owns
        // the result.
        List<MultimediaItem> passedEntries = new ArrayList<>();
        modelWrapper.getLibraryEntries(nativePtr.getAddress(), passedEntries);
        return passedEntries;
    }

    @Override
    public MultimediaItem getLibraryEntry(int index) {
        return modelWrapper.getLibraryEntry(nativePtr.getAddress(), index);
    }

    @Override
    public MultimediaItem getPlayingLibraryEntry() {
        return modelWrapper.getPlayingLibraryEntry(nativePtr.getAddress());
    }
}
