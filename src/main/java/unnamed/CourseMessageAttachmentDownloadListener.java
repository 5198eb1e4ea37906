/*
 * Download listener that links an attachment download to the course message details screen. On an
 * error, or on a finish with no local path, it hides the adding indicator with false. On success
 * it hides the indicator with true and hands the local path to the presenter as a new attachment.
 * Each callback first checks that the fragment is still added, so a download that ends after the
 * screen has gone does nothing.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.android.bblearnshared.content.util.ContentDownloaderListenerAdapter;

public final class CourseMessageAttachmentDownloadListener extends ContentDownloaderListenerAdapter {
    public final CourseMessageDetailsFragment fragment;

    public CourseMessageAttachmentDownloadListener(CourseMessageDetailsFragment courseMessageDetailsFragment) {
        this.fragment = courseMessageDetailsFragment;
    }

    @Override
    public void onDownloadError(ContentDownloader contentDownloader, ContentDownloader.ContentDownloaderListener.ERROR_TYPE error_type) {
        if (this.fragment.isAdded()) {
            this.fragment.hideAttachmentAddingIndicator(false);
        }
    }

    @Override
    public void onDownloadFinished(ContentDownloader contentDownloader, String localPath) {
        if (this.fragment.isAdded()) {
            // A finished download with no local path is handled the same way as an error.
            if (localPath == null) {
                this.fragment.hideAttachmentAddingIndicator(false);
                return;
            }
            // The indicator is hidden before the attachment is added to the presenter.
            this.fragment.hideAttachmentAddingIndicator(true);
            ((CourseMessageDetailsPresenter) CourseMessageDetailsFragment.getPresenterForSend(this.fragment)).addAttachment(localPath);
        }
    }
}
