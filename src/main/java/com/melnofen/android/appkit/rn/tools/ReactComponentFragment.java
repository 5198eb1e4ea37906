/*
 * Hosts one React Native screen inside the app kit's component navigation and acts as that
 * screen's native side. onCreate fixes the module name and the initial props: uid, language and
 * initial path. onCreateView registers this fragment and its data provider with the shared host
 * under the component id, starts the React application, and adds the root view once the container
 * is measured; onDestroyView removes that registration. Lifecycle callbacks are forwarded to the
 * React instance manager, with WillActive and WillInactive topics published around them. The
 * NativeInteractionListener methods turn JavaScript calls into navigation, dialogs, animated
 * alerts and bar changes.
 */
package com.melnofen.android.appkit.rn.tools;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.dataprovider.BaseDataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.rn.MessageBarInteractionListener;
import com.melnofen.android.appkit.rn.NativeAlertDialogInteractionListener;
import com.melnofen.android.appkit.rn.NativeInteractionListener;
import com.melnofen.android.appkit.rn.application.BbRNApplicationHelper;
import com.melnofen.android.appkit.util.LocaleUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactRootView;
import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;

import java.util.HashMap;
import java.util.UUID;

public class ReactComponentFragment extends ComponentFragment implements NativeInteractionListener {

    /**
     * Request code for the overlay-permission screen. onActivityResult matches it to start the
     * React application that onCreateView held back.
     */
    public static final int REQUEST_OVERLAY_CODE = 4369;

    private ReactRootView reactRootView;
    private String moduleName;
    private Bundle initialProps;
    @Nullable
    private DoubleTapReloadRecognizer doubleTapRecognizer;
    private PermissionListener permissionListener;
    /**
     * Animated alerts still running, keyed by the id that showAnimatedAlert returned. The map is
     * created on first use, and an entry is removed when its alert is dismissed with success or
     * failure.
     */
    private HashMap<String, BbKitAlertDialog> animatedDialogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the module name comes from the fragment arguments. After recreation it
        // comes from the state that onSaveInstanceState wrote under the same key.
        if (savedInstanceState == null) {
            moduleName = getArguments().getString("param_module_name");
        } else {
            moduleName = savedInstanceState.getString("param_module_name");
        }

        doubleTapRecognizer = new DoubleTapReloadRecognizer();
        // Handed to the React application at start. uid carries the same component id under which
        // onCreateView registers this fragment, and _init_state is the component URI built from
        // the component's path segment.
        initialProps = new Bundle();
        initialProps.putString("uid", getComponentId());
        BaseComponentImpl baseComponent = getComponent();
        assert baseComponent != null;
        initialProps.putString("preferred_language", LocaleUtil.getCrossPlatformFormatLanguageCode(getActivity()));
        initialProps.putString("_init_state", ComponentURI.obtain().append(baseComponent.getPathSegment()).build());

        // Makes the activity window resize, rather than pan, when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        assert moduleName != null;
        // Registration comes before startReactApplication, so the uid in initialProps already
        // resolves to this fragment and its data provider when modules look it up.
        getReactNativeHost().attach(getComponentId(), getDataProvider(), this);

        final FrameLayout rootLayout = (FrameLayout) inflater.inflate(R.layout.appkit_react_root_view_layout, container, false);
        // When the view is recreated, the fragment still holds the old root view; it is unmounted
        // before a new one replaces it.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        reactRootView = new ReactRootView(getActivity());

