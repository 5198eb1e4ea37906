/*
 * Toolbar listener for the file-view fragment that handles only the navigation button: it finishes
 * the fragment, first setting the settings-submit result code on the activity when the presenter's
 * reloadContent flag is set.
 */
package com.melnofen.android.bbfileview;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;

public final class FileViewToolbarListener implements BbToolbar.ToolbarInteractionListener {
    public final FileViewWebFragment fragment;

    /**
     * Returning false leaves menu clicks unhandled here, and toolbar taps below as well.
     */
    @Override
    public boolean onMenuClick() {
        return false;
    }

    public FileViewToolbarListener(FileViewWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
        return false;
    }

    /**
     * Requires mFileViewPresenter and the activity to be present. Returning true marks the click
     * as consumed.
     */
    @Override
    public boolean onNavigationClick() {
        if (this.fragment.mFileViewPresenter.reloadContent) {
            this.fragment.getActivity().setResult(FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT);
        }
        this.fragment.finish();
        return true;
    }
}
