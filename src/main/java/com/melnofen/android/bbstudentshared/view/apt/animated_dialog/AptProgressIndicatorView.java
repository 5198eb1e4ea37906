package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.BbKit.view.BbProgressIndicatorView;

/**
 * The loading, success and error indicator of the animated dialogs, with its text below.
 */
public class AptProgressIndicatorView extends BbProgressIndicatorView {

    public AptProgressIndicatorView(Context context) {
        super(context);
    }

    public AptProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AptProgressIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
