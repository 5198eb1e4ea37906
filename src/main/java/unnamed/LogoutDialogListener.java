/*
 * Starts a logout when the primary button is tapped. It logs a perf start event, then builds an
 * observable from LogoutOnSubscribe that runs on the io scheduler and is observed on the main
 * thread. The resulting subscription is registered with the presenter, while the secondary button
 * just finishes the activity.
 */
package unnamed;

import com.melnofen.android.bblogout.LogoutActivity;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logout confirmation. "Log out" signs out in the background and reports the outcome to the
 * activity (onLogout or onError); "cancel" closes the screen.
 */
public final class LogoutDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final LogoutActivity activity;

    public LogoutDialogListener(LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTapPrimaryButton() {
        // The cast requires the activity's presenter to be a ViewerPresenter; any other type
        // throws ClassCastException here.
        ViewerPresenter presenter = (ViewerPresenter) LogoutActivity.presenterOf(activity);
        TelemetryKit.getInstance().getLogManager().getLogger("logout").perf("submit_start", "Log out request started.");
        // The subscription is handed to the presenter's subscribe, and SubscriberDispatcher
        // receives the result on the main thread.
        presenter.subscribe(Observable.create(new LogoutOnSubscribe(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(21, presenter)));
    }

    @Override
    public final void onTapSecondaryButton() {
        activity.finish();
    }
}
