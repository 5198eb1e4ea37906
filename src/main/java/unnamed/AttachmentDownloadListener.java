/*
 * Watches one attachment download for a submission helper and keeps the same attachment from being
 * added twice. onFileNameResolved stores a sanitized name. Each onProgressChanged checks that name
 * with the presenter and cancels the download on a duplicate. onDownloadFinished checks again
 * using the name taken from the downloaded path, then either shows the file-existed dialog or adds
 * an attachment block. An error, or a finish with a null path, just hides the adding-file
 * indicator with false.
 */
package unnamed;

import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionAdapterHelper;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;

public final class AttachmentDownloadListener implements ContentDownloader.ContentDownloaderListener {
    public String fileName;
    public final AssessmentSubmissionAdapterHelper helper;

    public AttachmentDownloadListener(AssessmentSubmissionAdapterHelper helper) {
        this.helper = helper;
        // Stays empty until onFileNameResolved runs, so progress callbacks before that check an
        // empty name.
        this.fileName = "";
    }

    @Override
    public void onDownloadError(ContentDownloader contentDownloader, ContentDownloader.ContentDownloaderListener.ERROR_TYPE error_type) {
        this.helper.fragment.hideAddingFileIndicator(false);
    }

    @Override
    public void onDownloadFinished(ContentDownloader contentDownloader, String downloadPath) {
        AssessmentSubmissionAdapterHelper adapterHelper = this.helper;
        // A detached fragment gets no callbacks, not even the indicator hide.
        if (adapterHelper.fragment.isAdded()) {
            if (downloadPath == null) {
                adapterHelper.fragment.hideAddingFileIndicator(false);
                return;
            }
            adapterHelper.fragment.hideAddingFileIndicator(true);
            // Every character other than letters, digits, underscore and dot becomes an
            // underscore; "my file (1).pdf" becomes "my_file__1_.pdf".
            String unifiedName = FileUtil.getFileName(downloadPath).replaceAll("[^\\w.]", "_");

            if (adapterHelper.presenter.checkFileAlreadyExisted(unifiedName, FileUtil.getFileExtension(downloadPath))) {
                adapterHelper.fragment.showFileExistedDialog();
            } else {
                // Uses the name from onFileNameResolved, not the name derived from downloadPath.
                adapterHelper.presenter.addAttachmentSubmissionBlock(this.fileName, downloadPath);
            }
        }
    }

    @Override
    public void onFileNameResolved(ContentDownloader contentDownloader, String fileName) {
        // Applies the same sanitizing rule as onDownloadFinished, so both duplicate checks compare
        // names in one form.
        this.fileName = fileName.replaceAll("[^\\w.]", "_");
    }

    @Override
    public void onProgressChanged(ContentDownloader contentDownloader, float progress) {
        String extension = FileUtil.getFileExtension(this.fileName);
        AssessmentSubmissionAdapterHelper adapterHelper = this.helper;
        if (adapterHelper.presenter.checkFileAlreadyExisted(this.fileName, extension)) {
            contentDownloader.cancelDownload(true);
            adapterHelper.fragment.hideAddingFileIndicator(true);
            adapterHelper.fragment.showFileExistedDialog();
        }
    }
}
