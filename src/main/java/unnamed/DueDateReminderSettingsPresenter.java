package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingAsyncTask;

import java.math.BigInteger;

/**
 * Checks the days-in-advance input of the due date reminder screen and keeps a valid value in the
 * screen's settings. The save to the server runs as a SaveDueDateReminderIntervalAsyncTask, kept
 * in saveIntervalTask so that a newer save can cancel it.
 */
public final class DueDateReminderSettingsPresenter extends BbPresenter<DueDateReminderSettingsView, PushNotificationSettingDataProvider> {

    public PushNotificationSettingAsyncTask saveIntervalTask;

    public DueDateReminderSettingsPresenter(DueDateReminderSettingsView viewer, PushNotificationSettingDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * The typed interval, or zero when the input is empty, not a number or not greater than zero;
     * those cases show the matching error message, a valid value hides it.
     */
    public BigInteger getRemindIntervalValue() {
        String input = mViewer.getReminderIntervalFromInput();
        input = input == null ? "" : input.trim();
        if (input.isEmpty()) {
            mViewer.setErrorMessageText(R.string.bbpush_notification_setting_empty_field);
            return BigInteger.ZERO;
        }
        BigInteger value;
        try {
            value = new BigInteger(input);
        } catch (NumberFormatException e) {
            mViewer.setErrorMessageText(R.string.bbpush_notification_setting_must_be_a_number);
            return BigInteger.ZERO;
        }
        if (value.signum() <= 0) {
            mViewer.setErrorMessageText(R.string.bbpush_notification_setting_must_be_greater_than_zero);
            return BigInteger.ZERO;
        }
        mViewer.setRemindIntervalValueErrorVisibility(false);
        return value;
    }

    /**
     * Keeps a valid typed interval in the screen's settings, so it goes back with the result.
     */
    public void saveRemindInterval() {
        BigInteger value = getRemindIntervalValue();
        if (value.signum() > 0) {
            mViewer.getSettings().setRemindInterval(value.toString());
        }
    }

    public static final class SaveDueDateReminderIntervalAsyncTask extends PushNotificationSettingAsyncTask<String> {
        public DueDateReminderSettingsPresenter presenter;

        public SaveDueDateReminderIntervalAsyncTask(PushNotificationSettingDataProvider dataProvider) {
            super(dataProvider);
        }

        @Override
        public void doInBackground(PushNotificationSettingDataProvider dataProvider, String interval) throws CommonException {
            dataProvider.saveDueDateReminderInterval(interval);
        }

        @Override
        public void onSuccess(String interval) {
            if (presenter.mViewer != null) {
                presenter.mViewer.getSettings().setRemindInterval(interval);
            }
        }

        @Override
        public void onException(Exception exception) {
            if (presenter.mViewer != null) {
                presenter.mViewer.showError(exception);
                presenter.mViewer.setRemindIntervalInputFieldText(presenter.mViewer.getSettings().getRemindInterval());
            }
        }
    }
}
