/*
 * Finds the adapter row whose content id matches the given one and hands it the new status,
 * stamped with the current time.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Applies a download status change to the row of the content it belongs to, on the UI thread.
 */
public final class DownloadStatusRunnable implements Runnable {
    public final CourseContentFragment fragment;
    public final String fileId;
    public final String contentId;
    public final DownloadStatus status;
    public final long fileSize;
    public final int mode;

    public DownloadStatusRunnable(CourseContentFragment fragment, String fileId, String contentId, DownloadStatus status, long fileSize, int mode) {
        this.fragment = fragment;
        this.fileId = fileId;
        this.contentId = contentId;
        this.status = status;
        this.fileSize = fileSize;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // With no adapter there are no rows to update, so the status change is dropped.
        if (fragment.adapter == null) {
            return;
        }
        // Rows are scanned in order and only the first match is updated. Example: for row content
        // ids [a, b, b] and contentId b, only row 1 changes. No match leaves the list untouched.
        for (int i = 0; i < fragment.adapter.contentItems.size(); i++) {
            ContentItem item = fragment.adapter.contentItems.get(i);
            if (StringUtil.equals(item.getContentId(), contentId)) {
                // The time passed is the wall-clock time of this run, not of the event that
                // produced the status.
                fragment.adapter.updateData(i, status, System.currentTimeMillis());
                return;
            }
        }
    }
}
