package com.melnofen.android.contentattachmentviewer.data.pojo;

/**
 * What the attachment viewer's settings action needs: the title shown and whether the content
 * supports settings.
 */
public class AttachmentSettingsConfigModel {

    public String title;
    public boolean isSettingsSupported;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsSettingsSupported() {
        return isSettingsSupported;
    }

    public void setIsSettingsSupported(boolean isSettingsSupported) {
        this.isSettingsSupported = isSettingsSupported;
    }
}
