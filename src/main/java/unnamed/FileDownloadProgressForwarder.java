/*
 * Passes each progress report from the utility service's download callback to the owning
 * FileDownloadAction's callback. That callback is read fresh for every report, and when it is null
 * the report is dropped.
 */
package unnamed;

import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.mobile.models.shared.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

public final class FileDownloadProgressForwarder extends BBUtilityService.IBBFileDownloadProgressCallback {
    public final FileDownloadAction owner;

    public FileDownloadProgressForwarder(FileDownloadAction fileDownloadAction) {
        this.owner = fileDownloadAction;
    }

    @Override
    public final void invoked(FileDownloadResponse fileDownloadResponse) {
        FileDownloadCallback fileDownloadCallback = this.owner.callback;
        if (fileDownloadCallback != null) {
            fileDownloadCallback.onProgress(fileDownloadResponse.GetProgress());
        }
    }
}
