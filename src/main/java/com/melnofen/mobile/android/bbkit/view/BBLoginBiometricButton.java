/*
 * A horizontal row that acts as one clickable, focusable control made of a fingerprint icon and a
 * label. Accessibility services read the label's text as the whole control's description, and
 * turning the control off lowers the opacity of the row and all it holds.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbkit.R;

/**
 * The login screen's button for signing in with the device's biometrics: the fingerprint icon and
 * the "use biometric" label side by side. A disabled button is dimmed.
 */
public class BBLoginBiometricButton extends LinearLayout {

    private static final float DISABLED_ALPHA = 0.4f;

    public ImageView iconView;
    public BbKitTextView labelView;

    public BBLoginBiometricButton(Context context) {
        this(context, null);
    }

    public BBLoginBiometricButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BBLoginBiometricButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);

        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.ic_bblogin_pwd_touch_id_new);
        // The icon is kept from accessibility services, since the row reads out the label text on
        // its own.
        iconView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        labelView = new BbKitTextView(context);
        labelView.setText(R.string.bbkit_use_biometric);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The start margin puts the gap on the icon's side, and it moves to the other side in a
        // right-to-left layout.
        labelParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.bbkit_side_margin_xii));
        addView(labelView, labelParams);
        // The description is copied once here, so text set on labelView later does not change what
        // is read out.
        setContentDescription(labelView.getText());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha on the row dims the icon and the label alike.
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
