package unnamed;

import android.os.AsyncTask;

import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.bbstudentshared.activity.LaunchActivityStudent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil;

import java.io.File;

/**
 * Copies the app's CA certificate into private storage off the main thread, then starts the
 * launch screen again with the same intent, so it finds the certificate and carries on. A failed
 * copy is logged and the launch screen closes (starting it again would only fail again).
 */
public final class CopyCertificateTask extends AsyncTask<Void, Void, Boolean> {
    public final LaunchActivityStudent activity;
    public final File destination;

    /**
     * @param destination where to copy; null for the certificate's default file
     */
    public CopyCertificateTask(LaunchActivityStudent activity, File destination) {
        this.activity = activity;
        this.destination = destination;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            int certId = BbCertificateUtil.getCaAssetId();
            File dest = destination != null ? destination
                    : new File(StorageUtil.getLocalStoragePath(activity), activity.getResources().getResourceEntryName(certId) + ".pem");
            BbCertificateUtil.copy(activity, certId, dest);
            return true;
        } catch (Exception e) {
            Logr.error("CopyCertificateTask", "Copy certificate to storage failed", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean copied) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (Boolean.TRUE.equals(copied)) {
            activity.startActivity(activity.getIntent());
        }
        activity.finish();
    }
}
