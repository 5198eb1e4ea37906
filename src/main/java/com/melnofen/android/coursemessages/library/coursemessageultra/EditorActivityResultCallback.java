package com.melnofen.android.coursemessages.library.coursemessageultra;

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
        ActivityResult result = (ActivityResult) obj;
        CourseMessageDetailsUltraFragment the = this.fragment;
        // -1 is Activity.RESULT_OK; cancelled or failed results are dropped.
        if (-1 == result.getResultCode())
        {
            BbEditorView bbEditorView = the.mBbEditorView;
            // The result is forwarded only if the editor exists and has a file chooser waiting for
            // it.
            if (null != bbEditorView && null != bbEditorView.mFileChooserUtil)
              bbEditorView.setOnActivityResult(result.getData());
        }
    }
}
