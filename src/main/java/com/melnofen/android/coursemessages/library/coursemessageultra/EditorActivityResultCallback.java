/*
 * Forwards the result of an activity launched for the reply editor, such as a file picker result,
 * back into the editor view.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.base.view.BbEditorView;

public final class EditorActivityResultCallback implements ActivityResultCallback
{
    public final CourseMessageDetailsUltraFragment fragment;

    public EditorActivityResultCallback(CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment) {
        this.fragment = courseMessageDetailsUltraFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw Object is cast, so this callback works only where the delivered result is an
        // ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        // Cancelled or failed results are dropped.
        if (Activity.RESULT_OK == result.getResultCode())
        {
            BbEditorView bbEditorView = this.fragment.mBbEditorView;
            // Data is passed on only when the editor exists and its file chooser helper is set;
            // otherwise even an OK result is ignored.
            if (null != bbEditorView && null != bbEditorView.mFileChooserUtil)
              bbEditorView.setOnActivityResult(result.getData());
        }
    }
}
