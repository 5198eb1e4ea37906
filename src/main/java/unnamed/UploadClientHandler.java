package unnamed;

import android.os.Handler;
import android.os.Message;

import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.service.UploadServiceManager;
import com.melnofen.android.bbstudentshared.service.UploadServiceManager$UploadServiceInterface;
import com.melnofen.mobile.models.student.queue.bean.CourseWorkSubmissionProgressBean;

import java.util.ArrayList;

/**
 * Messages from the submission upload service to UploadServiceManager: a progress update (2) is
 * kept as the last progress and handed to every listener; the service's unbind request (4), sent
 * before it stops on an empty queue, unbinds.
 */
public final class UploadClientHandler extends Handler {
    public final UploadServiceManager manager;

    public UploadClientHandler(UploadServiceManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                CourseWorkSubmissionProgressBean progress = BundleUtil.getFromBundle(message.getData(),
                        "extra_progress_bean", CourseWorkSubmissionProgressBean.class);
                UploadServiceManager.setLastProgress(manager, progress);
                for (UploadServiceManager$UploadServiceInterface listener
                        : new ArrayList<UploadServiceManager$UploadServiceInterface>(UploadServiceManager.getListeners(manager))) {
                    listener.onProgressUpdate(progress);
                }
                break;
            case 4:
                manager.unbindService();
                break;
            default:
                super.handleMessage(message);
                break;
        }
    }
}
