/*
 * Stores the arguments of one file download and, when fired as an RxJava Action1, starts that
 * download through BBUtilityService. The progress and completion objects passed to the service are
 * each built from this action itself, so they can reach its public fields, including the callback.
 */
package unnamed;

import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.mobile.shared.service.BBUtilityService;

import rx.functions.Action1;

public final class FileDownloadAction implements Action1
{
    public final BBUtilityService utilityService;
    public final String sourceUrl;
    public final String destinationPath;
    public final String fileName;
    public final String mimeType;
    public final FileDownloadCallback callback;
    
    public FileDownloadAction(final BBUtilityService utilityService, final String sourceUrl, final String destinationPath, final String fileName, final String mimeType, final FileDownloadCallback callback) {
        this.utilityService = utilityService;
        this.sourceUrl = sourceUrl;
        this.destinationPath = destinationPath;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.callback = callback;
    }
    
    @Override
    public final void call(final Object o) {
        // The emitted value is ignored and every parameter comes from the constructor, so each
        // firing starts the same download again.
        this.utilityService.downloadFile(this.sourceUrl, this.destinationPath, this.fileName, this.mimeType, new FileDownloadProgressForwarder(this), new FileDownloadCompletedCallback(this));
    }
}
