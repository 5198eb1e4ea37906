/*
 * Single-method callback a StartSubmissionHelper holds for cancelling its unsupported-item dialog.
 */
package com.melnofen.android.bblearnassessments.util;

public interface StartSubmissionHelper$UnSupportDialogCallback {
    void onCancelUnSupportDialog();
}
