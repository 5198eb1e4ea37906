package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolServiceResponse;
import com.melnofen.android.bbstudentshared.fragment.BbDrawOnScreenshotFragment;
import com.melnofen.android.bbstudentshared.util.UploadUtil;

/**
 * BUG_REPORT_UPLOAD answers for BbDrawOnScreenshotFragment: the upload's code (success, missing
 * screenshot, server error) and message are shown; a failed call shows a server error.
 */
public final class BugReportUploadHandler extends ServiceCallbackSimpleAdapter<BbDrawOnScreenshotFragment, BbStudentBugReportToolServiceResponse> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public BugReportUploadHandler(BbDrawOnScreenshotFragment fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(BbDrawOnScreenshotFragment fragment, BbStudentBugReportToolServiceResponse data, boolean isFromCache, long requestCode) {
        if (fragment == null) {
            return;
        }
        if (data == null) {
            BbDrawOnScreenshotFragment.updateUploadStatus(fragment, UploadUtil.UPLOAD_SERVER_ERROR_CODE, "");
        } else {
            BbDrawOnScreenshotFragment.updateUploadStatus(fragment, data.getResponseCode(), data.getResponseMessage());
        }
    }

    @Override
    public void onHandleResponseError(BbDrawOnScreenshotFragment fragment, BbStudentBugReportToolServiceResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment != null) {
            BbDrawOnScreenshotFragment.updateUploadStatus(fragment, UploadUtil.UPLOAD_SERVER_ERROR_CODE, errorMessage);
        }
    }
}
