/*
 * Immutable record of one file: optional course and content IDs, local and remote paths, a
 * last-updated long, and a metadata map keyed by MetaType. The typed getters each read a single
 * entry from that map.
 */
package com.melnofen.android.bbfileview.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Model class that contains file model information.
 */
public class FileModel {

    /**
     * Keys for the metadata map; each has a matching getter on this class.
     */
    public enum MetaType {
        fileType,
        fileName,
        fileTitle,
        fileId
    }

    private final String mCourseId;
    private final String mContentId;
    private final String mLocalPath;
    private final String mRemotePath;
    private final long mLastUpdated;
    /**
     * Stored as the caller's reference, so later changes to that map show through getMetadata and
     * the typed getters.
     */
    private final HashMap<MetaType, String> mMetaData;

    public FileModel(String localPath, String remotePath, long lastUpdated, HashMap<MetaType, String> metaData) {
        // Delegates with null course and content IDs, so getCourseId and getContentId return null
        // for models built this way.
        this(null, null, localPath, remotePath, lastUpdated, metaData);
    }

    public FileModel(@Nullable String courseId, @Nullable String contentId, String localPath, String remotePath, long lastUpdated, HashMap<MetaType, String> metaData) {
        mCourseId = courseId;
        mContentId = contentId;
        mLocalPath = localPath;
        mRemotePath = remotePath;
        mLastUpdated = lastUpdated;
        mMetaData = metaData;
    }

    public String getContentId() {
        return mContentId;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getFileId() {
        // A null map gives "", but a map that lacks the key gives null, so callers must handle
        // both results.
        if (mMetaData != null) {
            return mMetaData.get(MetaType.fileId);
        } else {
            return "";
        }
    }

    public String getFileName() {
        if (mMetaData != null) {
            return mMetaData.get(MetaType.fileName);
        } else {
            return "";
        }
    }

    public String getFileTitle() {
        if (mMetaData != null) {
            return mMetaData.get(MetaType.fileTitle);
        } else {
            return "";
        }
    }

    public String getFileType() {
        if (mMetaData != null) {
            return mMetaData.get(MetaType.fileType);
        } else {
            return "";
        }
    }

    public long getLastUpdated() {
        return mLastUpdated;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public Map<MetaType, String> getMetadata() {
        return mMetaData;
    }

    public String getRemotePath() {
        return mRemotePath;
    }
}
