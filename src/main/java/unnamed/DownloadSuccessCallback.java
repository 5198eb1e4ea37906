package unnamed;

import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbstudent.fileview.FileViewDataProviderImpl;
import com.melnofen.mobile.models.shared.utility.FileDownloadResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

/**
 * Passes download progress to the file view provider's shared download callback, if one is set.
 */
public final class DownloadSuccessCallback extends BBUtilityService.IBBFileDownloadProgressCallback {
    @Override
    public final void invoked(FileDownloadResponse fileDownloadResponse) {
        FileViewDataProvider.FileDownloadCallback callback = FileViewDataProviderImpl.downloadCallback;
        if (callback != null) {
            callback.onProgress(fileDownloadResponse.GetProgress());
        }
    }
}
