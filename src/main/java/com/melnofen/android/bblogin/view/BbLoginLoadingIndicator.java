package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;

/**
 * The loading, ok and error mark beside the login user name and password fields.
 */
public class BbLoginLoadingIndicator extends BbKitLoadingIndicator {

    public BbLoginLoadingIndicator(Context context) {
        super(context);
    }

    public BbLoginLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
