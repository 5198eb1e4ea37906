package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;

/**
 * Merged class chosen by a case number. Case 17: hands the result of a web page's file chooser
 * to its WebComponentFragment.
 */
public final class FileChooserResultCallback implements ActivityResultCallback<ActivityResult> {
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
            default:
                break;
        }
    }
}
