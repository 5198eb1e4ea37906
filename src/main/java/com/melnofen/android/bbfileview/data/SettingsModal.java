/*
 * Mutable holder for a screen's title and whether it supports settings; the two start as null and
 * false until set.
 */
package com.melnofen.android.bbfileview.data;

public class SettingsModal {
    private String mTitle;
    private boolean mIsSettingsSupported;

    public String getTitle() {
        return mTitle;
    }

    public boolean isSettingsSupported() {
        return mIsSettingsSupported;
    }

    public void setIsSettingsSupported(boolean isSettingsSupported) {
        mIsSettingsSupported = isSettingsSupported;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
