/*
 * Exposes a React Native module named "MessageBar" that lets JavaScript show an error, show a
 * loading state, show an offline message or dismiss the bar for one screen component. Each method
 * posts its work to the UI queue thread. There it asks the shared delegate for the listener tied
 * to the given component id, and does nothing when there is none. When a code is supplied, errors
 * go through a code-to-error conversion first. The offline message reports the listener's outcome
 * back to a JavaScript callback, and exceptions inside the posted work are logged rather than
 * passed to the bridge.
 */
package com.melnofen.android.appkit.rn.modules;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.rn.MessageBarDelegate;
import com.melnofen.android.appkit.rn.MessageBarInteractionListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class MessageBarModule extends ReactContextBaseJavaModule {

    private static final String TAG = "MessageBarModule";

    /**
     * Supplies the per-component listeners and is queried again on every call rather than cached
     * here.
     */
    private MessageBarDelegate mDelegate;

    public MessageBarModule(ReactApplicationContext reactContext, MessageBarDelegate messageBarDelegate) {
        super(reactContext);
        this.mDelegate = messageBarDelegate;
    }

    @Override
    public String getName() {
        return "MessageBar";
    }

    /**
     * Shows an error for componentId; data must carry a "message" string and may carry a "code".
     * The listener lookup runs on the UI queue thread before the try, so only failures from
     * reading data or calling the listener reach the catch below.
     */
    @ReactMethod
    public void showError(final String componentId, @NonNull final ReadableMap data) {
        ReactApplicationContext context = getReactApplicationContext();
        context.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                final MessageBarInteractionListener messageBarInteractionListener = mDelegate.getMessageBarInteractionListener(componentId);

                try {
                    if (messageBarInteractionListener != null) {
                        // The code is optional: for {"message": "Oops"} with no "code" key, code
                        // stays null and the else branch passes "Oops" straight to the listener.
                        String code = data.hasKey("code") ? data.getString("code") : null;
                        String msg = data.getString("message");
                        if (code != null) {
                            try {
                                // With a code, the error is rebuilt as a CommonException, so the
                                // listener receives ErrorUtil's conversion of that exception's
                                // error instead of the raw message.
                                CommonException exception = CommonException.fromCode(code, msg);
                                messageBarInteractionListener.showError(ErrorUtil.convert(exception.getError()));
                            } catch (IllegalArgumentException e) {
                                // A code that fromCode rejects with IllegalArgumentException is
                                // logged as a warning and the plain message is shown instead, so
                                // an unrecognised code still puts an error on screen.
                                Logr.warn(TAG, "Covert to common exception failed, fallback to general error message handle process.", e);
                                messageBarInteractionListener.showError(msg);
                            }
                        } else {
                            messageBarInteractionListener.showError(msg);
                        }
                    }
                } catch (Exception e) {
                    // Any other failure, such as a problem reading the map or a listener that
                    // throws, is only logged; the JavaScript caller gets no signal because the
                    // method returns nothing.
                    Logr.error(TAG, "Unhandled exception in MessageBarModule.showError", e);
                }
            }
        });
    }

    /**
     * Asks the component's listener to show its loading state; unlike showError, the lookup itself
     * is inside the try, so a delegate failure is logged too.
     */
    @ReactMethod
    public void showLoading(final String componentId) {
        ReactApplicationContext context = getReactApplicationContext();
        context.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageBarInteractionListener messageBarInteractionListener = mDelegate.getMessageBarInteractionListener(componentId);

                    if (messageBarInteractionListener != null) {
                        messageBarInteractionListener.showLoading();
                    }
                } catch (Exception e) {
                    Logr.error(TAG, "Unhandled exception in MessageBarModule.showLoading", e);
                }
            }
        });
    }

    /**
     * Hides whatever the bar shows for componentId; with no listener for that id the call has no
     * effect.
     */
    @ReactMethod
    public void dismiss(final String componentId) {
        ReactApplicationContext context = getReactApplicationContext();
        context.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                try {

                    MessageBarInteractionListener messageBarInteractionListener = mDelegate.getMessageBarInteractionListener(componentId);

                    if (messageBarInteractionListener != null) {
                        messageBarInteractionListener.dismiss();
                    }
                } catch (Exception e) {
                    Logr.error(TAG, "Unhandled exception in MessageBarModule.dismiss", e);
                }
            }
        });
    }

    /**
     * Shows an offline message with an optional title. When callback is null the listener receives
     * a null callback and no result goes back to JavaScript.
     */
    @ReactMethod
    public void showOfflineMsg(final String componentId,
                               @Nullable final String title,
                               final String content,
                               final String buttonText,
                               final Callback callback) {
        ReactApplicationContext context = getReactApplicationContext();
        context.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                final MessageBarInteractionListener messageBarInteractionListener =
                        mDelegate.getMessageBarInteractionListener(componentId);

                try {
                    if (messageBarInteractionListener != null) {
                        MessageBarInteractionListener.Callback interactionCallback = null;

                        if (callback != null) {
                            // Adapts the listener's outcome to the bridge callback: success
                            // invokes it with no arguments and error invokes it with the error
                            // string, so JavaScript tells them apart by whether an argument is
                            // present. A React Native callback may be invoked only once, so only
                            // one of the two should fire per message.
                            interactionCallback = new MessageBarInteractionListener.Callback() {
                                @Override
                                public void success() {
                                    callback.invoke();
                                }

                                @Override
                                public void error(String s) {
                                    callback.invoke(s);
                                }
                            };
                        }

                        messageBarInteractionListener.showOfflineMsg(
                                title,
                                content,
                                buttonText,
                                interactionCallback);
                    }
                } catch (Exception e) {
                    Logr.error(TAG, "Unhandled exception in MessageBarModule.showOfflineMsg", e);
                }
            }
        });
    }

}
