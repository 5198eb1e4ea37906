/*
 * Attachment download listener for a discussion response thread. When a download finishes with a
 * path while the fragment is still added, it hands that path to the fragment's presenter as a new
 * attachment. It keeps only a fragment reference and reaches the presenter through the static
 * presenterOf accessor on each finish. Other callbacks come from the adapter base class.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.android.bblearnshared.content.util.ContentDownloaderListenerAdapter;

public final class DiscussionAttachmentListener extends ContentDownloaderListenerAdapter {

    public final CourseDiscussionResponseThreadFragment fragment;

    public DiscussionAttachmentListener(CourseDiscussionResponseThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadError(ContentDownloader contentDownloader, ContentDownloader.ContentDownloaderListener.ERROR_TYPE error_type) {
        this.fragment.isAdded();
    }

    @Override
    public void onDownloadFinished(ContentDownloader contentDownloader, String downloadPath) {
        CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment = this.fragment;
        // Both checks are needed: a null path means nothing was saved, and a detached fragment
        // must not update its presenter.
        if (courseDiscussionResponseThreadFragment.isAdded() && downloadPath != null) {
            ((CourseDiscussionResponseThreadPresenter) CourseDiscussionResponseThreadFragment.presenterOf(courseDiscussionResponseThreadFragment)).addAttachment(downloadPath);
        }
    }
}
