package com.melnofen.android.coursecontent.data;

/**
 * What Ally needs of a course document: the file id of its single attachment, whether that
 * attachment is an item, and whether the document is a Blackboard page.
 */
public class AllyDetails {

    public String fileId;
    public boolean item;
    public boolean bbPage;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isItem() {
        return item;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

    public boolean isBbPage() {
        return bbPage;
    }

    public void setBbPage(boolean bbPage) {
        this.bbPage = bbPage;
    }
}
