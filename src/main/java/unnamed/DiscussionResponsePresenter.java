/*
 * The presenter keeps the last successfully saved choice in receiveFromInstructorOnly and at most
 * one pending save in saveOptionTask. The options layout reports picks through onOptionChanged,
 * and the nested task's callbacks update that field and the view.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.android.pushnotificationsetting.ui.custom.NewDiscussionResponseOptionsLayout;
import com.melnofen.android.pushnotificationsetting.util.PushNotificationSettingAsyncTask;

/**
 * Holds who may trigger discussion response notifications. Choosing the other option saves it in
 * the background; the choice is kept and shown only after the save succeeded.
 */
public final class DiscussionResponsePresenter extends BbPresenter<DiscussionResponseView, PushNotificationSettingDataProvider>
        implements NewDiscussionResponseOptionsLayout.NewDiscussionResponseOptionChangeListener {

    /**
     * Starts false. New picks are compared against it, and only a successful save changes it.
     */
    public boolean receiveFromInstructorOnly;

    /**
     * Null until the first real change of option.
     */
    public SaveDiscussionResponseOptionTask saveOptionTask;

    public DiscussionResponsePresenter(DiscussionResponseView viewer, PushNotificationSettingDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    @Override
    public void onOptionChanged(int resId) {
        // Any radio id other than the instructor-only one counts as false.
        boolean instructorOnly = resId == R.id.push_notification_setting_for_instructor_only;
        // Picking the option already saved does nothing. For example, with false saved, picking
        // the other id gives false and returns here.
        if (instructorOnly == receiveFromInstructorOnly) {
            return;
        }
        // Only the latest choice is saved; a save still running is cancelled first.
        if (saveOptionTask != null && !saveOptionTask.isCancelled()) {
            // The earlier task is cancelled before the new one is made, and the field then points
            // at the new task.
            saveOptionTask.cancel(true);
        }
        saveOptionTask = new SaveDiscussionResponseOptionTask(this, getDataProvider());
        // The choice is handed to the task as its argument.
        saveOptionTask.execute(instructorOnly);
    }

    public static final class SaveDiscussionResponseOptionTask extends PushNotificationSettingAsyncTask<Boolean> {
        public final DiscussionResponsePresenter presenter;

        public SaveDiscussionResponseOptionTask(DiscussionResponsePresenter presenter, PushNotificationSettingDataProvider dataProvider) {
            super(dataProvider);
            this.presenter = presenter;
        }

        @Override
        public void doInBackground(PushNotificationSettingDataProvider dataProvider, Boolean instructorOnly) throws CommonException {
            // Saves the choice through the data provider and may throw CommonException.
            dataProvider.saveDiscussionResponseOption(instructorOnly);
        }

        @Override
        public void onSuccess(Boolean instructorOnly) {
            // The saved value becomes the baseline for the duplicate check in onOptionChanged.
            presenter.receiveFromInstructorOnly = instructorOnly;
            // The view may be gone by the time the save ends. Then only the field is updated.
            if (presenter.mViewer != null) {
                presenter.mViewer.updateOptionsSelectedState(instructorOnly);
            }
        }

        @Override
        public void onException(Exception exception) {
            if (presenter.mViewer != null) {
                presenter.mViewer.showError(exception);
                // After a failure the selection is reset to the last saved value, which undoes the
                // option just picked in the layout.
                presenter.mViewer.updateOptionsSelectedState(presenter.receiveFromInstructorOnly);
            }
        }
    }
}
