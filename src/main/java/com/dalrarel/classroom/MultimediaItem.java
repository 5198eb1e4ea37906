/*
 * Immutable description of one library entry, with a playability check based on its playback URI
 * and MIME type.
 */
package com.dalrarel.classroom;

import android.net.Uri;

public class MultimediaItem {
    public final int id;
    public final String name;
    public final String mimeType;
    public final Uri playbackURL;
    public final long length;
    public final long downloaded;

    public MultimediaItem(int _id, String _name, String aMimeType, String _playbackURL, long _length, long _downloaded) {
        id = _id;
        name = _name;
        mimeType = aMimeType;
        // A null URL string stays null instead of being parsed, which makes isPlayable return
        // false.
        playbackURL = (_playbackURL == null) ? null : Uri.parse(_playbackURL);
        length = _length;
        downloaded = _downloaded;
    }

    /**
     * The MIME comparison ignores case, so "VIDEO/MP4" with a URI passes, while a null mimeType
     * fails.
     */
    public boolean isPlayable()
    {
        return (playbackURL != null &&
                mimeType != null &&
                (mimeType.equalsIgnoreCase("audio/mpeg") ||
                  mimeType.equalsIgnoreCase("video/x-m4v") ||
                  mimeType.equalsIgnoreCase("video/mp4"))
                );
    }
}
