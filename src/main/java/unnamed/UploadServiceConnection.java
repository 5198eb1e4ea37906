package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.melnofen.android.bbstudentshared.service.UploadServiceManager;

/**
 * Connection of UploadServiceManager to the submission upload service: once connected it keeps
 * the service's messenger, marks itself bound and registers for progress; a lost connection drops
 * the messenger.
 */
public final class UploadServiceConnection implements ServiceConnection {
    public final UploadServiceManager manager;

    public UploadServiceConnection(UploadServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        UploadServiceManager.setServiceMessenger(manager, new Messenger(service));
        UploadServiceManager.setBound(manager, true);
        UploadServiceManager.setBindRequested(manager, false);
        UploadServiceManager.callRegisterWithService(manager);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        UploadServiceManager.setServiceMessenger(manager, null);
        UploadServiceManager.setBound(manager, false);
        UploadServiceManager.setBindRequested(manager, false);
    }
}
