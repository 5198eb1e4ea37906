package com.melnofen.android.collaborate.sharedfiles;

import com.melnofen.android.collaborate.base.CollabAnimatedHeaderViewer;

/**
 * View side of the shared files screen, driven by CollabSharedFilesPresenter.
 */
public interface CollabSharedFilesViewer extends CollabAnimatedHeaderViewer
{
    /**
     * Shown when the picked file's extension is not supported.
     */
    void showUnsupportedFileToast();
    /**
     * Shown when a picked file cannot be uploaded.
     */
    void showPickerGeneralErrorToast();
    void showFilePickerErrorToast();

    /**
     * Update the share file button when whiteboard permission changes.
     * @param visible Whether share file button should be shown.
     */
    void updateShareFileButton(boolean visible);
}
