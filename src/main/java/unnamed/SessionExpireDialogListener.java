/*
 * Handles the two buttons of the session-expiry dialog. For an inactive-session dialog, the
 * primary button starts an RxJava job that runs InactiveSessionOnSubscribe on the IO scheduler and
 * delivers its result on the main thread; the activity then finishes for every dialog kind. The
 * secondary button emits one item on the main thread to a pair of SwitchCaseDispatcher handlers,
 * then logs out.
 */
package unnamed;

import com.melnofen.android.bbstudent.sessionexpiry.SessionExpireDialogActivity;
import com.melnofen.android.bbstudent.util.AuthUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SessionExpireDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final SessionExpireDialogActivity activity;
    public final SessionDialogType dialogType;

    public SessionExpireDialogListener(SessionExpireDialogActivity sessionExpireDialogActivity, SessionDialogType sessionDialogType) {
        this.activity = sessionExpireDialogActivity;
        this.dialogType = sessionDialogType;
    }

    @Override
    public final void onTapPrimaryButton() {
        boolean equals = this.dialogType.equals(SessionDialogType.INACTIVE_SESSION_DIALOG);
        SessionExpireDialogActivity sessionExpireDialogActivity = this.activity;
        if (equals) {
            // The subscription is added to the activity's subscriptions, and finish follows right
            // away without waiting for the job.
            sessionExpireDialogActivity.subscriptions.add(Observable.create(new InactiveSessionOnSubscribe()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiModeSubscriber2(10)));
        }
        sessionExpireDialogActivity.finish();
    }

    @Override
    public final void onTapSecondaryButton() {
        this.activity.subscriptions.add(Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchCaseDispatcher(10), new SwitchCaseDispatcher(11)));
        try {
            AuthUtil.logout();
        } catch (Exception e) {
            // A failed logout is only logged, so the button handler never throws.
            Logr.error("Exception", "Clear cookies failed.", e);
        }
    }
}
