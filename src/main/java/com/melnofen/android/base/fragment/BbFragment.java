/*
 * Base fragment that wires shared screen behaviour around the Android lifecycle. onCreate reads
 * navigation arguments into telemetry fields and builds the presenter. onActivityCreated logs a
 * view-start event and creates the dialog and exception delegates, and onDestroy logs the matching
 * view-end event. Runtime permissions go through a lazily created PermissionCheckDelegate, with
 * request code 0 for the system dialog and 1 for the settings screen. Visibility signals from
 * setUserVisibleHint, onHiddenChanged and optionally onResume/onPause become
 * onFragmentVisible/onFragmentInvisible calls only on real transitions. Loading, offline and error
 * UI go through a BbKitLoadingHelper that exists only once a view does.
 */
package com.melnofen.android.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.DialogDelegate;
import com.melnofen.android.base.ExceptionHandlingDelegate;
import com.melnofen.android.base.PermissionCheckDelegate;
import com.melnofen.android.bblearnshared.fragment.BbFragmentLifeCycle;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.tools.ReceiverAnnotationProcessor;
import com.melnofen.android.base.util.PermissionUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbfoundation.util.TypeCastUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Bb over creation of {@link Fragment}. Contains basic actions.</br>
 *
 */
public abstract class BbFragment<P extends RxPresenter> extends Fragment
    implements BbFragmentLifeCycle, AbstractViewer, PermissionCheckDelegate.OnRequestPermissionCallback {

    /**
     * Argument keys read in onCreate; the id keys there are checked in a fixed order and the last
     * one present wins as objectId.
     */
    public static final String REQUIRED_PARAMETER_THREAD_ID = "thread_id";
    public static final String REQUIRED_PARAMETER_THREAD_CONTENT_ID = "thread_content_id";
    public static final String KEY_TARGET_POST_ID = "target_post_id";
    public static final String REQUIRED_PARAMETER_GROUP_ID = "group_id";
    public static final String COURSE_ID = "course_id";
    public static final String KEY_PARAMETER_COURSEWORK_ID = "coursework_id";
    public static final String KEY_SUBMISSION_ID = "submission_id";
    public static final String KEY_ANNOUNCEMENT_ID = "announcementId";
    public static final String KEY_CONTENT_TYPE = "content_type";
    public static final String KEY_OUTLINE_TYPE = "outline_type";
    /**
     * Set from createPresenter at the end of onCreate and cancelled then nulled in onDestroy; it
     * stays null unless a subclass overrides createPresenter.
     */
    public P mPresenter;
    /**
     * Built on demand by getBbKitLoadingHelper, and only once getView is non-null.
     */
    public BbKitLoadingHelper mBbKitLoadingHelper;
    /**
     * Both delegates are created in onActivityCreated and are null before it, so showDialog and
     * handleException must not be called earlier.
     */
    public DialogDelegate dialogDelegate;
    public ExceptionHandlingDelegate exceptionHandlingDelegate;
    /**
     * Last visibility reported to the callbacks; it is saved and restored so a recreated fragment
     * does not fire onFragmentVisible again for a state it already reported.
     */
    public boolean fragmentVisible = false;
    /**
     * Filled in onActivityCreated and reused in onDestroy, where only Type is overwritten, so the
     * end event carries the same context fields as the start event.
     */
    public HashMap<String, String> telemetryParams = new HashMap<>();
    public String componentName;
    /**
     * URL-decoded course id, empty when no course_id argument is given.
     */
    public String contextId = "";
    public String objectId = "";
    public String objectType = "";
    /**
     * Replaced on every onStart and released in onStop.
     */
    public ReceiverAnnotationProcessor receiverProcessor;
    /**
     * Also decides, by being non-null, whether onSaveInstanceState writes permission state.
     */
    public PermissionCheckDelegate permissionCheckDelegate;

    @NonNull
    public final PermissionCheckDelegate getPermissionCheckDelegate() {
        // Creation needs an attached fragment because requireContext throws otherwise; the 0 and 1
        // passed here match the codes checked in onRequestPermissionsResult (0) and
        // onActivityResult (1).
        if (permissionCheckDelegate == null) {
            permissionCheckDelegate = new PermissionCheckDelegate(requireContext(), this, 0, 1);
        }
        return permissionCheckDelegate;
    }

    public boolean checkPermission(@NonNull String[] permissions) {
        return getPermissionCheckDelegate().checkPermission(permissions);
    }

    @Override
    public boolean shouldShowHintDialog(@NonNull String[] permissions, @NonNull List<String> grantFailedPermissions) {
        return PermissionUtil.shouldShowHintDialog(this, permissions, grantFailedPermissions);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String[] permissions) {
        return PermissionUtil.shouldShowRequestPermissionRationale(this, permissions);
    }

    @Override
    public void performRequestPermissions(@NonNull String[] permissions, int requestCode) {
        // Called by the delegate; the outcome of Fragment.requestPermissions returns through
        // onRequestPermissionsResult below.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void performRequestPermissionsOnSettings(int requestCode) {
        // Opens the settings screen from the delegate's intent; coming back delivers requestCode
        // to onActivityResult.
        startActivityForResult(PermissionCheckDelegate.toSettingDetailsIntent(requireContext()), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // Only code 0 is handed to the delegate; any other code takes the default path, so
        // requests a subclass issues with its own codes still reach the superclass.
        if (requestCode == 0) {
            // handle permission request result within PermissionCheckDelegate
            getPermissionCheckDelegate()
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Empty hook for subclasses that need the granted set.
     */
    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        // Empty text by default; subclasses supply dialog wording.
        return "";
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 1 is the settings request code of the permission delegate
        if (requestCode == 1) {
            // Returning from the settings screen is forwarded to the delegate so it can react to
            // the user's choice there.
            getPermissionCheckDelegate().onRequestPermissionsResultFromSettings(requestCode);
        }
    }

    // When device or font configuration changes, the screen width will also change, so we need
    // to adjust center content's width to screen width dynamically to make view looks good.
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustCenterContentWidth();
    }

    /**
     * Sets the width of the activity view named by getCenterContentResId to the screen's short
     * edge, e.g. a 1080x2340 screen gives 1080 in both portrait and landscape; nothing happens
     * when the id is -1 (the default), the view is not found, or it has no layout params.
     */
    public final void adjustCenterContentWidth() {
        int deviceCurrentShortEdge = Math.min(DeviceUtil.getScreenWidth(requireContext()),
            DeviceUtil.getScreenHeight(requireContext()));

        if (getCenterContentResId() != -1) {
            // Looked up in the activity, not in this fragment's view.
            View centerLayout = requireActivity().findViewById(getCenterContentResId());
            if (centerLayout != null) {
                ViewGroup.LayoutParams layoutParams = centerLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = deviceCurrentShortEdge;
                    centerLayout.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * This method should be called immediately when a fragment is attached to activity and is
     * initialized.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            args.getString("component_id");
            componentName = args.getString("component_name");

            // The course id is URL-decoded, e.g. "course%201" becomes "course 1"; if decoding
            // throws, the raw string is kept instead.
            if (args.containsKey(COURSE_ID) && !StringUtil.isEmpty(args.getString(COURSE_ID))) {
                try {
                    contextId = URLDecoder.decode(args.getString(COURSE_ID), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    contextId = args.getString(COURSE_ID);
                }
            }
            // Each later check overwrites objectId, so precedence from highest is announcement,
            // submission, target post, thread, thread content, coursework, group.
            if (args.containsKey(REQUIRED_PARAMETER_GROUP_ID)) {
                objectId = args.getString(REQUIRED_PARAMETER_GROUP_ID);
            }
            if (args.containsKey(KEY_PARAMETER_COURSEWORK_ID)) {
                objectId = args.getString(KEY_PARAMETER_COURSEWORK_ID);
            }
            if (args.containsKey(REQUIRED_PARAMETER_THREAD_CONTENT_ID)) {
                objectId = args.getString(REQUIRED_PARAMETER_THREAD_CONTENT_ID);
            }
            if (args.containsKey(REQUIRED_PARAMETER_THREAD_ID)) {
                objectId = args.getString(REQUIRED_PARAMETER_THREAD_ID);
            }
            if (args.containsKey(KEY_TARGET_POST_ID)) {
                objectId = args.getString(KEY_TARGET_POST_ID);
            }
            if (args.containsKey(KEY_SUBMISSION_ID)) {
                objectId = args.getString(KEY_SUBMISSION_ID);
            }
            if (args.containsKey(KEY_ANNOUNCEMENT_ID)) {
                objectId = args.getString(KEY_ANNOUNCEMENT_ID);
            }
            if (args.containsKey(KEY_CONTENT_TYPE)) {
                objectType = args.getString(KEY_CONTENT_TYPE);
            }
            // outline_type overrides content_type when both are present.
            if (args.containsKey(KEY_OUTLINE_TYPE)) {
                objectType = args.getString(KEY_OUTLINE_TYPE);
            }
        }
        // Visibility is restored before any callback can run; permission state is only restored
        // when onSaveInstanceState recorded that a delegate existed.
        if (savedInstanceState != null) {
            fragmentVisible = savedInstanceState.getBoolean("bb_fragment_visible_statue");
            if (savedInstanceState.getBoolean("extra_permission_state_saved")) {
                getPermissionCheckDelegate().restoreInstanceState(savedInstanceState);
            }
        }
        // Created last so an overriding createPresenter can already read componentName, contextId,
        // objectId and objectType.
        mPresenter = createPresenter();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("bb_fragment_visible_statue", fragmentVisible);
        // Checks the field rather than calling getPermissionCheckDelegate, so saving never creates
        // a delegate just to store empty state.
        if (permissionCheckDelegate != null) {
            outState.putBoolean("extra_permission_state_saved", true);
            permissionCheckDelegate.saveInstanceState(outState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context ctx = requireContext();

        // Telemetry is logged only when a subclass returns a non-empty screen tag.
        if (!StringUtil.isEmpty(getScreenTag())) {
            telemetryParams.put("Result", getScreenTag());
            telemetryParams.put("ContextId", contextId);
            telemetryParams.put("ObjectId", objectId);
            if (!TextUtils.isEmpty(objectType)) {
                // objectType must hold an integer string here, e.g. "3" is parsed to 3 and
                // replaced by the name of the matching ContentType; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                ContentType contentType = ContentType.fromValue(Integer.parseInt(objectType));
                objectType = contentType.toString();
            }
            telemetryParams.put("ObjectType", objectType);
            // Type marks this as the view-start event with the current network status.
            telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(ctx));
            TelemetryLogUtil.logHasMapTelemetry(ctx, componentName, telemetryParams);
        }

        dialogDelegate = new DialogDelegate(getActivity(), getFragmentManager());
        // The subclass hooks for the forbidden-dialog listener and offline retry action are read
        // once here, so overrides must be ready by this point.
        exceptionHandlingDelegate = new ExceptionHandlingDelegate(getActivity(), this, dialogDelegate, createForbiddenExceptionDialogListener(), createOfflineRetryAction());
    }

    /**
     * The callback when fragment become visible to user.
     * @see #onFragmentInvisible()
     */
    @Override
    public void onFragmentVisible() {
    }

    /**
     * The callback when fragment become invisible to user.
     * @see #onFragmentVisible()
     */
    @Override
    public void onFragmentInvisible() {
    }

    /**
     * Whether this fragment is on top, so that onResume and onPause update its visibility.
     */
    protected boolean isOnTheTop() {
        // Default false means onResume and onPause leave visibility alone; only setUserVisibleHint
        // and onHiddenChanged drive it.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        receiverProcessor = new ReceiverAnnotationProcessor(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (receiverProcessor != null) {
            // Null check covers a stop without a preceding start on this instance.
            receiverProcessor.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Local copy of the field before checking and dismissing the offline bar.
        final BbKitLoadingHelper loadingHelper = mBbKitLoadingHelper;
        if (null != loadingHelper
                && loadingHelper.isOfflineMsgBarShowing()) {
            loadingHelper.dismissOfflineMsgBar();
        }

        if (null != mPresenter) {
            // Pending presenter work is cancelled before the reference is dropped.
            mPresenter.cancelAllSuspendingTasks();
            mPresenter = null;
        }

        // The fragment is still attached in onDestroy, so requireContext succeeds here.
        Context ctx = requireContext();
        if (!StringUtil.isEmpty(getScreenTag())) {
            // Only Type changes to the view-end status; the other params from the start event are
            // sent again.
            telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(ctx));
            TelemetryLogUtil.logHasMapTelemetry(ctx, componentName, telemetryParams);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isOnTheTop()) {
            setUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOnTheTop()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Callbacks fire only on a change: two calls with true give one onFragmentVisible, and a
        // following false gives one onFragmentInvisible.
        if (isVisibleToUser) {
            if (!fragmentVisible) {
                fragmentVisible = true;
                onFragmentVisible();
            }
        } else {
            if (fragmentVisible) {
                fragmentVisible = false;
                onFragmentInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This method will be called when fragment is hidden by other fragment.
        // set to hint value to update fragment visibility
        setUserVisibleHint(!hidden);
    }

    @Override
    public void showLoading() {
        // Does nothing when no view exists yet, because the helper getter then returns null.
        BbKitLoadingHelper loadingHelper = getBbKitLoadingHelper();
        if (null != loadingHelper) {
            loadingHelper.startLoading();
        }
    }

    public void dismissLoadingBar(boolean animated, boolean shouldShowNoNetworkStatus) {
        BbKitLoadingHelper loadingHelper = getBbKitLoadingHelper();
        if (null != loadingHelper) {
            loadingHelper.dismissLoadingBar(animated, shouldShowNoNetworkStatus);
        }
    }

    @Override
    public void loadingFinished() {
        // Dismisses with animation and without the no-network status.
        dismissLoadingBar(true, false);
    }

    @Override
    public void showOfflineMsg(@Nullable final OfflineMsgViewer.RetryAction retryAction) {
        showOfflineMsg(null, retryAction, null);
    }

    @Override
    public void showOfflineMsg(@Nullable final CharSequence msg, @Nullable final OfflineMsgViewer.RetryAction retryAction, @Nullable final View attachView) {
        BbKitLoadingHelper loadingHelper = getBbKitLoadingHelper();
        if (null != loadingHelper) {
            // A null retryAction is allowed; tapping retry then does nothing.
            loadingHelper.showOfflineMsgBar(msg, new BbKitOfflineMsgBar.OfflineRetryListener() {
                @Override
                public void onRetry() {
                    if (retryAction != null) {
                        retryAction.retry();
                    }
                }
            }, attachView);
        }
    }

    @Override
    public void showError(@NonNull CharSequence errorReason) {
        BbKitLoadingHelper loadingHelper = getBbKitLoadingHelper();
        if (loadingHelper != null) {
            loadingHelper.showError(errorReason);
        }
    }

    @Override
    public void showError(@NonNull BbKitErrorBar.ErrorStyle style, @NonNull CharSequence errorReason) {
        BbKitLoadingHelper loadingHelper = getBbKitLoadingHelper();
        if (loadingHelper != null) {
            loadingHelper.showError(errorReason);
        }
    }

    public void showError(@NonNull BbKitErrorInfo errorInfo) {
        // The message resource is resolved through the activity, so the fragment must be attached.
        showError(errorInfo.style(), requireActivity().getString(errorInfo.msgResId()));
    }

    /** {@link AppCompatActivity} version of getActivity()*/
    public AppCompatActivity getAppCompatActivity() {
        // Throws through requireActivity when the fragment is detached.
        return TypeCastUtil.castToAppCompatActivity(requireActivity());
    }

    /**
     * Empty by default, which turns off both telemetry events.
     */
    protected String getScreenTag() {
        return "";
    }

    public String getPerformanceTag(boolean suspend) {
        return null;
    }

    public void setTitle(CharSequence title) {
        // Updates the subclass toolbar if one is supplied, and the activity title whenever
        // attached.
        final BbToolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(title);
        }

        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Nullable
    public BbToolbar getToolbar() {
        return null;
    }

    @Override
    public boolean isOfflineModeError(Throwable e) {
        return isOfflineException(e);
    }

    @Override
    public void handleException(@NonNull final CommonException e) {
        // Requires onActivityCreated to have run, since the delegate is created there.
        exceptionHandlingDelegate.handleException(e);
    }

    @Override
    public boolean isConnectedToInternet() {
        // A detached fragment reports no connection.
        if (getActivity() == null) {
            return false;
        }
        return DeviceUtil.isConnectedToInternet(getActivity());
    }

    protected P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Nullable
    public BbKitLoadingHelper getBbKitLoadingHelper() {
        if (mBbKitLoadingHelper == null && getView() != null) {
            // Needs a created view; before onCreateView returns one, callers get null and skip
            // their UI work.
            mBbKitLoadingHelper = new BbKitLoadingHelper(getView(), getOfflineMsgBarFl());
        }
        return mBbKitLoadingHelper;
    }

    /**
     * Null by default, so the exception delegate receives no offline retry action.
     */
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() { return null; }

    public View getOfflineMsgBarFl() {
        return null;
    }

    /**
     * -1 means no center view, which makes adjustCenterContentWidth a no-op.
     */
    @IdRes
    public int getCenterContentResId() {
        return -1;
    }

    public BbKitAlertDialog.AlertDialogListenerAdapter createForbiddenExceptionDialogListener() {
        // The primary button closes the dialog and finishes the host activity.
        return new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                dialog.dismiss();
                requireActivity().finish();
            }
        };
    }

    public void showNoApplicationFoundToOpenLink(String url) {
        showError(getString(R.string.appkit_no_activity_found_to_open_link, url));
    }

    public BbKitAlertDialog showDialog(final String title, final String message) {
        // The shorter overloads forward to the delegate with null for the buttons and listener
        // they omit.
        return dialogDelegate.showDialog(title, message, null);
    }

    public BbKitAlertDialog showDialog(final String title, final String message,
                        final String primaryBtnMsg) {
        return dialogDelegate.showDialog(title, message, primaryBtnMsg, null);
    }

    public BbKitAlertDialog showDialog(final String title, final String message,
        final String primaryBtnMsg, final BbKitAlertDialog.AlertDialogListenerAdapter onButtonClickListener){
        return dialogDelegate.showDialog(title, message, primaryBtnMsg, null, null, onButtonClickListener);
    }

    public BbKitAlertDialog showDialog(final String title, final String message,
        final String primaryBtnMsg, final String secondaryBtnMsg, final String tertiaryBtnMsg,
        final BbKitAlertDialog.AlertDialogListenerAdapter onButtonClickListener){
        return dialogDelegate.showDialog(title, message, primaryBtnMsg, secondaryBtnMsg, tertiaryBtnMsg, onButtonClickListener);
    }

    public void showOfflineBarIfNotConnectedToInternet() {
        if (!isConnectedToInternet()) {
            // Retry checks the connection again and shows the bar anew only if still offline.
            showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                @Override
                public void retry() {
                    showOfflineBarIfNotConnectedToInternet();
                }
            });
        }
    }

    /**
     * True only for a CommonException whose error is OFFLINE; null or any other throwable gives
     * false.
     */
    public static boolean isOfflineException(Throwable error) {
        if (error instanceof CommonException) {
            CommonException commonException = (CommonException) error;
            if (commonException.getError() == CommonError.OFFLINE) {
                return true;
            }
        }
        return false;
    }
}
