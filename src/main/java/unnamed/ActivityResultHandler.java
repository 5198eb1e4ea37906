/*
 * Turns an activity result into an attachment for one of two owners: the message bottom sheet or
 * the discussion dialog. Each step checks the owner's type, and any owner that is not the bottom
 * sheet is cast to the dialog, so the owner must be one of those two.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.OriginalCreateDiscussionDialog;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;

/**
 * Result of the file picker (kind 0) or the camera (kind 1) started from a composer: the picked
 * file, or the photo just taken, becomes the attachment of what is being written. A cancelled
 * pick or capture changes nothing.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A null result, or any code other than RESULT_OK, stops here before the owner is touched.
        if (result == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        String path;
        if (kind == 0) {
            // The picked file comes as a Uri inside the result intent. A missing intent gives a
            // null Uri, which goes to the path helper as it is.
            Uri uri = result.getData() == null ? null : result.getData().getData();
            path = owner instanceof ComposeMessageBottomSheetFragment
                    ? BbFilePickerUtil.getPath(((ComposeMessageBottomSheetFragment) owner).requireContext(), uri)
                    : BbFilePickerUtil.getPath(((OriginalCreateDiscussionDialog) owner).requireContext(), uri);
        } else {
            // The camera result itself is not read; the path comes from the field the owner holds
            // for the photo.
            path = owner instanceof ComposeMessageBottomSheetFragment
                    ? ((ComposeMessageBottomSheetFragment) owner).photoPath
                    : ((OriginalCreateDiscussionDialog) owner).cameraImagePath;
        }
        // Without a path there is nothing to attach, so the case is logged and no presenter is
        // called.
        if (path == null) {
            Logr.error("ActivityResultHandler", "No file path for the picked attachment");
            return;
        }
        if (owner instanceof ComposeMessageBottomSheetFragment) {
            ((ComposeMessageBottomSheetFragment) owner).getPresenter().addAttachment(path);
        } else {
            ((OriginalCreateDiscussionDialog) owner).getPresenter().addAttachment(path);
        }
    }
}
