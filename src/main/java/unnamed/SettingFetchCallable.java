/*
 * Loads the settings entry groups for one key from the presenter's data provider when called,
 * passing true as getSettingNew's second argument in mode 0 and false in any other mode.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbsettings.SettingsPresenter;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;

import com.melnofen.android.bbsettings.adapter.SettingsEntryGroup;

import java.util.List;
import java.util.concurrent.Callable;

public final class SettingFetchCallable implements Callable<List<SettingsEntryGroup>> {
    public final int mode;
    public final SettingsPresenter presenter;
    public final String settingKey;

    public SettingFetchCallable(SettingsPresenter presenter, String str, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.settingKey = str;
    }

    @Override // java.util.concurrent.Callable
    public final List<SettingsEntryGroup> call() throws CommonException {
        switch (mode) {
            case 0:
                // The provider is fetched at call time; when it is null the result is null rather
                // than an exception.
                SettingDataProvider dataProvider = presenter.getDataProvider();
                if (dataProvider != null) {
                    // A CommonException from the provider propagates out of call unchanged.
                    return dataProvider.getSettingNew(settingKey,true);
                }
                return null;
            default:
                SettingDataProvider dataProvider2 = presenter.getDataProvider();
                if (dataProvider2 != null) {
                    return dataProvider2.getSettingNew(settingKey,false);
                }
                return null;
        }
    }
}
