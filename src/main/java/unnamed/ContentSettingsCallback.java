package unnamed;

import com.melnofen.android.bbfileview.FileViewWebFragmentViewer;
import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.ContentSettingUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Receives the content settings of the web file view: the viewer shows its settings icon for
 * them. A failed request is only logged.
 */
public final class ContentSettingsCallback implements ContentSettingUtil.ContentSettingsCallBack {
    public final FileViewWebPresenter presenter;

    public ContentSettingsCallback(FileViewWebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.error(FileViewWebPresenter.TAG, "Exception caught", e);
    }

    @Override
    public void onNext(SettingsModal settings) {
        ((FileViewWebFragmentViewer) FileViewWebPresenter.viewerForSettings(presenter)).showSettingsIcon(settings);
    }
}
