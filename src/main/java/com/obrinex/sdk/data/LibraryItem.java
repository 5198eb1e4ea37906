/*
 * Serializable value object that carries an item's id, name, description, path, file type, owner
 * number and upload uid, each with a getter and setter. Equality and hash code depend on the id
 * alone, so two items with the same id compare equal whatever their other fields hold. toString
 * lists every field for logging.
 */
package com.obrinex.sdk.data;

import java.io.Serializable;

public class LibraryItem implements Serializable {

    private String id;
    private String name;
    private String description;
    private String path;
    private String fileType;
    /**
     * Stays -1 until setOwnerJinxId assigns a value.
     */
    private int ownerJinxId = -1;

    private String uploadUid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public String getFileType() {
        return fileType;
    }

    public String getUploadUid() {
        return uploadUid;
    }

    public void setUploadUid(String uploadUid) {
        this.uploadUid = uploadUid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getOwnerJinxId() {
        return ownerJinxId;
    }

    public void setOwnerJinxId(int ownerJinxId) {
        this.ownerJinxId = ownerJinxId;
    }

    @Override
    public boolean equals(Object object) {
        boolean flag = false;
        if (object != null && object instanceof LibraryItem) {
            LibraryItem obj = (LibraryItem) object;
            // Two null ids count as equal, and a null id never equals a non-null one; the other
            // fields are ignored, which matches hashCode.
            flag = id != null ? id.equals(obj.getId()) : obj.getId() == null;
        }
        return flag;
    }

    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return (id != null) ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("LibraryItem[");
        sb.append("id=").append(this.id);
        sb.append(", name=").append(this.name);
        sb.append(", description=").append(this.description);
        sb.append(", path=").append(this.path);
        sb.append(", ownerJinxId=").append(this.ownerJinxId);
        sb.append(", uploadUid=").append(this.uploadUid);
        sb.append(", fileType=").append(this.fileType).append("]");
        return sb.toString();
    }
}
