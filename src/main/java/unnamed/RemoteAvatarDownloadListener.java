package unnamed;

import com.melnofen.android.bblearnprofile.fragment.ProfileDetailFragment;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Receives a picked image that is not a local file once it has been downloaded, and hands the
 * local copy to the avatar change.
 */
public class RemoteAvatarDownloadListener implements ContentDownloader.ContentDownloaderListener {
    public final ProfileDetailFragment fragment;
    public final boolean fromCamera;

    public RemoteAvatarDownloadListener(ProfileDetailFragment fragment, boolean fromCamera) {
        this.fragment = fragment;
        this.fromCamera = fromCamera;
    }

    @Override
    public void onFileNameResolved(ContentDownloader fileDownloader, String filename) {
    }

    @Override
    public void onDownloadFinished(ContentDownloader fileDownloader, String localPath) {
        ProfileDetailFragment.requestAvatarChange(fragment, localPath, fromCamera);
    }

    @Override
    public void onProgressChanged(ContentDownloader fileDownloader, float progress) {
    }

    @Override
    public void onDownloadError(ContentDownloader fileDownloader, ERROR_TYPE type) {
        Logr.error("ProfileDetailFragment", "avatar download failed: " + type);
    }
}
