package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;

/**
 * Deletes this device's push registration token off the main thread, so no more pushes reach it.
 * A failure is only logged.
 */
public final class UnregisterGcmTask extends AsyncTask<Void, Void, Boolean> {
    public final CallbackCancelable context;

    public UnregisterGcmTask(CallbackCancelable context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            Tasks.await(FirebaseMessaging.getInstance().deleteToken());
            return true;
        } catch (Exception e) {
            Logr.error("GCM: unregistration failed: " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (Boolean.TRUE.equals(done)) {
            Logr.info("GCM: Device unregistered.");
        }
    }
}
