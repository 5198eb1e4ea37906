package com.melnofen.mobile.android.bbkit.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.io.File;

/**
 * File picking for the screens that attach files: the picker intent, and the check that a picked
 * file is still on the device.
 */
public class BbKitFilePickerUtil {

    /**
     * An intent that lets the user pick any openable file.
     */
    public static Intent createGetContentIntent() {
        return BbFilePickerUtil.createGetContentIntent();
    }

    /**
     * Checks a picked file that is not uploaded yet. Returns true when the file at localPath is no
     * longer on the device (both callers drop the attachment then), after telling the user which
     * file went missing; false while the file is there.
     */
    public static boolean isFileExists(Fragment fragment, String localPath, String title) {
        if (!StringUtil.isEmpty(localPath) && new File(localPath).exists()) {
            return false;
        }
        if (fragment != null && fragment.isAdded()) {
            BbKitAlertDialog.createOkayAlertDialog(0, fragment.getString(R.string.bbkit_file_not_exist),
                    fragment.getString(R.string.bbkit_file_not_exist_description), title)
                    .show(fragment.getParentFragmentManager(), "bbkit_file_not_exist");
        }
        return true;
    }
}
