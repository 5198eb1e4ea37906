/*
 * A vertical layout with a BBKitInfoTextView above a "resend email" button, both built in code.
 * The button has a cooldown. Its end time is stored in the app's Android preferences, so it
 * carries across instances. On construction and after each click, isResendEmailTimerRunning
 * computes the remaining time from that stored value. If time remains, it disables the button and
 * starts a countdown capped at one minute. extendResendEmailCountdownTime writes a new end time
 * one minute from now. Detaching the view cancels the running timer.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbkit.R;

import unnamed.ResendEmailTimer;

public class BBKitInfoViewWithButton extends LinearLayout {
    /**
     * Passed as both defStyleAttr and defStyleRes, so no default style supplies the attributes.
     */
    public static final int DEFAULT_VALUE = 0;
    public BBKitInfoTextView infoView;
    public TextView infoText;
    public Button actionButton;
    /**
     * Null when the view is built from code. In the XML constructor it is recycled right after
     * setUpInfoText, so no code may read it after that point.
     */
    public TypedArray attributes;
    /**
     * Holds at most one countdown. startResendEmailCountdown and onDetachedFromWindow cancel it
     * and clear it to null.
     */
    public CountDownTimer resendTimer;

    public BBKitInfoViewWithButton(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setUpInfoText(context);
        setupButton(context);

        this.addView(infoView);
        this.addView(actionButton);
        // Restores a cooldown saved before this view was built, so the button starts disabled if
        // one is still running.
        isResendEmailTimerRunning();
    }

    public BBKitInfoViewWithButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attributes = context.getTheme()
            .obtainStyledAttributes(attrs, R.styleable.BBKitInfoViewWithButton, DEFAULT_VALUE,
                DEFAULT_VALUE);

        setOrientation(LinearLayout.VERTICAL);
        setUpInfoText(context);
        // setUpInfoText must read the attributes before this call, because a recycled TypedArray
        // must not be read again. setupButton does not read them.
        attributes.recycle();
        setupButton(context);

        this.addView(infoView);
        this.addView(actionButton);
        isResendEmailTimerRunning();
    }

    private void setUpInfoText(Context context) {
        infoView = new BBKitInfoTextView(context);
        // The info view's message view.
        infoText = (TextView) infoView.findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        // No attributes when created from code
        String info = attributes != null
            ? attributes.getString(R.styleable.BBKitInfoViewWithButton_informationText) : null;

        // A missing informationText attribute, or a view built from code, falls back to the fixed
        // placeholder text.
        if (info != null) {
            infoText.setText(info);
        }
        else {
            infoText.setText("Default Info Text");
        }
    }

    private void setupButton(Context context) {
        actionButton = new Button(context);

        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins follow left, top, right, bottom order: 32dp on the left, 12dp above and
        // below, none on the right.
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.bbkit_32dp),
            getResources().getDimensionPixelSize(R.dimen.bbkit_12dp),
            getResources().getDimensionPixelSize(R.dimen.bbkit_0dp),
            getResources().getDimensionPixelSize(R.dimen.bbkit_12dp));
        actionButton.setLayoutParams(params);

        actionButton.setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.bbkit_16dp),
            getResources().getDimensionPixelSize(R.dimen.bbkit_0dp),
            getResources().getDimensionPixelSize(R.dimen.bbkit_16dp),
            getResources().getDimensionPixelSize(R.dimen.bbkit_0dp));

        actionButton.setAllCaps(false);
        actionButton.setText(getResources().getString(R.string.bbkit_component_resend_email));
        actionButton.setBackground(
            getResources().getDrawable(R.drawable.bbkit_resend_email_drawable, null));
        actionButton.setTextColor(getResources().getColor(R.color.bbkit_black, null));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(R.dimen.bbkit_text_12sp));
        // Colours the whole container, not just the button, even though this runs inside
        // setupButton.
        this.setBackgroundColor(getResources().getColor(R.color.bbkit_inline_warning_blue, null));
    }

    public void disableActionButton() {
        actionButton.setAlpha(0.3f);
        actionButton.setEnabled(false);
    }

    public void enableActionButton() {
        actionButton.setAlpha(1.0f);
        actionButton.setEnabled(true);
    }

    public void isResendEmailTimerRunning() {
        // The value is the remaining milliseconds, not an end time. For example, a stored end of
        // 1,000,060,000 at a current time of 1,000,000,000 leaves 60,000.
        long endTime = BbBaseApplication.getInstance().getAndroidPrefs().getLong("profile_page_resend_email_end_time_millis") - System.currentTimeMillis();

        // When no time remains, nothing is changed here, so this method never re-enables the
        // button itself.
        if (endTime > 0) {
            disableActionButton();
            startResendEmailCountdown(endTime);
        }
    }

    /**
     * This will extend the resend email countdown timer.
     */
    public static void extendResendEmailCountdownTime() {
        // 1 * 60 * 1000 is 60,000 ms, so the stored end time is one minute from now.
        BbBaseApplication.getInstance().getAndroidPrefs().saveLong("profile_page_resend_email_end_time_millis", System.currentTimeMillis() + 1 * 60 * 1000);
    }

    /**
     * This sets the countdown timer and the time limit for using resend email button.
     */
    public void startResendEmailCountdown(long timeLeftInMilliseconds) {
        //If there is an existed timer, cancel it.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }

        // Caps the countdown at one minute, so a remaining time of 90,000 ms starts a 60,000 ms
        // timer.
        timeLeftInMilliseconds = Math.min(timeLeftInMilliseconds, 1 * 60 * 1000);
        // CountDownTimer.start returns the timer itself, so the started instance is what gets
        // stored for later cancellation.
        resendTimer = new ResendEmailTimer(this, timeLeftInMilliseconds).start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the timer once the view leaves the window. Reattaching does not restart it; only
        // isResendEmailTimerRunning or startResendEmailCountdown does.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    public void setButtonClickListener(OnClickListener listener) {
        // The check runs after the caller's listener, so an end time saved inside that listener
        // takes effect right away.
        actionButton.setOnClickListener(v -> {
            listener.onClick(v);
            isResendEmailTimerRunning();
        });
    }

    public void setButtonVisibility(boolean isVisible) {
        // GONE removes the button from layout entirely, so the info text takes the freed space.
        actionButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setInformationText(String string) {
        infoText.setText(string);
    }
}
