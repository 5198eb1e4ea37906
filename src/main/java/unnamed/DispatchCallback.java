/*
 * Routes framework and library callbacks to app and library objects through one class that
 * implements eight listener interfaces. Activity results either pass a returned user id and
 * cookies to the login fragment for verification, or re-check a fragment's requested permissions.
 * Rx values are forwarded to function targets or, for one kind, reported as a failed privacy
 * update. Retries reload a profile, and a finished download starts playback now or after a delay.
 * The remaining methods register a Crashlytics rollouts subscriber with Remote Config, restart an
 * animator set, toggle a search bar's touch-mode focus, and delete a Crashlytics report file once
 * it is enqueued.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.navigationevent.OnBackCompletedFallback;

import com.melnofen.android.appkit.util.FileDownloaderScopedStorage;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bblearnshared.fragment.PermissionCheckFragment;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.bblogin.ftw.FtwLoginActivity;
import com.melnofen.android.bbofflinesetting.OfflineSettingPresenter;
import com.melnofen.android.bbsettings.adapter.SettingsListViewHolder;
import com.melnofen.android.bbsettings.profileprivacy.ProfilePrivacyPresenter;
import com.melnofen.android.profile.ProfileComponentFragment;
import com.melnofen.android.profile.ProfileFragmentPresenter;
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

import java.io.File;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

/**
 * One callback object serving many listener interfaces. kind picks the branch and fixes the
 * runtime type of target, so an instance must be built with a target that matches its kind or the
 * cast in that branch throws ClassCastException. Methods without a switch ignore kind. (The
 * canvas, event store and back fallback cases reached only Material's, Transport's and AndroidX's
 * internals, and no project code created them: they were taken out.)
 */
