/*
 * Callbacks the settings presenter uses to open the avatar editor with a downloaded file path and
 * to report a download error as a toast.
 */
package com.melnofen.android.collaborate.settings;

import com.melnofen.android.collaborate.base.CollabAnimatedHeaderViewer;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;

public interface CollabSettingsViewer extends CollabAnimatedHeaderViewer {
    void startEditAvatarFragment(String avatarPath);
    void showToast(ContentDownloader.ContentDownloaderListener.ERROR_TYPE errorType);
}
