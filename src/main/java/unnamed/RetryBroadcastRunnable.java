package unnamed;

import android.content.Intent;

import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;

/**
 * CollabLibraryCache handles a library event again a moment later (an upload that finished before
 * its item was ready).
 */
public final class RetryBroadcastRunnable implements Runnable {
    public final CollabLibraryCache cache;
    public final Intent intent;

    public RetryBroadcastRunnable(CollabLibraryCache cache, Intent intent) {
        this.cache = cache;
        this.intent = intent;
    }

    @Override
    public void run() {
        cache.onBroadcastReceived(intent);
    }
}
