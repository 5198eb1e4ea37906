/*
 * Delivers a WebView start-up result to its callback's onSuccess when run, so the report can be
 * handed to anything that runs a Runnable.
 */
package unnamed;

import android.net.Uri;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

public final class WebViewStartUpNotifier implements Runnable {

    public final WebViewCompat.WebViewStartUpCallback callback;

    public final WebViewStartUpResult result;

    public final int mode;

    public WebViewStartUpNotifier(final WebViewCompat.WebViewStartUpCallback callback,
            final WebViewStartUpResult result, final int mode) {

        this.mode = mode;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        switch (mode) {
            // Mode 0 reads WebViewCompat.a before the call; every other mode goes straight to
            // onSuccess with the same result.
            case 0: {
                final Uri uri = WebViewCompat.a;
                callback.onSuccess(result);

                return;
            }

            default: {
                callback.onSuccess(result);

                return;
            }
        }
    }
}
