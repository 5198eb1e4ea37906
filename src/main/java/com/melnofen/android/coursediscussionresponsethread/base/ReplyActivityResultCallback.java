/*
 * Receives the result of a launched activity and, only when the result code is success, forwards
 * its data Intent to the fragment's reply editor. Delivery is skipped when the editor or its
 * mFileChooserUtil is null.
 */
package com.melnofen.android.coursediscussionresponsethread.base;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;

public final class ReplyActivityResultCallback implements ActivityResultCallback {
    public final ComponentBaseFragment fragment;

    public ReplyActivityResultCallback(ComponentBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The callback is declared with a raw type, so the argument arrives as an Object, and this
        // cast requires the launcher to deliver an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        ComponentBaseFragment componentBaseFragment = this.fragment;
        // -1 is Activity.RESULT_OK
        if (-1 == result.getResultCode()) {
            UltraDiscussionReplyView ultraReplyView = componentBaseFragment.mUltraReplyView;
            if (ultraReplyView != null && ultraReplyView.mFileChooserUtil != null) {
                ultraReplyView.setOnActivityResult(result.getData());
            }
        }
    }
}
