/*
 * Wraps a stream notification settings fetch as a Callable: call asks the presenter's current data
 * provider for the settings, passing a flag chosen by the mode given at construction, and returns
 * its result.
 */
package unnamed;

import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;
import com.melnofen.android.bbsettings.streamnotification.StreamNotificationPresenter;

import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel;

import java.util.concurrent.Callable;

public final class StreamNotificationSettingsCallable implements Callable<StreamNotificationModel> {

    public final StreamNotificationPresenter presenter;
    // 0 fetches with true, any other value with false
    public final int istargetStreamNotificationSettings;

    public StreamNotificationSettingsCallable(StreamNotificationPresenter presenter, int mode) {
        this.istargetStreamNotificationSettings = mode;
        this.presenter = presenter;
    }

    @Override
    public final StreamNotificationModel call() {
        switch (this.istargetStreamNotificationSettings) {
            case 0: {
                // The provider is read when call runs, not at construction, so a provider set
                // after this object is created is still used.
                SettingDataProvider dataProvider = presenter.getDataProvider();
                if(dataProvider != null)
                    return dataProvider.fetchStreamNotificationSettings(true);
                break;
            }
            default: {
                SettingDataProvider dataProvider = presenter.getDataProvider();
                if(dataProvider != null)
                    return dataProvider.fetchStreamNotificationSettings(false);
                break;
            }
        }
        // Reached only when the presenter has no data provider, so callers get null rather than an
        // exception.
        return null;
    }
}
