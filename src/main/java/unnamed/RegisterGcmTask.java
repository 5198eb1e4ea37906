package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bbstudentshared.util.GcmUtil;

/**
 * Gets this device's push registration token off the main thread, then sends it to the server for
 * the signed-in user (GcmUtil stores it). A failure is logged and nothing is sent.
 */
public final class RegisterGcmTask extends AsyncTask<Void, Void, String> {
    public final CancelableActivity activity;

    public RegisterGcmTask(CancelableActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            return Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            Logr.error("GCM: registration failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String regId) {
        if (regId != null && !activity.shouldCancelCallbacks()) {
            Logr.info("GCM: Device registered.");
            GcmUtil.registerWithServer(activity, regId);
        }
    }
}
