/*
 * Logs the string handed to a WebView ValueCallback. Kinds 0 and 1 log it at info level under one
 * tag, while 2 and any other kind log it at error level under another tag.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class LogValueCallback implements ValueCallback {
    public final int kind;

    public LogValueCallback(int i) {
        this.kind = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0:
                Logr.info("BAckEvent Value", (String) obj);
                return;
            case 1:
                Logr.info("BAckEvent Value", (String) obj);
                return;
            case 2:
                // Prefixing with "" makes a null value log as the text "null".
                Logr.error("PeekStateError", "" + ((String) obj));
                return;
            default:
                Logr.error("PeekStateError", "" + ((String) obj));
                return;
        }
    }
}
