package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.UltraCreateDiscussionDialog;

import com.melnofen.android.bbsettings.streamnotification.StreamNotificationPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;

/**
 * Merged class chosen by a case number. Case 17: hands the result of a web page's file chooser
 * to its WebComponentFragment. Case 9: hands the files picked for the create-discussion sheet to
 * its editor.
 * As an action: case 2 hands the value to the function it holds (the stream notification
 * update's result); case 3 is that update's error: the presenter hears it failed, then the error
 * is logged.
 */
public final class FileChooserResultCallback implements ActivityResultCallback<ActivityResult>, Action1<Object> {
    public final int type;
    public final Object target;

    public FileChooserResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (type) {
            case 17:
                WebComponentFragment.handleFileChooserResult((WebComponentFragment) target, result);
                break;
            case 9: {
                // The create-discussion sheet's editor receives the files picked in its chooser.
                UltraCreateDiscussionDialog dialog = (UltraCreateDiscussionDialog) target;
                if (dialog.replyView != null) {
                    dialog.replyView.setOnActivityResult(result.getData());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Object value) {
        switch (type) {
            case 2:
                ((Function1) target).invoke(value);
                break;
            case 3: {
                Throwable error = (Throwable) value;
                ((StreamNotificationPresenter) target).notifyStreamUpdated(false);
                Logr.error(error.getMessage(), error);
                break;
            }
            default:
                break;
        }
    }
}
