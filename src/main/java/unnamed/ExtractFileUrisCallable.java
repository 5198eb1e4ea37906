package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;

import java.util.concurrent.Callable;

/**
 * Merged class chosen by a case number. Case 4: reads the file URIs a web page's file chooser
 * returned, off the main thread.
 */
public final class ExtractFileUrisCallable implements Callable<Uri[]> {
    public final int type;
    public final Object target;
    public final Intent data;

    public ExtractFileUrisCallable(int type, Object target, Intent data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public Uri[] call() {
        switch (type) {
            case 4:
                return WebComponentFragment.extractFileUris((WebComponentFragment) target, data);
            default:
                return new Uri[0];
        }
    }
}
