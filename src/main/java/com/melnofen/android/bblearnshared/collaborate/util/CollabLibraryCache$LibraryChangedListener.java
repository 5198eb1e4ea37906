/*
 * Callback for library list changes: a position of -1 marks a removal, and a null old item marks
 * an insertion.
 */
package com.melnofen.android.bblearnshared.collaborate.util;

import android.support.annotation.Nullable;

import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;

public interface CollabLibraryCache$LibraryChangedListener
{
    void onLibraryChanged(int position, @Nullable CollabLibraryItemHolder oldItem, @Nullable CollabLibraryItemHolder newItem);
}
