package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsFragment;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;

/**
 * A picked file that is not local is copied first; when the copy is done it is added as an
 * attachment (or the "file exists" dialog shows if the submission already has it), and a failed
 * copy shows the adding-file error. The fragment is reached on the main thread.
 */
public final class DownloadFileListener implements ContentDownloader.ContentDownloaderListener {
    public final AssessmentsSubmissionResultsFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadFileListener(AssessmentsSubmissionResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileNameResolved(ContentDownloader fileDownloader, String filename) {
    }

    @Override
    public void onDownloadFinished(ContentDownloader fileDownloader, final String localPath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded()) {
                    return;
                }
                String fileFullName = FileUtil.getFileName(localPath);
                String extension = FileUtil.getFileExtension(localPath);
                AssessmentsSubmissionResultsFragment.accessHideAddingFileIndicatorView(fragment);
                if (AssessmentsSubmissionResultsFragment.accessHasMatchingAttachment(fragment, fileFullName, extension)) {
                    AssessmentsSubmissionResultsFragment.accessShowFileExistsDialog(fragment);
                } else {
                    AssessmentsSubmissionResultsFragment.accessAddAttachment(fragment, fileFullName, localPath);
                }
            }
        });
    }

    @Override
    public void onProgressChanged(ContentDownloader fileDownloader, float progress) {
    }

    @Override
    public void onDownloadError(ContentDownloader fileDownloader, ERROR_TYPE type) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    AssessmentsSubmissionResultsFragment.accessShowAddingFileError(fragment);
                }
            }
        });
    }
}
