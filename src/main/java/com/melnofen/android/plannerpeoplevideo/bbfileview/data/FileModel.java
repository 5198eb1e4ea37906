/*
 * Holds one file's local and remote paths, its name and a metadata map keyed by MetataType; every
 * field is set once in the constructor.
 */
package com.melnofen.android.plannerpeoplevideo.bbfileview.data;

import java.util.HashMap;
import java.util.Map;

public class FileModel {

    private final String localPath;
    private final String remotePath;
    private final String fileName;
    private final HashMap<MetataType, String> metadata;

    public enum MetataType { modifedDate, fileType }

    public FileModel(String localPath, String remotePath, String fileName,
                     HashMap<MetataType, String> metadata) {
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.fileName = fileName;
        // The metadata map is kept as passed and getMetadata returns it as is, so later changes
        // made by the caller show through.
        this.metadata = metadata;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public String getFileName() {
        return fileName;
    }

    public Map<MetataType, String> getMetadata() { return metadata; }

}
