/*
 * A ValueCallback that logs the value it receives, with kind picking the message and the logger.
 * Kinds 0 to 2 write through Logr, kinds 3 and 4 write through RwdLogger.INSTANCE, and any other
 * kind drops the value.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.melnofen.android.bbfileview.FileViewRwdFragmentNew;
import com.melnofen.android.bbfileview.FileViewRwdFragmentWithHeaderRemoved;
import com.melnofen.android.bbfileview.util.RwdLogger;
import com.melnofen.android.bblogin.ftw.FtwLoginFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LogCallback implements ValueCallback {
    public final int kind;

    public LogCallback(int kind) {
        this.kind = kind;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 4 cast the value to String, so a non-String value there raises
                // ClassCastException; only the default branch accepts any type.
                String value = (String) obj;
                FileViewRwdFragmentNew.Companion companion = FileViewRwdFragmentNew.Companion;
                // String concatenation turns a null value into the text null before it reaches
                // Logr.error.
                Logr.error("PeekStateError", "" + value);
                return;
            }
            case 1: {
                String value = (String) obj;
                FileViewRwdFragmentNew.Companion companion = FileViewRwdFragmentNew.Companion;
                // Kinds 1 and 2 log the same way, under the tag BackEvent Value.
                Logr.info("BackEvent Value", value);
                return;
            }
            case 2: {
                String value = (String) obj;
                FileViewRwdFragmentNew.Companion companion = FileViewRwdFragmentNew.Companion;
                Logr.info("BackEvent Value", value);
                return;
            }
            case 3: {
                String it = (String) obj;
                FileViewRwdFragmentWithHeaderRemoved.Companion companion = FileViewRwdFragmentWithHeaderRemoved.Companion;
                RwdLogger rwdLogger = RwdLogger.INSTANCE;
                Pair[] pairs = new Pair[1];
                // RwdLogger receives the value as a single pair labelled result of the execution,
                // and the message names the request being logged.
                pairs[0] = TuplesKt.to("result of the execution", it);
                rwdLogger.log("Error while making post peek mode request", pairs);
                return;
            }
            case 4: {
                String it = (String) obj;
                FileViewRwdFragmentWithHeaderRemoved.Companion companion = FileViewRwdFragmentWithHeaderRemoved.Companion;
                RwdLogger rwdLogger = RwdLogger.INSTANCE;
                Pair[] pairs = new Pair[1];
                pairs[0] = TuplesKt.to("result of the execution", it);
                rwdLogger.log("invoking close current panel", pairs);
                return;
            }
            default:
                // Every kind above 4, and negative kinds, end up here.
                // The Boolean result is ignored, as FtwLoginFragment ignores its cookie-removal result.
                return;
        }
    }
}
