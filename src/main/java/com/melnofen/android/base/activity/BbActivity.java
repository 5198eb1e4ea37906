/*
 * Base activity that wires the presenter, dialogs, exception handling, loading UI and runtime
 * permissions around the activity lifecycle. onCreate builds the presenter from the subclass's
 * createPresenter(), registers the in-app update launcher, and creates the dialog delegate and
 * then the exception-handling delegate, which receives the subclass hooks for forbidden errors and
 * offline retry. Loading, error and offline messages all go through one lazily created
 * BbKitLoadingHelper. Permission requests go through a lazily created PermissionCheckDelegate,
 * which calls back into performRequestPermissions or performRequestPermissionsOnSettings; results
 * return through onRequestPermissionsResult or onActivityResult, told apart by the two request
 * codes. showDialog and handleException rely on delegates that exist only after onCreate.
 */
package com.melnofen.android.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.DialogDelegate;
import com.melnofen.android.base.ExceptionHandlingDelegate;
import com.melnofen.android.base.PermissionCheckDelegate;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.android.base.tools.ReceiverAnnotationProcessor;
import com.melnofen.android.base.util.PermissionUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

import java.util.List;

/**
 * Base {@link AppCompatActivity} with some default init actions, i.e, creating the Mvp
 * Presenter and Viewer of this activity, loading manager and event handler.
 * <p><i>Note: Every base activity inherit from it should override the
 * {@link #createPresenter()} to create the Presenter of the Activity.
 */