public final class DispatchCallback implements ActivityResultCallback, Action1, OfflineMsgViewer.RetryAction, FileDownloaderScopedStorage.FileDownloadListener, Deferred.DeferredHandler, AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener, Continuation {
    /**
     * Read only by the switches in onActivityResult, call and retry. The values with their own
     * cases there are 0, 3 to 6, 9, 10, 12, 13, 15 to 19 and 26 to 28, and any other value takes
     * that switch's default branch.
     */
    public final int kind;
    /**
     * Both fields are final, so what an instance does is fixed once it is built, and the same
     * instance can be registered more than once.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not match kind fails only when the callback
     * fires, not at construction.
     */
    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Kind 0 treats the result as the return from the login activity; every other kind
        // re-checks a PermissionCheckFragment's permissions.
        switch (this.kind) {
            case 0:
                LoginActivity activity = (LoginActivity) this.target;
                ActivityResult loginResult = (ActivityResult) result;
                int i = LoginActivity.REQUEST_EXPIRY_LOGIN;
                activity.getClass();
                // -1 is Activity.RESULT_OK. Any other code, or an OK result with no Intent,
                // returns without changing anything; for example, a result code of 0 leaves
                // isFtwLogin untouched.
                if (loginResult.getResultCode() == -1 && loginResult.getData() != null) {
                    Intent data = loginResult.getData();
                    String userId = FtwLoginActivity.getUserId(data);
                    String cookies = FtwLoginActivity.getCookies(data);
                    FtwLoginActivity.getCredential(data);
                    // isFtwLogin is stored on the activity before the null check below, so it is
                    // updated even when no fragment can receive the cookies.
                    activity.isFtwLogin = FtwLoginActivity.isBlackboardLoginPage(data);
                    LoginFragment loginFragment = activity.loginFragment;
                    // With no login fragment, the user id and cookies just read are dropped and
                    // only an error is logged.
                    if (loginFragment != null) {
                        loginFragment.toVerifyCookies(userId, cookies, activity.isFtwLogin);
                        return;
                    } else {
                        Logr.error("LoginActivity", "mLoginFragment is null. can not verify cookies");
                        return;
                    }
                } else {
                    return;
                }
            default:
                // The outcome depends on lastRequestedPermissions and a fresh checkPermission
                // call, not on the result code.
                PermissionCheckFragment fragment = (PermissionCheckFragment) this.target;
                ActivityResult permissionResult = (ActivityResult) result;
                String[] permissions = fragment.lastRequestedPermissions;
                // A null lastRequestedPermissions or a failed check returns without calling
                // permissionGranted, so that callback runs only when checkPermission accepts the
                // stored array.
                if (permissions != null && fragment.checkPermission(permissions)) {
                    fragment.permissionGranted();
                    return;
                }
                return;
        }
    }

    @Override // rx.functions.Action1
    public final void call(Object value) {
        // Every case except 16 forwards value unchanged to the target, and those cases differ only
        // in the type they cast the target to. Kind 16 alone casts and reads value.
        switch (this.kind) {
            case 3:
                DispatchFunction2 function = (DispatchFunction2) this.target;
                OfflineSettingPresenter.Companion companion = OfflineSettingPresenter.Companion;
                function.invoke(value);
                return;
            case 4:
                Function1 consumer = (Function1) this.target;
                OfflineSettingPresenter.Companion companion2 = OfflineSettingPresenter.Companion;
                consumer.invoke(value);
                return;
            case 5:
                Function1 otherConsumer = (Function1) this.target;
                OfflineSettingPresenter.Companion companion3 = OfflineSettingPresenter.Companion;
                otherConsumer.invoke(value);
                return;
            case 6:
                DispatchFunction2 otherFunction = (DispatchFunction2) this.target;
                OfflineSettingPresenter.Companion companion4 = OfflineSettingPresenter.Companion;
                otherFunction.invoke(value);
                return;
            case 10:
                AudioUpdateSubscriber subscriber = (AudioUpdateSubscriber) this.target;
                ProfileComponentFragment.Companion companion5 = ProfileComponentFragment.Companion;
                subscriber.invoke(value);
                return;
            case 12:
                ((Function1) this.target).invoke(value);
                return;
            case 13:
                ((Function1) this.target).invoke(value);
                return;
            case 15:
                ((AudioUpdateSubscriber) this.target).invoke(value);
                return;
            case 16:
                // Kind 16 is an error path, so value must be a Throwable. The presenter is told the
                // update failed before the error is logged.
                ProfilePrivacyPresenter presenter = (ProfilePrivacyPresenter) this.target;
                Throwable error = (Throwable) value;
                presenter.notifyPrivacyUpdated(false);
                Logr.error(error.getMessage(), error);
                return;
            case 17:
                ((Function1) this.target).invoke(value);
                return;
            case 18:
                ((Function1) this.target).invoke(value);
                return;
            case 19:
                ((Function1) this.target).invoke(value);
                return;
            case 26:
                ((Function1) this.target).invoke(value);
                return;
            case 27:
                Function1 clickHandler = (Function1) this.target;
                int i = SettingsListViewHolder.INITIAL_VALUE;
                clickHandler.invoke(value);
                return;
            case 28:
                Function1 otherClickHandler = (Function1) this.target;
                int i2 = SettingsListViewHolder.INITIAL_VALUE;
                otherClickHandler.invoke(value);
                return;
            // Kinds without their own case here, such as 0, 1, 2 or 9, end in this branch and need
            // an AudioUpdateSubscriber target.
            default:
                ((AudioUpdateSubscriber) this.target).invoke(value);
                return;
        }
    }

    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public final void retry() {
        // Kind 9 reloads the profile shown in the bottom sheet; any other kind calls the profile
        // fragment presenter's reload with email verification enabled.
        switch (this.kind) {
            case 9:
                ((ProfileBottomSheetPresenter) this.target).loadProfile();
                return;
            default:
                ((ProfileFragmentPresenter) this.target).loadProfileWithEmailVerificationEnabled();
                return;
        }
    }

    @Override // com.melnofen.android.appkit.util.FileDownloaderScopedStorage.FileDownloadListener
    public final void onDownloadComplete() {
        // As the profile screen's own check does: while the file still needs downloading, playback
        // is asked for again three seconds later; otherwise it starts now.
        ProfileComponentFragment fragment = (ProfileComponentFragment) this.target;
        if (fragment.shouldDownloadFile()) {
            // The Handler posts to the main looper whatever thread this callback arrives on. The
            // lambda calls getPresenter only when it runs, three seconds later. No reference to
            // the post is kept, so it cannot be cancelled from here.
            new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.getPresenter().onPlayClicked(), 3000L);
            return;
        }
        fragment.getPresenter().onPlayClicked();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // Called once the deferred Remote Config interop is available. provider.get() must return
        // a FirebaseRemoteConfigInterop, and target is registered as its rollouts subscriber under
        // the "firebase" key. The debug line is logged only if registration did not throw.
        CrashlyticsRemoteConfigListener listener = (CrashlyticsRemoteConfigListener) this.target;
        ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", listener);
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
    }

    /**
     * Starts the target AnimatorSet each time the watched animation ends, so the set runs straight
     * after it.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
        ((AnimatorSet) this.target).start();
    }

    /**
     * Touch-mode focus follows touch exploration: true makes the search bar focusable in touch
     * mode, and false makes it not focusable.
     */
    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ((SearchBar) this.target).setFocusableInTouchMode(enabled);
    }

    /**
     * The Boolean returned becomes the result of the Task this continuation produces: true when
     * the report was enqueued, false otherwise.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        SessionReportingCoordinator coordinator = (SessionReportingCoordinator) this.target;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) task.getResult();
            Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + crashlyticsReportWithSessionId.getSessionId());
            File reportFile = crashlyticsReportWithSessionId.getReportFile();
            // The report file is deleted only after a successful enqueue. A failed delete is
            // logged as a warning and the method still returns true, because the result reflects
            // the enqueue alone.
            if (reportFile.delete()) {
                Logger.getLogger().d("Deleted report file: " + reportFile.getPath());
            } else {
                Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.getPath());
            }
            return true;
        }
        // On failure the report file stays on disk, and the task's exception is logged with the
        // warning.
        Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }
}
