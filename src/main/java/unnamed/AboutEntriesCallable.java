package unnamed;

import com.melnofen.android.bbsettings.about.AboutPresenter;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;

import com.melnofen.android.bbsettings.adapter.SettingsEntry;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches the about screen's entries. Mode 0 reads the cached entries and every other mode the
 * fresh ones; with no data provider the result is null.
 */
public final class AboutEntriesCallable implements Callable<List<SettingsEntry>> {
    public final AboutPresenter presenter;
    public final int mode;

    public AboutEntriesCallable(AboutPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override // java.util.concurrent.Callable
    public final List<SettingsEntry> call() throws Exception {
        SettingDataProvider dataProvider = presenter.getDataProvider();
        if (dataProvider == null) {
            return null;
        }
        return dataProvider.getAboutEntries(mode == 0);
    }
}
