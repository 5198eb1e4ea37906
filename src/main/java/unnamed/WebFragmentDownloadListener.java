/*
 * Download listener tied to one FileViewWebFragment that tells the fragment loading has finished
 * once a download completes.
 */
package unnamed;

import com.melnofen.android.bbfileview.FileViewWebFragment;
import com.melnofen.android.download.FileDownloader;

public final class WebFragmentDownloadListener implements FileDownloader.FileDownloadListener
{
    @Override
    public final void onDownloadComplete()
    {
        fragment.loadingFinished();
    }

    public final FileViewWebFragment fragment;


    public WebFragmentDownloadListener(FileViewWebFragment fragment)
    {
        this.fragment = fragment;
    }

}