        // True only when developer support is on, the API level is 23 or later, and overlay
        // permission is not yet granted. In that case the app is not started here but only after
        // the user returns from the settings screen.
        boolean isDeveloperMode = getReactNativeHost().getUseDeveloperSupport() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(getContext());
        if (isDeveloperMode) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getContext().getPackageName()));
            Toast.makeText(
                    getContext(),
                    "Overlay permissions need to be granted in order for react native apps to run in dev mode.",
                    Toast.LENGTH_LONG)
                    .show();
            startActivityForResult(intent, REQUEST_OVERLAY_CODE);
        } else {
            reactRootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), moduleName, initialProps);
        }

        // Once the container is measured, give the react root view the container's height and add it.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call means the root view is added only once.
                // Its height stays at the value measured then until onConfigurationChanged resizes
                // it.
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                reactRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootLayout.getMeasuredHeight()));
                rootLayout.addView(reactRootView);
            }
        });

        return rootLayout;
    }

    @Nullable
    protected BaseComponentImpl getComponent() {
        // Looks up this fragment's component in the navigator by id, and returns null when the
        // navigator has none.
        return getAppKit().getNavigator().getComponentById(getComponentId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while no React instance exists. Otherwise the WillActive topic goes out before
        // the instance manager is told the host resumed.
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().publishWillActive(getComponentId());
            getReactNativeHost().getReactInstanceManager().onHostResume(getActivity(), new DefaultHardwareBackBtnHandler() {
                @Override
                public void invokeDefaultOnBackPressed() {
                    // NOTE: Propagate the back press back to the ReactComponentFragment
                    ReactComponentFragment.super.onBackEvent();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets a fixed result code, with no data, only when the activity is finishing and was
        // started for a result.
        if (getActivity().isFinishing() && getActivity().getCallingActivity() != null) {
            setResult(2, null);
        }

        if (getReactNativeHost().hasInstance()) {
            // WillInactive is published before onHostPause, the reverse of the order used in
            // onResume.
            getReactNativeHost().publishWillInactive(getComponentId());
            getReactNativeHost().getReactInstanceManager().onHostPause(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unmounts the application this fragment started. Clearing the field makes the delayed
        // resize from onConfigurationChanged skip its work.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }

        // The host-destroy signal is sent only when the activity is not a NavigationActivity.
        if (getReactNativeHost().hasInstance() && !(getActivity() instanceof NavigationActivity)) {
            getReactNativeHost().getReactInstanceManager().onHostDestroy(getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("param_module_name", moduleName);
    }

    @Override
    public void onDestroyView() {
        // Detach runs before super.onDestroyView, mirroring the attach at the start of
        // onCreateView, so the registry entry lasts as long as the view.
        getReactNativeHost().detach(getComponentId());
        super.onDestroyView();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    protected final AppkitReactNativeHost getReactNativeHost() {
        // The host is resolved through BbRNApplicationHelper on every call rather than cached in a
        // field.
        return BbRNApplicationHelper.getInstance().getReactNativeHost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With an instance, results go to React Native. The overlay branch is reached only when no
        // instance exists yet, which is the state onCreateView leaves when it holds back the
        // start.
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onActivityResult(getActivity(), requestCode, resultCode, data);
        } else if (requestCode == REQUEST_OVERLAY_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getContext())) {
            // Overlay permission has been granted, start the react application now
            reactRootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), moduleName, initialProps);
            Toast.makeText(
                    getContext(),
                    "Overlay permissions have been granted.",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,  @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is dropped once it reports the result as handled; a listener that returns
        // false stays for later results.
        if (permissionListener != null &&
                permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }

    @Override
    public boolean onBackEvent() {
        // NOTE: The back press is handed to react-native; if it isn't handled there it comes back
        // through invokeDefaultOnBackPressed
        getReactNativeHost().getReactInstanceManager().onBackPressed();
        // Always returns false; whether the back press is finally handled is decided later,
        // through invokeDefaultOnBackPressed.
        return false;
    }

    // NOTE: Narrows the data provider type to BaseDataProvider
    @Nullable
    @Override
    public BaseDataProvider getDataProvider() {
        return (BaseDataProvider) super.getDataProvider();
    }

    @Override
    public void pop() {
        // pop and dismiss map the JavaScript navigation calls onto finish and loadingFinished
        // respectively.
        finish();
    }

    @Override
    public void open(String path) {
        startComponentForResult(path, 65535);
    }

    @Override
    public void dismiss() {
        loadingFinished();
    }

    @Override
    public void showOfflineMsg(CharSequence message, String title, String buttonTitle,
                               final MessageBarInteractionListener.Callback callback) {
        // A retry tap reports success through the JavaScript callback.
        showOfflineMsg(message, new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                callback.success();
            }
        }, null);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Developer key handling only applies when developer support is enabled
        if (!getReactNativeHost().getUseDeveloperSupport()) {
            return false;
        }

        // Both checks run, so a key matching either one sets handled. Without a React instance,
        // nothing is handled.
        boolean handled = false;
        if (getReactNativeHost().hasInstance()) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
                handled = true;
            }

            // The recognizer is created in onCreate, so it is present here. A matching double tap
            // of R reloads the JavaScript bundle.
            if (Assertions.assertNotNull(doubleTapRecognizer)
                    .didDoubleTapR(keyCode, getActivity().getCurrentFocus())) {
                getReactNativeHost().getReactInstanceManager().getDevSupportManager().handleReloadJS();
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void alert(String title, String message, String primaryBtn, String secondaryBtn,
                      final NativeAlertDialogInteractionListener.Callback callback) {
        // A primary tap reports index 0 and a secondary tap reports 1, each then dismissing the
        // dialog. A tap outside reports -1 without an explicit dismiss call.
        showDialog(title, message, null, primaryBtn, secondaryBtn,
                new BbKitAlertDialog.AlertDialogListenerAdapter(){
                    @Override
                    public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                        callback.onButtonClick(0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                        callback.onButtonClick(1);
                        dialog.dismiss();
                    }

                    @Override
                    public void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
                        callback.onButtonClick(-1);
                    }
                }
        );
    }

    @Override
    public String showAnimatedAlert(String loadingText, String alertMessage) {

        // The dialog moves through animation states. PREPARE and REPEAT are set up front with the
        // loading text and message, and the dismiss methods later supply SUCCESS or ERROR.
        BbKitAlertDialog dialog = BbKitAlertDialog.createCompoundDialog(true);

        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modalHashMap = new HashMap<>(4);
        modalHashMap.put(
                BbKitAlertDialog.DialogState.PREPARE,
                new BbKitAlertDialog.DialogModal(
                        0,
                        com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare,
                        0,
                        loadingText,
                        alertMessage,
                        null,
                        null,
                        null
                )
        );

        modalHashMap.put(
                BbKitAlertDialog.DialogState.REPEAT,
                new BbKitAlertDialog.DialogModal(
                        0,
                        com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,
                        0,
                        loadingText,
                        alertMessage,
                        null,
                        null,
                        null
                )
        );

        dialog.setDialogModalHashMap(modalHashMap);

        dialog.show(getFragmentManager(), "modal_dialog_anim");

        if (animatedDialogs == null) {
            animatedDialogs = new HashMap<>();
        }

        // The random id is returned to the caller, who passes it back to one of the dismiss
        // methods. A dialog that is never dismissed keeps its entry in the map.
        String dialogId = UUID.randomUUID().toString();
        animatedDialogs.put(dialogId, dialog);

        return dialogId;
    }

    @Override
    public void dismissAnimatedAlertWithSuccess(String alertId, String successText, String message, String primaryBtn, String secondaryBtn,
                                                NativeAlertDialogInteractionListener.Callback callback) {
        // An unknown id, or one already dismissed, is ignored, so a repeated call does nothing.
        if (animatedDialogs != null) {
            BbKitAlertDialog dialog = animatedDialogs.get(alertId);
            if (dialog != null) {
                // Removed before the update, so the same id cannot trigger a second dismissal.
                animatedDialogs.remove(alertId);
                dialog.updateDialogModal(
                        BbKitAlertDialog.DialogState.SUCCESS,
                        new BbKitAlertDialog.DialogModal(
                                0,
                                com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success,
                                0,
                                successText,
                                message,
                                null,
                                primaryBtn,
                                secondaryBtn
                        )
                );
                setDialogCallback(dialog, callback);
                // stop(true) here and stop(false) in dismissAnimatedAlertWithFail pair with the
                // SUCCESS and ERROR modals just set.
                dialog.stop(true);
            }
        }
    }

    @Override
    public void dismissAnimatedAlertWithFail(String alertId, String failText, String message, String primaryBtn, String secondaryBtn,
                                             NativeAlertDialogInteractionListener.Callback callback) {
        if (animatedDialogs != null) {
            BbKitAlertDialog dialog = animatedDialogs.get(alertId);
            if (dialog != null) {
                animatedDialogs.remove(alertId);
                dialog.updateDialogModal(
                        BbKitAlertDialog.DialogState.ERROR,
                        new BbKitAlertDialog.DialogModal(
                                0,
                                com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail,
                                0,
                                failText,
                                message,
                                null,
                                primaryBtn,
                                secondaryBtn
                        )
                );
                setDialogCallback(dialog, callback);
                dialog.stop(false);
            }
        }
    }

    /**
     * Uses the same index scheme as alert: 0 for primary, 1 for secondary, -1 for an outside tap.
     * The adapter is set both as the button listener and as the cancel listener, so cancellation
     * also goes through it.
     */
    private void setDialogCallback(BbKitAlertDialog dialog, final NativeAlertDialogInteractionListener.Callback callback) {
        BbKitAlertDialog.AlertDialogListenerAdapter alertDialogListener = new BbKitAlertDialog.AlertDialogListenerAdapter(){
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                callback.onButtonClick(0);
                dialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton(BbKitAlertDialog dialog) {
                callback.onButtonClick(1);
                dialog.dismiss();
            }

            @Override
            public void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
                callback.onButtonClick(-1);
            }
        };

        dialog.setAlertDialogListener(alertDialogListener);
        dialog.setOnCancelListener(alertDialogListener);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // validate if there is a valid view
        if (getView() != null) {
            // The new size is known only after the next layout pass, so the work waits for it.
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // make sure there is still a valid view
                    if (getView() != null && reactRootView != null) {
                        // Removed only when both the view and the root view still exist; otherwise
                        // the listener stays for a later pass.
                        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // close the keyboard if it was open
                        View currentFocus = getView().findFocus();
                        if (currentFocus  != null) {
                            hideKeyboard(currentFocus);
                        }

                        // resize the react root view after a short delay, so the keyboard
                        // has time to close
                        reactRootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (reactRootView != null && getView() != null) {
                                    // The root view was given a fixed height in onCreateView, so
                                    // only its height needs updating to the fragment view's new
                                    // measured height; its width stays MATCH_PARENT.
                                    reactRootView.getLayoutParams().height = getView().getMeasuredHeight();
                                    reactRootView.requestLayout();
                                }
                            }
                        }, 500);
                    }
                }
            });
        }
    }

    private static void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active, using the window token of the
        // focused view.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

    }

    /**
     * Like setTitle, the bar methods here only pass through to ComponentFragment.
     */
    @Override
    public void setShadowBarVisibility(boolean visibility) {
        super.setShadowBarVisibility(visibility);
    }

    @Override
    public void showColorBar(int color) {
        super.showColorBar(color);
    }

    @Override
    public void hideColorBar() {
        super.hideColorBar();
    }
}
