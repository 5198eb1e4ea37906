/*
 * Runs a multipart upload through UploadUtil's shared instance and hands what the upload returns
 * to the SDK's callback dispatch under the caller's request id. run() waits inside the uploadFile
 * call, so the callback only follows once the upload has returned.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolServiceResponse;
import com.melnofen.android.bbstudentshared.service.BugReportToolCallBackActions;
import com.melnofen.android.bbstudentshared.service.BugReportToolServiceSdk;
import com.melnofen.android.bbstudentshared.util.UploadUtil;

import java.util.Map;

/**
 * Uploads a bug report (file and text fields) and answers BUG_REPORT_UPLOAD with the upload's
 * result, whose code tells success, missing file or server error.
 */
public final class BugReportUploadTask implements Runnable {
    public final BugReportToolServiceSdk sdk;
    public final String filePath;
    public final String fileKey;
    public final String url;
    public final Map<String, String> params;
    public final int requestId;

    public BugReportUploadTask(BugReportToolServiceSdk sdk, String filePath, String fileKey, String url, Map<String, String> params,
                               int requestId) {
        this.sdk = sdk;
        this.filePath = filePath;
        this.fileKey = fileKey;
        this.url = url;
        this.params = params;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The outcome is carried by the result's own response code, not by an exception, and the
        // result is wrapped as it is returned.
        BbStudentBugReportToolServiceResponse result = UploadUtil.getInstance().uploadFile(filePath, fileKey, url, params);
        // A fresh ResponseStatus goes with every answer, so the receiver reads success or failure
        // from the result's code; requestId is passed through unchanged with the answer.
        sdk.handleCallBack(BugReportToolCallBackActions.BUG_REPORT_UPLOAD, new Response<>(result, new ResponseStatus()), requestId);
    }
}
