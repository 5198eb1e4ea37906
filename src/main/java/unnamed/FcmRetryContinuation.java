/*
 * Task continuation used on broadcast delivery: it passes the incoming task through unchanged
 * unless both checks below match, and then returns a new task from FcmBroadcastProcessor.a built
 * from the same context, intent and background flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class FcmRetryContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean fromBackground;

    public FcmRetryContinuation(Context context, Intent intent, boolean fromBackground) {
        this.context = context;
        this.intent = intent;
        this.fromBackground = fromBackground;
    }

    @Override 
    public final Object then(Task task) {
        // On O and later, a 402 result is handed to the broadcast processor again.
        if (PlatformVersion.isAtLeastO() && (Integer) task.getResult() == 402) {
            // The caller then sees the chained task, continued through CallbackExecutor(0) and
            // ResultContinuation(28), in place of the first result.
            return FcmBroadcastProcessor.a(context, intent, fromBackground).continueWith(new CallbackExecutor(0), new ResultContinuation(28));
        }
        return task;
    }
}
