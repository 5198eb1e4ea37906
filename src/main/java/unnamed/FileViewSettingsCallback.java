/*
 * Relays a content-settings load to the presenter's viewer. The viewer shows loading on start, and
 * each SettingsModal updates the overflow options together with the captured file details. On
 * error, the message is logged, the options are still updated with null settings, and loading
 * ends, so the menu is built on both outcomes.
 */
package unnamed;

import android.content.Intent;

import com.melnofen.android.bbfileview.FileViewPresenter;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.ContentSettingUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class FileViewSettingsCallback implements ContentSettingUtil.ContentSettingsCallBack {
    public final FileViewPresenter presenter;
    public final String contentId;
    public final boolean showSettings;
    public final Intent intent;
    public final PrintableInterface printable;
    public final AllyData allyData;
    public final String contentTitle;

    public FileViewSettingsCallback(FileViewPresenter presenter, boolean showSettings, Intent intent, PrintableInterface printable, String contentId, String contentTitle, AllyData allyData) {
        this.presenter = presenter;
        this.showSettings = showSettings;
        this.intent = intent;
        this.printable = printable;
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.allyData = allyData;
    }

    @Override
    public final void onCompleted() {
        // Ends the loading indicator that onStart showed.
        this.presenter.mViewer.loadingFinished();
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error("com.melnofen.android.bbfileview.FileViewPresenter", e.getMessage());
        // Passing null settings still gives the viewer the intent, printable, ids, title and ally
        // data for the overflow menu.
        this.presenter.mViewer.updateOverflowOptionsWithSettings(this.showSettings, this.intent, this.printable, this.contentId, this.contentTitle, this.allyData, null);
        // loadingFinished is called here as well as in onCompleted, so the indicator stops on
        // failure too.
        this.presenter.mViewer.loadingFinished();
    }

    @Override
    public final void onNext(SettingsModal settingsModal) {
        // Loading is not ended here; that waits for onCompleted.
        this.presenter.mViewer.updateOverflowOptionsWithSettings(this.showSettings, this.intent, this.printable, this.contentId, this.contentTitle, this.allyData, settingsModal);
    }

    @Override
    public final void onStart() {
        this.presenter.mViewer.showLoading();
    }
}
