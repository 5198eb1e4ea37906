/*
 * When the activity's context becomes available, this sets up the activity's AppCompat delegate.
 * It installs the view factory first, then calls the delegate's onCreate with any state saved
 * under the appcompat key.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class ActivityContextCallback implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public ActivityContextCallback(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity appCompatActivity = this.activity;
        AppCompatDelegate delegate = appCompatActivity.getDelegate();
        delegate.installViewFactory();
        // consumeRestoredStateForKey gives null when nothing was saved under the key, as on a
        // first launch.
        delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
    }
}
