/*
 * A button that puts a reason string in front of its spoken accessibility text while emailValid is
 * false. Callers update the flag through setEmailValid, and the prefix is added each time the node
 * info is built.
 */
package com.melnofen.android.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;

import com.melnofen.android.feedback.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public class FeedBackButton extends BbKitButton {

    public boolean emailValid;

    public FeedBackButton(Context context) {
        this(context, null);

    }

    public FeedBackButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);


    }

    public FeedBackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (!emailValid) {

            // The reason comes first and is joined to the button's own text with no separator, so
            // both are read as one phrase.
            info.setText(getContext().getText(R.string.bbfeedback_ax_send_button_disable_email_reason) + info.getText().toString());

        }

    }

    public void setEmailValid(boolean emailValid) {
        this.emailValid = emailValid;
    }
}
