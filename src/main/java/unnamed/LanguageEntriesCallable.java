/*
 * Fetches language entries from the settings presenter's data provider on each call, reading the
 * provider again every time.
 */
package unnamed;

import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguagePresenter;

import com.melnofen.android.bbsettings.model.LanguageResponseModel;

import java.util.concurrent.Callable;

public final class LanguageEntriesCallable implements Callable<LanguageResponseModel> {
    public final SettingsLanguagePresenter presenter;
    public final int callType;

    public LanguageEntriesCallable(SettingsLanguagePresenter presenter, int index) {
        this.callType = index;
        this.presenter = presenter;
    }

    @Override
    public final LanguageResponseModel call() {
        // callType 0 asks for entries with true and every other value with false. A null provider
        // gives null instead of an exception.
        switch(callType) {
        	case 0:
	            SettingDataProvider provider = presenter.getDataProvider();

	            return provider != null ? provider.getLanguageEntries(true) : null;

        	default:
	            SettingDataProvider provider2 = presenter.getDataProvider();
	            return provider2 != null ? provider2.getLanguageEntries(false) : null;
        }
    }
}
