/*
 * Activity-result callback for the course message details fragment, with two behaviours chosen by
 * mode. Mode 0 passes the ActivityResult to the fragment's file-pick handler. Any other mode
 * expects a Boolean and, only when it is true, asks the presenter to show the camera attachment
 * view.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;

public final class CourseMessageResultCallback implements ActivityResultCallback {
    public final int mode;
    public final CourseMessageDetailsFragment state;

    public CourseMessageResultCallback(CourseMessageDetailsFragment courseMessageDetailsFragment, int mode) {
        this.mode = mode;
        this.state = courseMessageDetailsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                CourseMessageDetailsFragment.handleFilePickResult(this.state, (ActivityResult) obj);
                return;
            default:
                // The cast throws ClassCastException if a non-Boolean result arrives in this mode.
                Boolean bool = (Boolean) obj;
                CourseMessageDetailsFragment courseMessageDetailsFragment = this.state;
                // getClass() throws NullPointerException when the fragment is null, before the
                // result is checked.
                courseMessageDetailsFragment.getClass();
                // Boolean.TRUE.equals treats null and FALSE alike, so only an explicit true goes
                // on.
                if (!Boolean.TRUE.equals(bool)) {
                    return;
                }
                ((CourseMessageDetailsPresenter) courseMessageDetailsFragment.getPresenter()).showAttachmentViewForCamera();
                return;
        }
    }
}
