package com.dalrarel.classroom;

import java.util.List;

/**
 * A feature that gives access to media items listed on a library.
 * Also gives access to the media currently playing, if any.
 */
public interface MultimediaFeature {
    boolean isPlaying();

    /**
     * The ID of the item now playing; when nothing plays it equals the model's null ID, which is
     * what isPlaying checks against.
     */
    int getPlayingID();

    /* Returns a List instance where the item at each index contains data about
    an item on the library. */
    List<MultimediaItem> getLibraryEntries();

    /* Returns an object with data about the item located at the given index. */
    MultimediaItem getLibraryEntry(int index);

    /* Returns an object with data about the item which is currently playing. */
    MultimediaItem getPlayingLibraryEntry();

    void dispose();
}
