/*
 * Commands a message bar accepts: an offline notice with button and info text and a
 * success-or-error callback, an error from text or from an error-info object, a loading state, and
 * dismiss.
 */
package com.melnofen.android.appkit.rn;

import android.support.annotation.NonNull;

import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

public interface MessageBarInteractionListener {
    void showOfflineMsg(CharSequence msgText, String btnText,
            String infoText, Callback callback);
    void showError(@NonNull BbKitErrorInfo errorInfo);
    void showError(CharSequence errorText);
    void showLoading();
    void dismiss();

    interface Callback {
        void success();
        void error(String err);
    }
}
