/*
 * Calls one of two methods on the analytics object's field a each time it runs: cmd 0 returns the
 * result of zzG(), and any other value returns the result of zzH().
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final FirebaseAnalytics firebaseAnalytics;
	public final int cmd;

    public AnalyticsCallable(FirebaseAnalytics firebaseanalytics, int type) {
    	cmd = type;
        firebaseAnalytics = firebaseanalytics;
    }

    @Override
    public final Object call() {
        switch(cmd) {
        default:
            return firebaseAnalytics.a.zzH();
        case 0:
            return firebaseAnalytics.a.zzG();
        }
    }
}
