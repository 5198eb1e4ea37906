package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/**
 * A picked avatar image that is not on the device: once downloaded, it opens in the avatar editor;
 * a failed download is logged.
 */
public class FileDownloadCallback implements ContentDownloader.ContentDownloaderListener {

    private final CollabSettingsFragment fragment;

    public FileDownloadCallback(CollabSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileNameResolved(ContentDownloader fileDownloader, String filename) {
    }

    @Override
    public void onDownloadFinished(ContentDownloader fileDownloader, String localPath) {
        fragment.showChangeAvatarFragment(localPath);
    }

    @Override
    public void onProgressChanged(ContentDownloader fileDownloader, float progress) {
    }

    @Override
    public void onDownloadError(ContentDownloader fileDownloader, ERROR_TYPE type) {
        Logr.error(CollabSettingsFragment.class.getSimpleName(), "Failed to get the avatar image: " + type.name());
    }
}
