/*
 * Idle callback that does deferred start-up work for the application, with the work chosen by the
 * type code given at construction. Type 0 warms up a WebView, logs how long that took, and queues
 * a WebViewIdleWarmup with the warmed view on the current thread's queue. Any other type registers
 * a connection-change receiver and turns on automatic cookie syncing.
 */
package unnamed;

import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.webkit.WebView;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbstudent.application.StudentApplication;
import com.melnofen.android.bbstudent.login.SyncCookieUtil;
import com.melnofen.android.bbstudent.util.ConnectionStatusUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

public final class AppIdleHandler implements MessageQueue.IdleHandler {
    public final int type;
    public final BbAppKitApplication application;

    public AppIdleHandler(BbAppKitApplication bbAppKitApplication, int type) {
        this.type = type;
        this.application = bbAppKitApplication;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        BbAppKitApplication bbAppKitApplication = this.application;
        switch (this.type) {
            case 0:
                BbAppKitApplication instance = BbAppKitApplication.instance;
                // The timestamp is taken before warm-up so the end log reports elapsed
                // milliseconds. elapsedRealtime is monotonic, so a wall-clock change cannot skew
                // the figure.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logr.debug("GlobalWebView", "WV_APP_IDLE_WARMUP_V2 phase1_start");
                WebView preWarmWebView = BbKitWebViewHelper.preWarmWebView(bbAppKitApplication);
                Logr.debug("GlobalWebView", "WV_APP_IDLE_WARMUP_V2 phase1_end durationMs=" + (SystemClock.elapsedRealtime() - elapsedRealtime));
                // the second warm-up phase runs on the next idle pass
                Looper.myQueue().addIdleHandler(new WebViewIdleWarmup(bbAppKitApplication, preWarmWebView));
                // Returning false removes this handler from the queue, so each registration does
                // its work once.
                return false;
            default:
                // Non-zero types require the application to be a StudentApplication; any other
                // subclass fails here with ClassCastException.
                StudentApplication studentApplication = (StudentApplication) bbAppKitApplication;
                int i2 = StudentApplication.DEFAULT_VALUE;
                ConnectionStatusUtil.registerConnectionChangedReceiver(studentApplication);
                SyncCookieUtil.registerAutoSyncCookie();
                return false;
        }
    }
}
