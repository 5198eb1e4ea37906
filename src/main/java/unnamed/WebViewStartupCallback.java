/*
 * Turns a WebView startup callback into a call on an outcome receiver, posted to the main thread.
 * Kind 0 wraps the argument as a startup result; any other kind builds a startup exception from
 * it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.webkit.WebViewOutcomeReceiver;
import androidx.webkit.WebViewStartupException;
import androidx.webkit.internal.WebViewStartupExceptionBuilder;
import androidx.webkit.internal.WebViewStartupResultImpl;

import java.util.function.Consumer;

public final class WebViewStartupCallback implements Consumer {
    public final int kind;
    public final WebViewOutcomeReceiver receiver;

    public WebViewStartupCallback(WebViewOutcomeReceiver webViewOutcomeReceiver, int kind) {
        this.kind = kind;
        this.receiver = webViewOutcomeReceiver;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // The argument must be a Consumer for either kind.
        Consumer consumer = (Consumer) obj;
        switch (kind) {
            case 0:
                WebViewStartupResultImpl startupResult = new WebViewStartupResultImpl(consumer);
                // A new main-looper Handler is created per call, so the receiver runs on the main
                // thread whatever thread delivered the callback.
                new Handler(Looper.getMainLooper()).post(new OutcomeRunnable(2, this.receiver, startupResult));
                return;
            default:
                WebViewStartupException buildException = WebViewStartupExceptionBuilder.buildException(consumer);
                new Handler(Looper.getMainLooper()).post(new OutcomeRunnable(1, this.receiver, buildException));
                return;
        }
    }
}
