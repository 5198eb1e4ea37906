/*
 * Tracks foreground and background state by counting started activities in the application's
 * shared activityCount. A start that lifts the count from 0 to 1 posts the local ENTER_FOREGROUND
 * broadcast and then calls onEnterForeground. A stop that drops the count to 0 posts
 * ENTER_BACKGROUND and then calls onEnterBackground.
 */
package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melnofen.android.appkit.util.AppVersionChecker;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.util.BbActivityLifecycleCallbacks;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class ApplicationLifecycleCallbacks extends BbActivityLifecycleCallbacks {
    public final BbBaseApplication application;

    public ApplicationLifecycleCallbacks(BbBaseApplication application) {
        this.application = application;
    }

    @Override
    public final void onActivityStarted(AppCompatActivity activity) {
        BbBaseApplication application = this.application;
        application.activityCount++;
        // Only the first start fires; e.g. A starts (1, foreground), B starts (2), A stops (1), B
        // stops (0, background).
        if (application.activityCount == 1) {
            Logr.debug("APPLICATION", "APP IN FOREGROUND");
            LocalBroadcastManager.getInstance(BbBaseApplication.instance).sendBroadcast(new Intent("com.melnofen.android.action.ENTER_FOREGROUND"));
            this.application.onEnterForeground();
        }
    }

    @Override
    public final void onActivityStopped(AppCompatActivity activity) {
        BbBaseApplication application = this.application;
        application.activityCount--;
        // Runs on every stop, before the zero check.
        AppVersionChecker.onActivityStop(activity);
        if (this.application.activityCount == 0) {
            Logr.debug("APPLICATION", "App is in BACKGROUND");
            LocalBroadcastManager.getInstance(BbBaseApplication.instance).sendBroadcast(new Intent("com.melnofen.android.action.ENTER_BACKGROUND"));
            this.application.onEnterBackground();
        }
    }
}
