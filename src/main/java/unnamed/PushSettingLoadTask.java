/*
 * Loads notification settings on demand as a Callable, reading them from the presenter's data
 * provider at call time. The variant fixes the boolean flag passed to getNotificationSettings.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingPresenter;

import java.util.concurrent.Callable;

public final class PushSettingLoadTask implements Callable {
    /**
     * Variant 0 passes FALSE; variant 1 and every other value pass TRUE.
     */
    public final int variant;
    public final PushSettingPresenter presenter;

    public PushSettingLoadTask(PushSettingPresenter pushSettingPresenter, int i) {
        this.variant = i;
        this.presenter = pushSettingPresenter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws CommonException {
        switch (this.variant) {
            case 0:
                PushSettingPresenter pushSettingPresenter = this.presenter;
                PushSettingDataProvider pushSettingDataProvider = (PushSettingDataProvider) pushSettingPresenter.getDataProvider();
                // When the presenter has no data provider, call returns null instead of throwing,
                // so callers must handle a null result.
                if (pushSettingDataProvider != null) {
                    return pushSettingDataProvider.getNotificationSettings(Boolean.FALSE);
                }
                return null;
            case 1:
                PushSettingPresenter pushSettingPresenter2 = this.presenter;
                PushSettingDataProvider pushSettingDataProvider2 = (PushSettingDataProvider) pushSettingPresenter2.getDataProvider();
                if (pushSettingDataProvider2 != null) {
                    return pushSettingDataProvider2.getNotificationSettings(Boolean.TRUE);
                }
                return null;
            default:
                PushSettingPresenter pushSettingPresenter3 = this.presenter;
                PushSettingDataProvider pushSettingDataProvider3 = (PushSettingDataProvider) pushSettingPresenter3.getDataProvider();
                if (pushSettingDataProvider3 != null) {
                    return pushSettingDataProvider3.getNotificationSettings(Boolean.TRUE);
                }
                return null;
        }
    }
}
