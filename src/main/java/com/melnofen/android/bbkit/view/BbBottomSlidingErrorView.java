/*
 * Red bar that slides in to show an error message with an outlined button. init inflates the
 * loading_bottom_error layout, wires the button, sets the DEFAULT texts, then adds the layout as
 * an alpha view of the sliding base. A button click first slides the bar out and then notifies the
 * registered ErrorButtonClickListener, if any. ErrorStyle pairs a message string with a button
 * string, and both are resolved when the style is applied.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.view.button.BbAnimatedOutlinedButton;

/**
 * Bottom sliding view showing an error message and an error button
 */
public class BbBottomSlidingErrorView extends BbSlidingLayout implements View.OnClickListener {
    /**
     * Each constant stores two string resource ids, and several constants share them:
     * REQUEST_ERROR uses the same texts as DEFAULT, and LICENSE_ERROR shows the network error
     * button text.
     */
    public enum ErrorStyle {
        DEFAULT(R.string.default_error_messaging_text, R.string.default_error_button_text),

        LICENSE_ERROR(R.string.license_error_message_text, R.string.network_error_button_text),
        NETWORK_ERROR(R.string.network_error_message_text, R.string.network_error_button_text),
        TA_NETWORK_ERROR(R.string.ta_network_error_message_text, R.string.network_error_button_text),
        TA_SERVER_ERROR(R.string.server_error_message_text, R.string.server_error_button_text),

        TA_NETWORK_ERROR_SAVE(R.string.ta_network_error_message_text_save, R.string.default_error_button_text),
        TA_NETWORK_ERROR_SUBMIT(R.string.ta_network_error_message_text_submit, R.string.default_error_button_text),
        TA_NO_ATTEMPT_REMAIN(R.string.ta_error_message_no_attempt_remain, R.string.default_error_button_text),
        TA_ATTEMPT_ALREADY_SUBMITTED(R.string.ta_error_message_attempt_already_submitted, R.string.default_error_button_text),

        TA_NEW_VERSION_DRAFT_FOUND(R.string.ta_error_message_new_draft_found, R.string.default_error_button_text),

        TA_DRAFT_FOUND_IN_NEW_ATTEMPT(R.string.ta_error_message_new_draft_new_attempt, R.string.default_error_button_text),

        TA_SC_FORBIDDEN(R.string.ta_error_message_sc_forbidden, R.string.default_error_button_text),

        REQUEST_ERROR(R.string.default_error_messaging_text, R.string.default_error_button_text),
        SERVER_ERROR(R.string.server_error_message_text, R.string.server_error_button_text),

        LOGIN_ERROR(R.string.login_error_messaging_text, R.string.login_error_button_text),
        AUTHORIZATION_ERROR(R.string.login_error_authorization, R.string.default_error_button_text),

        LOADING_ERROR(R.string.loading_error_messaging_text, R.string.loading_error_button_text),
        SCHOOL_UNAVAILABLE(R.string.server_error_school_unavailable, R.string.server_error_button_text)
        ;
        private int mErrorMessageResId;
        private int mButtonTextResId;

        ErrorStyle(int errorMessageResId, int buttonTextResId) {
            mErrorMessageResId = errorMessageResId;
            mButtonTextResId = buttonTextResId;
        }

        /**
         * Looks the string up through the given context on every call, so it follows that
         * context's current resources and language.
         */
        public String getErrorMessage(Context context) {
            return context.getResources().getString(mErrorMessageResId);
        }

        public String getButtonText(Context context) {
            return context.getResources().getString(mButtonTextResId);
        }
    }

    public interface ErrorButtonClickListener {
        void onButtonClick();
    }

    public BbAnimatedOutlinedButton errorButton;
    public TextView errorMessageText;
    public ViewGroup errorView;
    public ErrorButtonClickListener buttonClickListener;

    public View shadowView;

    public BbBottomSlidingErrorView(Context context) {
        super(context);
    }

    public BbBottomSlidingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @VisibleForTesting
    public ViewGroup inflateErrorView() {
        // Passing false for attachToRoot applies this view's layout params but leaves adding the
        // child to addAsAlphaView in init.
        return (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.loading_bottom_error, this, false);
    }

    @Override
    public void init() {
        // The base init runs first, before this class sets its colour and adds the error layout.
        super.init();
        setBackgroundColor(getResources().getColor(R.color.red));
        // Also kept in a field, so the inflated layout can be reached after init.
        final ViewGroup errorView = inflateErrorView();
        this.errorView = errorView;

        initErrorView(errorView);

        addAsAlphaView(errorView);
    }

    @VisibleForTesting
    public void initErrorView(@NonNull final ViewGroup errorView) {
        // Both views must exist in the inflated layout, because setErrorStyle at the end of this
        // method dereferences them.
        errorMessageText = (TextView) errorView.findViewById(R.id.error_messaging_text);

        errorButton = (BbAnimatedOutlinedButton) errorView.findViewById(R.id.error_button);
        errorButton.setOnClickListener(this);

        // Registers a BbBottomSlidingErrorListener built around this view.
        setListener(new BbBottomSlidingErrorListener(this));

        // Gives the bar default texts, so it never shows empty ones before a style or message is
        // set.
        setErrorStyle(ErrorStyle.DEFAULT);
    }

    @Override
    public void onClick(View v) {
        // Only the error button is handled, and this view is registered as click listener only on
        // that button.
        if (v.getId() == R.id.error_button) {
            // The slide-out starts before the callback runs, so the listener sees the bar already
            // leaving.
            slideOut();
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick();
            }
        }
    }

    /**
     * Replaces only the message; the button keeps the text of the last style set. initErrorView
     * must have run first.
     */
    public void setErrorMessage(String message) {
        errorMessageText.setText(message);
    }

    /**
     * Both texts are replaced together, overwriting any message set through setErrorMessage.
     */
    public void setErrorStyle(ErrorStyle errorStyle) {
        errorMessageText.setText(errorStyle.getErrorMessage(getContext()));
        errorButton.setText(errorStyle.getButtonText(getContext()));
    }

    public void setListener(ErrorButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setShadowView(final View shadowView) {
        this.shadowView = shadowView;
    }
}
