/*
 * Exposes a React Native module named "NativeAlertDialog" that drives native alert and progress
 * dialogs for a given component and reports results back through promises. Each method looks up
 * the component's listener on the calling thread. If none exists, the promise is rejected at once
 * with the code "E_NO_LISTENER"; otherwise the dialog call is posted to the UI queue thread. As
 * the method docs describe, showAnimatedAlert starts a progress dialog, and one of the two dismiss
 * methods ends it and resolves with the index of the button the user clicks.
 */
package com.melnofen.android.appkit.rn.modules;

import com.melnofen.android.appkit.rn.NativeAlertDialogDelegate;
import com.melnofen.android.appkit.rn.NativeAlertDialogInteractionListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NativeAlertDialogModule extends ReactContextBaseJavaModule {

    /**
     * Maps component ids to dialog listeners and is queried on every call.
     */
    private NativeAlertDialogDelegate mDelegate;

    public NativeAlertDialogModule(ReactApplicationContext reactContext, NativeAlertDialogDelegate nativeAlertDialogDelegate) {
        super(reactContext);
        this.mDelegate = nativeAlertDialogDelegate;
    }

    @Override
    public String getName() {
        return "NativeAlertDialog";
    }

    /**
     * Show common dialog
     *
     * @param btn1Label label of first button
     * @param btn2Label label of second button
     * @param promise   resolved with the index of the clicked button
     */
    @ReactMethod
    public void alert(final String componentId, final String title, final String message, final String btn1Label, final String btn2Label, final Promise promise) {
        // The lookup happens here, before anything is posted, so a missing listener is rejected
        // immediately without waiting on the UI queue.
        final NativeAlertDialogInteractionListener listener = mDelegate.getNativeAlertDialogInteractionListener(componentId);
        // With no listener for the component id, the promise is rejected.
        if (listener != null) {
            ReactApplicationContext mContext = getReactApplicationContext();
            // The listener was captured as a final local before posting, so the posted task uses
            // the listener found at call time.
            mContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    // The promise stays pending until the listener calls onButtonClick and then
                    // resolves with the index it passes. If the listener never calls back, the
                    // JavaScript promise never settles.
                    listener.alert(title, message, btn1Label, btn2Label, new NativeAlertDialogInteractionListener.Callback() {
                        @Override
                        public void onButtonClick(int idx) {
                            promise.resolve(idx);
                        }
                    });

                }
            });
        } else {
            promise.reject("E_NO_LISTENER", "No alert dialog listener for component " + componentId);
        }

    }

    /**
     * Show animating progress dialog
     *
     * @param promise resolved with the listener's result of showing the dialog
     */
    @ReactMethod
    public void showAnimatedAlert(final String componentId, final String title, final String message, final Promise promise) {
        // Same lookup-then-post pattern as alert, but the result comes from the listener's return
        // value instead of a click callback.
        final NativeAlertDialogInteractionListener listener = mDelegate.getNativeAlertDialogInteractionListener(componentId);
        if (listener != null) {
            ReactApplicationContext mContext = getReactApplicationContext();
            mContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    // This resolves as soon as showAnimatedAlert returns on the UI queue thread,
                    // without waiting for any user action.
                    promise.resolve(listener.showAnimatedAlert(title, message));
                }
            });
        } else {
            // Uses the same rejection code and message format as the other methods, so JavaScript
            // can handle a missing listener the same way for all four.
            promise.reject("E_NO_LISTENER", "No alert dialog listener for component " + componentId);
        }
    }

    /**
     * Dismiss progress dialog after success
     *
     * @param promise resolved with the index of the clicked button
     */
    @ReactMethod
    public void dismissAnimatedAlertWithSuccess(final String componentId, final String title, final String message, final String subTitle, final String btnLabel, final String msg, final Promise promise) {
        final NativeAlertDialogInteractionListener listener = mDelegate.getNativeAlertDialogInteractionListener(componentId);

        if (listener != null) {
            ReactApplicationContext mContext = getReactApplicationContext();
            mContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    // title, message, subTitle, btnLabel and msg are passed through unchanged; the
                    // promise resolves only when the listener reports a button click.
                    listener.dismissAnimatedAlertWithSuccess(title, message, subTitle, btnLabel, msg, new NativeAlertDialogInteractionListener.Callback() {
                        @Override
                        public void onButtonClick(int idx) {
                            promise.resolve(idx);
                        }
                    });
                }
            });
        } else {
            promise.reject("E_NO_LISTENER", "No alert dialog listener for component " + componentId);
        }
    }


    /**
     * Dismiss progress dialog after fail
     *
     * @param promise resolved with the index of the clicked button
     */
    @ReactMethod
    public void dismissAnimatedAlertWithFail(final String componentId, final String title, final String message, final String subTitle, final String btnLabel, final String msg, final Promise promise) {
        final NativeAlertDialogInteractionListener listener = mDelegate.getNativeAlertDialogInteractionListener(componentId);

        if (listener != null) {
            ReactApplicationContext mContext = getReactApplicationContext();
            mContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    // Mirrors the success variant with the same arguments and the same click-based
                    // resolution; only the listener method called differs.
                    listener.dismissAnimatedAlertWithFail(title, message, subTitle, btnLabel, msg, new NativeAlertDialogInteractionListener.Callback() {
                        @Override
                        public void onButtonClick(int idx) {
                            promise.resolve(idx);
                        }
                    });
                }
            });
        } else {
            // As in the other methods, the rejection message names the component id so the caller
            // can see which screen had no listener.
            promise.reject("E_NO_LISTENER", "No alert dialog listener for component " + componentId);
        }
    }

}