public abstract class BbActivity<P extends Presenter> extends AppCompatActivity implements
        AbstractViewer, PermissionCheckDelegate.OnRequestPermissionCallback {

    public static final String EXTRA_ACTIVITY_REQUEST_CODE = "extra_activity_request_code";
    /**
     * Request code 0 marks runtime-permission dialog results, and code 1 marks returns from the
     * app settings screen; both are given to the delegate and checked again in
     * onRequestPermissionsResult and onActivityResult.
     */
    public static final int REQUEST_PERMISSION = 0;
    public static final int REQUEST_SETTING_PERMISSION = 1;

    /**
     * Stays null until createPresenter() runs, which is why onDestroy checks it before cancelling
     * tasks.
     */
    public P mPresenter;//init in onCreate()

    public DialogDelegate dialogDelegate;
    public ReceiverAnnotationProcessor receiverAnnotationProcessor;
    /**
     * Read it through getLoadingHelper(), because the field stays null until first use; onDestroy
     * reads the field directly so that it does not create a helper just to tear it down.
     */
    public BbKitLoadingHelper mLoadingHelper;

    public PermissionCheckDelegate permissionCheckDelegate;
    public ExceptionHandlingDelegate exceptionHandlingDelegate;
    /**
     * Starts true and is cleared on the first focus change, so onWindowInitialized fires at most
     * once per instance.
     */
    public boolean windowInitPending = true;
    /**
     * Launches the Play in-app update flow; its result goes to AppUpdateResultCallback.
     */
    public ActivityResultLauncher<IntentSenderRequest> mAppUpdateLauncher;

    /**
     * Returns true only for a CommonException whose error is OFFLINE; null, any other Throwable,
     * or a CommonException with a different error all give false.
     */
    public static boolean isOfflineException(Throwable tr) {
        if (tr != null && tr instanceof CommonException) {
            CommonException error = (CommonException) tr;
            return error.getError() == CommonError.OFFLINE;
        }

        return false;
    }

    /**
     * Built once on the window's content root and then reused, so loading, error and offline calls
     * all act on the same helper.
     */
    public BbKitLoadingHelper getLoadingHelper() {
        if (mLoadingHelper == null) {
            mLoadingHelper = new BbKitLoadingHelper(findViewById(android.R.id.content), null);
        }

        return mLoadingHelper;
    }

    /**
     * Create presenter of this Viewer
     */
    protected abstract P createPresenter();

    /**
     * With the default null, setTitle changes only the activity's own title.
     */
    @Nullable
    public BbToolbar getToolbar() {
        return null;
    }

    public boolean checkPermission(String[] perms) {
        return getPermissionCheckDelegate().checkPermission(perms);
    }

    /**
     * Passes this as both the host activity and the result callback, so the delegate's request and
     * result calls come back to the overrides below.
     */
    public final PermissionCheckDelegate getPermissionCheckDelegate() {
        if (permissionCheckDelegate == null) {
            permissionCheckDelegate = new PermissionCheckDelegate(this, this,
                    REQUEST_PERMISSION, REQUEST_SETTING_PERMISSION);
        }

        return permissionCheckDelegate;
    }

    @Override
    public boolean isConnectedToInternet() {
        return DeviceUtil.isConnectedToInternet(this);
    }

    @Override
    public boolean isOfflineModeError(Throwable tr) {
        return isOfflineException(tr);
    }

    @Override
    public void loadingFinished() {
        getLoadingHelper().loadingSuccess();
    }

    /**
     * Only the settings round trip started by performRequestPermissionsOnSettings is forwarded, so
     * the delegate can check the permissions again after the user returns.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING_PERMISSION) {
            getPermissionCheckDelegate().onRequestPermissionsResultFromSettings(requestCode);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written only when a delegate existed at save time, so on restore the
        // delegate is created only if it has state to restore.
        if (savedInstanceState != null
                && savedInstanceState.getBoolean("extra_permission_state_saved")) {
            getPermissionCheckDelegate().restoreInstanceState(savedInstanceState);
        }
        // The exception delegate needs dialogDelegate to exist first, and it calls
        // createForbiddenExceptionDialogListener and createOfflineRetryAction right here, so
        // subclass overrides of those hooks must not depend on fields the subclass sets later in
        // its own onCreate.
        mPresenter = createPresenter();
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate.
        mAppUpdateLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new AppUpdateResultCallback(this));
        dialogDelegate = new DialogDelegate(this, getSupportFragmentManager());
        exceptionHandlingDelegate = new ExceptionHandlingDelegate(this, this,
                dialogDelegate, createForbiddenExceptionDialogListener(), createOfflineRetryAction());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The offline bar is dismissed only if a helper was ever created and the bar is showing.
        if (mLoadingHelper != null && mLoadingHelper.isOfflineMsgBarShowing()) {
            mLoadingHelper.dismissOfflineMsgBar();
        }

        if (mPresenter != null)
            mPresenter.cancelAllSuspendingTasks();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for any other request code go to super, so fragments and other callers still
        // receive their own results.
        if (requestCode == REQUEST_PERMISSION) {
            getPermissionCheckDelegate().onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no permission flow was ever started; the boolean is the marker
        // that onCreate checks on restore.
        if (outState != null && permissionCheckDelegate != null) {
            outState.putBoolean("extra_permission_state_saved", true);
            permissionCheckDelegate.saveInstanceState(outState);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // A new processor is created on each start and released in onStop, which ties it to the
        // visible part of the lifecycle.
        receiverAnnotationProcessor = new ReceiverAnnotationProcessor(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (receiverAnnotationProcessor != null) {
            receiverAnnotationProcessor.release();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flag is cleared even when the first change is a loss of focus, and in that case
        // onWindowInitialized never runs.
        if (windowInitPending) {
            if (hasFocus)
                onWindowInitialized();

            windowInitPending = false;
        }
    }

    /**
     * Empty hook for subclasses, called once when the window first gains focus.
     */
    public void onWindowInitialized() {
    }

    @Override
    public void performRequestPermissions(@NonNull String[] perms, int requestCode) {
        ActivityCompat.requestPermissions(this, perms, requestCode);
    }

    @Override
    public void performRequestPermissionsOnSettings(int requestCode) {
        // The request code sent here comes back in onActivityResult, which forwards it only when
        // it equals REQUEST_SETTING_PERMISSION.
        startActivityForResult(PermissionCheckDelegate.toSettingDetailsIntent(this), requestCode);
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] perms) {
        //to be implemented by subclass.
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] deniedPermissions) {
        //to be implemented by subclass.
    }

    /**
     * The default empty strings leave dialog text to subclasses; the delegate shows whatever is
     * returned.
     */
    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] perms) {
        //to be implemented by subclass.
        return "";
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] perms) {
        //to be implemented by subclass.
        return "";
    }

    @Override
    public void setTitle(CharSequence title) {
        // The toolbar is updated on every call, but super.setTitle runs only for a non-null title
        // that differs from the current one; setTitle(null), for example, only touches the
        // toolbar.
        BbToolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }

        if (title != null && !title.equals(getTitle())) {
            super.setTitle(title);
        }
    }

    @Override
    public boolean shouldShowHintDialog(@NonNull String[] permissionsForSetting,
                                        @NonNull List<String> denyForeverPermissions) {
        return PermissionUtil.shouldShowHintDialog(this,
                permissionsForSetting,
                denyForeverPermissions);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String[] perms) {
        return PermissionUtil.shouldShowRequestPermissionRationale(this, perms);
    }

    @Override
    public void showError(@NonNull CharSequence msg) {
        getLoadingHelper().showError(msg);
    }

    @Override
    public void showError(@NonNull BbKitErrorBar.ErrorStyle errorStyle, @NonNull CharSequence msg) {
        // the error style is ignored
        getLoadingHelper().showError(msg);
    }

    public void showError(@NonNull BbKitErrorInfo info) {
        // Resolves the message resource to a string, then uses the two-argument overload, which
        // drops the style.
        showError(info.style(), getString(info.msgResId()));
    }

    @Override
    public void showLoading() {
        getLoadingHelper().startLoading();
    }

    public BbKitAlertDialog showDialog(String title, String msg) {
        // These overloads fill each missing button or listener with null and all end in
        // dialogDelegate.showDialog, so they must not be called before onCreate.
        return showDialog(title, msg, null);
    }

    public BbKitAlertDialog showDialog(String title, String msg, String posBtn) {
        return showDialog(title, msg, posBtn, null);
    }

    public BbKitAlertDialog showDialog(String title, String msg, String posBtn,
                                        BbKitAlertDialog.AlertDialogListenerAdapter l) {
        return showDialog(title, msg, posBtn, null, null, l);
    }

    public BbKitAlertDialog showDialog(String title, String msg, String posBtn, String nagBtn,
                                        BbKitAlertDialog.AlertDialogListenerAdapter l) {
        return showDialog(title, msg, posBtn, nagBtn, null, l);
    }

    public BbKitAlertDialog showDialog(String title, String msg, String posBtn, String nagBtn,
                                        String neuBtn, BbKitAlertDialog.AlertDialogListenerAdapter l) {
        return dialogDelegate.showDialog(title, msg, posBtn, nagBtn, neuBtn, l);
    }

    @Override
    public void showOfflineMsg(@Nullable final OfflineMsgViewer.RetryAction retryAction) {
        // Shows the bar with no custom message and no restricted content view.
        showOfflineMsg(null, retryAction, null);
    }

    @Override
    public void showOfflineMsg(@Nullable final CharSequence errorMsg,
                               @Nullable final OfflineMsgViewer.RetryAction retryAction,
                               @Nullable View accessRestrictedContentView) {
        getLoadingHelper().showOfflineMsgBar(
                errorMsg,
                new BbKitOfflineMsgBar.OfflineRetryListener() {
                    @Override
                    public void onRetry() {
                        // The retry listener wraps the nullable action, so with no action, tapping
                        // retry does nothing.
                        if (retryAction != null) {
                            retryAction.retry();
                        }
                    }
                },
                accessRestrictedContentView);
    }

    /**
     * Create implementation for handling the forbidden exception.
     * @return An implementation to handle the forbidden exception.
     */
    public BbKitAlertDialog.AlertDialogListenerAdapter createForbiddenExceptionDialogListener() {
        // Returning null leaves the exception delegate without a listener for forbidden errors;
        // this is read once in onCreate.
        return null;
    }

    /**
     * Create an implementation for handling the 'Offline' mode.
     * @return return an implementation to the handle the offline mode.
     */
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // Returning null leaves the exception delegate without a retry action for offline errors;
        // this is also read once in onCreate.
        return null;
    }

    /**
     * Handle an exception, mainly the two kind of exceptions:
     * UserForbidden and Offline.
     * @param ex The exception to handle.
     */
    @Override
    public void handleException(CommonException ex) {
        // exceptionHandlingDelegate is null until onCreate has run.
        exceptionHandlingDelegate.handleException(ex);
    }
}
