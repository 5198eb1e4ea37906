/*
 * Presents push notification settings: loads them on the io scheduler, keeps the result for the
 * detail screens, and turns each toggle change into a background task for one category. A new
 * change for a category cancels that category's previous task if it is not already cancelled, then
 * starts its replacement. Errors are routed to an offline message when the view classifies them as
 * offline errors, otherwise to a general error display.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings;
import com.melnofen.android.pushnotificationsetting.ui.custom.PushNotificationSettingLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PushNotificationSettingsPresenter extends BbPresenter implements PushNotificationSettingLayout.ContentViewInteractionListener {
   /**
    * Last loaded settings; the due-date reminder and discussion-response screens read from it, so
    * they rely on a load having completed.
    */
   public PushNotificationSettings settings;
   /**
    * One field per toggle category, each holding that category's latest task so the next change
    * can cancel it.
    */
   public PushNotificationSettingsTask newContentTask;
   public PushNotificationSettingsTask courseMessagesTask;
   public PushNotificationSettingsTask gradesTask;

   public PushNotificationSettingsPresenter(Viewer viewer, DataProvider dataProvider) {
      super(viewer, dataProvider);
   }

   public static void handleError(PushNotificationSettingsPresenter presenter, Throwable error, OfflineMessage offlineMessage) {
      if (((PushNotificationSettingView)presenter.mViewer).isOfflineModeError(error)) {
         ((PushNotificationSettingView)presenter.mViewer).showOfflineMsg(offlineMessage);
      } else {
         ((PushNotificationSettingView)presenter.mViewer).showError(error);
      }

   }

   public static void onSettingsLoaded(PushNotificationSettingsPresenter presenter, PushNotificationSettings settings) {
      presenter.settings = settings;
      ((PushNotificationSettingView)presenter.mViewer).updateContentView(settings);
   }

   public static Viewer viewerOf(PushNotificationSettingsPresenter presenter) {
      return presenter.mViewer;
   }

   public static Viewer currentViewerOf(PushNotificationSettingsPresenter presenter) {
      return presenter.mViewer;
   }

   public static Viewer activeViewerOf(PushNotificationSettingsPresenter presenter) {
      return presenter.mViewer;
   }

   public static Viewer presentedViewerOf(PushNotificationSettingsPresenter presenter) {
      return presenter.mViewer;
   }

   /**
    * Example: switching new grades off and quickly on again cancels the first task with
    * cancel(true) and starts a second with true. The presenter reference is set before execute so
    * it is already in place when the task runs.
    */
   public final PushNotificationSettingsTask restartTask(PushNotificationSettingsTask previousTask, PushNotificationSettings.Category category, boolean enabled) {
      if (previousTask != null && !previousTask.isCancelled()) {
         previousTask.cancel(true);
      }

      PushNotificationSettingsTask task = new PushNotificationSettingsTask(category, (PushNotificationSettingDataProvider)this.getDataProvider());
      task.presenter = this;
      task.execute(new Boolean[]{enabled});
      return task;
   }

   public final void loadPushNotificationSettings() {
      // Registered through the base presenter's subscribe; the loaded settings reach
      // PushSettingsSubscriber on the main thread.
      subscribe(Observable.create(new PushSettingsOnSubscribe(this))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new PushSettingsSubscriber(this)));
   }

   @Override
   public final void onAdditionalDueReminderClicked() {
      ((PushNotificationSettingView)this.mViewer).showDueDateReminderSettingsScreen(this.settings.getDueDateReminderSettings());
   }

   @Override
   public final void onGoToSettingClicked() {
      ((PushNotificationSettingView)this.mViewer).goToSettings();
   }

   @Override
   public final void onNewContentAndDiscussionCheckedChanged(boolean checked) {
      this.newContentTask = this.restartTask(this.newContentTask, PushNotificationSettings.Category.NEW_CONTENT, checked);
   }

   @Override
   public final void onNewCourseMessagesCheckedChanged(boolean checked) {
      this.courseMessagesTask = this.restartTask(this.courseMessagesTask, PushNotificationSettings.Category.NEW_COURSE_MESSAGES, checked);
   }

   @Override
   public final void onNewDiscussionResponseClicked() {
      ((PushNotificationSettingView)this.mViewer).showNewDiscussionResponseSettingsScreen(this.settings.getDiscussionResponseSettings());
   }

   @Override
   public final void onNewGradesAndFeedbackCheckedChanged(boolean checked) {
      this.gradesTask = this.restartTask(this.gradesTask, PushNotificationSettings.Category.NEW_GRADES, checked);
   }
}
