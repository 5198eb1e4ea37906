/*
 * Contract for querying a native multimedia model. Every method except getNullID takes the model's
 * address, and getLibraryEntries fills a caller's list rather than returning one.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.MultimediaItem;

import java.util.List;

public interface MultimediaModelWrapper {
    int getNullID();

    int getPlayingID(long nativePtr);

    void getLibraryEntries(long nativePtr, List<MultimediaItem> libraryEntries);

    MultimediaItem getLibraryEntry(long nativePtr, int index);

    MultimediaItem getPlayingLibraryEntry(long nativePtr);
}
