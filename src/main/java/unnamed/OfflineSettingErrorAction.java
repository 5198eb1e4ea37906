/*
 * Error handler for offline setting work, with two behaviours chosen by mode.
 */
package unnamed;

import com.melnofen.android.bbofflinesetting.OfflineSettingPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public final class OfflineSettingErrorAction implements Action1 {
    public final int mode;
    public final OfflineSettingPresenter presenter;

    public OfflineSettingErrorAction(OfflineSettingPresenter offlineSettingPresenter, int i) {
        this.mode = i;
        this.presenter = offlineSettingPresenter;
    }

    @Override
    public final void call(Object obj) {
        // Mode 0 closes the clear progress dialog, passing false, and ignores the error itself.
        // Every other mode logs the error at debug level and reports the settings as loaded with
        // null. A non-Throwable argument throws ClassCastException in either mode.
        int i = this.mode;
        OfflineSettingPresenter offlineSettingPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0: {
                OfflineSettingPresenter.Companion companion = OfflineSettingPresenter.Companion;
                offlineSettingPresenter.finishClearProgressDialog(false);
                return;
            }
            default: {
                OfflineSettingPresenter.Companion companion = OfflineSettingPresenter.Companion;
                Logr.debug("OfflineSettingPresenter", th);
                offlineSettingPresenter.onOfflineSettingLoaded(null);
                return;
            }
        }
    }
}
