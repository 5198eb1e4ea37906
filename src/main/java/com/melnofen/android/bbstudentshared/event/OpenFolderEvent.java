/*
 * Read-only carrier for a folder event: a parent folder name, an open flag and a root flag, all
 * set once in the constructor and only read afterwards.
 */
package com.melnofen.android.bbstudentshared.event;

public class OpenFolderEvent {
    private boolean root;
    private boolean open;
    private String parentFolderName;

    public OpenFolderEvent(String parentFolderName, boolean open, boolean root) {
        this.parentFolderName = parentFolderName;
        this.open = open;
        this.root = root;
    }

    public String getParentFolderName() {
        return parentFolderName;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isRoot() {
        return root;
    }
}
