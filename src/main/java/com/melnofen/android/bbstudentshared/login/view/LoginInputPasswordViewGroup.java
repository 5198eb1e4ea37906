/*
 * A password entry group for login, registration and password reset, with a main field, a confirm
 * field and a show/hide button. The confirmPasswordShow flag, together with the type set by
 * setType, decides whether the confirm field is shown, whether both fields mask their text, and
 * which keyboard action each field offers. Button clicks flip the flag and call
 * updatePasswordViews. refreshLayout reapplies the whole state, and it runs on setType and on each
 * attach to a window. Loading and validity calls include the confirm field only in REGISTER or
 * RESET_PASSWORD mode while it is shown.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public class LoginInputPasswordViewGroup extends RelativeLayout implements View.OnClickListener, LoginInputBendyView.LoadingListener, LoginInputLoading,
        LoginInputTextFocusListener {
    private LoginInputBendyView passBendyView;
    private LoginInputBendyView passConfirmBendyView;
    private TextView passwordShowButton;

    /**
     * True means the confirm field is shown (non-LOGIN modes) and both fields mask input; in LOGIN
     * mode it only controls masking.
     */
    private boolean confirmPasswordShow = true;
    private PassInputType passInputType = PassInputType.LOGIN;
    private LoginInputTextFocusListener textFocusListener;

    public enum PassInputType {
        LOGIN,
        REGISTER,
        RESET_PASSWORD,
    }

    public LoginInputPasswordViewGroup(Context context) {
        this(context, null);
    }

    public LoginInputPasswordViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginInputPasswordViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this group and registers itself as focus and loading listener on
     * both fields, so their events reach onTextFocusChange and onLoadingStart.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.shared_login_input_password_layout, this);
        passBendyView = (LoginInputBendyView) ViewUtil.findViewById(this, R.id.lbv_login_pass);
        passBendyView.setTextFocusChangeListener(this);
        passBendyView.setLoadingListener(this);

        passConfirmBendyView = (LoginInputBendyView) ViewUtil.findViewById(this, R.id.lbv_login_pass_confirm);
        passConfirmBendyView.setTextFocusChangeListener(this);
        passConfirmBendyView.setLoadingListener(this);
        // replace bendy view animation helper
        passConfirmBendyView.setAnimationHelper(new LoginInputPasswordInputBendyAnimationHelper(passConfirmBendyView, (BbBendyView) passConfirmBendyView.getAnimationHelper().getAnimationView()));

        passwordShowButton = (TextView) ViewUtil.findViewById(this, R.id.login_button_password_show);
        passwordShowButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // In LOGIN mode a click only toggles masking; in the other modes it also animates the
        // confirm field in or out, and the flag flips after the animation has been started.
        if (v.getId() == R.id.login_button_password_show) {
            switch (this.passInputType) {
                case LOGIN:
                    confirmPasswordShow = !confirmPasswordShow;
                    updatePasswordViews();
                    break;
                case REGISTER:
                case RESET_PASSWORD:
                    // A click during a running animation is ignored, so the flag cannot get out of
                    // step with the animation. The cast below works because init replaced the
                    // confirm field's animation helper with
                    // LoginInputPasswordInputBendyAnimationHelper.
                    if (passConfirmBendyView.isAnimation()) {
                        Logr.debug("LoginPassConfirmViewGroup", "is in animation.");
                        break;
                    }
                    ((LoginInputPasswordInputBendyAnimationHelper) passConfirmBendyView.getAnimationHelper())
                            .setAnimationState(confirmPasswordShow ? LoginInputPasswordInputBendyAnimationHelper.State.HIDE
                                    : LoginInputPasswordInputBendyAnimationHelper.State.SHOW);
                    passConfirmBendyView.startAnimation();
                    confirmPasswordShow = !confirmPasswordShow;
                    updatePasswordViews();
                    break;
                default:
                    break;
            }
        }
    }

    //update password view's state
    private void updatePasswordViews() {
        // The flag true selects the show label and masked input; false selects the hide label and
        // visible-password input for both fields.
        passwordShowButton.setText(confirmPasswordShow ? R.string.student_bbid_login_button_password_show : R.string.student_bbid_login_button_password_hide);
        passBendyView.setInputType(confirmPasswordShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        passConfirmBendyView.setInputType(confirmPasswordShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // Default action for the confirm field; RESET_PASSWORD overrides it to DONE below.
        passConfirmBendyView.setImeOptions(EditorInfo.IME_ACTION_NEXT);


        switch (passInputType) {
            case LOGIN:
                passBendyView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case REGISTER:
                passBendyView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
            case RESET_PASSWORD:
                // With the confirm field shown, the main field's action moves on to it (NEXT);
                // without it the main field is the last one (DONE).
                if (confirmPasswordShow) {
                    passBendyView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                } else {
                    passBendyView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }

                // clear, refresh input method
                passBendyView.getEditTextView().clearFocus();
                // Dropping and retaking focus makes the keyboard pick up the changed action; the
                // selection call then puts the cursor at the end of the existing text.
                passBendyView.getEditTextView().requestFocus();

                passBendyView.getEditTextView().setSelection(passBendyView.getInputText().length());

                passConfirmBendyView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            default:
                break;
        }

        //clear old text
        passConfirmBendyView.setInputText("");
    }

    /**
     * The show/hide button follows only the main field's validity: enabled at full opacity when it
     * is OK, disabled at half opacity otherwise.
     */
    public void updateButtonState() {
        passwordShowButton.setEnabled(passBendyView.isOK());
        passwordShowButton.setAlpha(passBendyView.isOK() ? 1f : 0.5f);
    }

    @Override
    public void onTextFocusChange(View view, boolean focusing) {
        // Brings back the button after loading hid it, but only when the main field gains focus;
        // events are then passed on to the outer listener if one is set.
        if (focusing && view == passBendyView && this.passwordShowButton.getVisibility() == View.GONE) {
            this.passwordShowButton.setVisibility(View.VISIBLE);
        }

        if (textFocusListener != null) {
            textFocusListener.onTextFocusChange(view, focusing);
        }
    }

    /**
     * Applies the mode at once through refreshLayout.
     */
    public void setType(PassInputType inputType) {
        this.passInputType = inputType;
        refreshLayout();
    }

    public void setTextFocusChangeListener(LoginInputTextFocusListener textFocusListener) {
        this.textFocusListener = textFocusListener;
    }

    @Override
    public void setLoadingAnimationListener(BbLoadingView.BbLoadingCallback loadingCallback) {
        passBendyView.setLoadingAnimationListener(loadingCallback);
    }

    @Override
    public void resetLoading() {
        passwordShowButton.setVisibility(View.VISIBLE);
        passBendyView.resetLoading();
        if (confirmPasswordShow && (this.passInputType == PassInputType.REGISTER || this.passInputType == PassInputType.RESET_PASSWORD)) {
            passConfirmBendyView.resetLoading();
        }
    }

    @Override
    public void startLoading() {
        // Hides the button while loading; the confirm field loads alongside only in REGISTER or
        // RESET_PASSWORD mode with the flag true.
        passwordShowButton.setVisibility(View.GONE);
        passBendyView.startLoading();
        if (confirmPasswordShow && (passInputType == PassInputType.REGISTER || passInputType == PassInputType.RESET_PASSWORD)) {
            passConfirmBendyView.startLoading();
        }
    }

    @Override
    public void setLoadingResult(boolean success) {
        passwordShowButton.setVisibility(View.GONE);
        passBendyView.setLoadingResult(success);
        if (confirmPasswordShow && (passInputType == PassInputType.REGISTER || passInputType == PassInputType.RESET_PASSWORD)) {
            passConfirmBendyView.setLoadingResult(success);
        }
    }

    /**
     * Only the main field's animation is checked, even when the confirm field is also loading.
     */
    @Override
    public boolean isLoadingAnimationDone() {
        return passBendyView.isLoadingAnimationDone();
    }

    public String getPassText() {
        return passBendyView.getInputText();
    }

    public String getConfirmPassText() {
        return passConfirmBendyView.getInputText();
    }

    public boolean isConfirmPasswordShow() {
        return confirmPasswordShow;
    }

    public LoginInputBendyView getPassBendyView() {
        return passBendyView;
    }

    public LoginInputBendyView getPassConfirmBendyView() {
        return passConfirmBendyView;
    }

    /**
     * The same watcher is added to both fields, so it fires for edits in either one.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        this.passBendyView.addTextChangedListener(textWatcher);
        this.passConfirmBendyView.addTextChangedListener(textWatcher);
    }

    /**
     * For example, REGISTER with the confirm field hidden needs only the main field to be OK,
     * while with it shown both must be OK.
     */
    public boolean isOK() {
        boolean ret = false;
        switch (passInputType) {
            case LOGIN:
                ret = passBendyView.isOK();
                break;
            case REGISTER:
            case RESET_PASSWORD:
                if (confirmPasswordShow) {
                    ret = passBendyView.isOK() && passConfirmBendyView.isOK();
                } else {
                    ret = passBendyView.isOK();
                }
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * LOGIN always hides the confirm field; the other modes show it when the flag is true. The
     * views and button are then brought in line with the result.
     */
    private void refreshLayout() {
        switch (passInputType) {
            case LOGIN:
                passConfirmBendyView.setVisibility(View.GONE);
                break;
            case REGISTER:
            case RESET_PASSWORD:
                passConfirmBendyView.setVisibility(confirmPasswordShow ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
        updatePasswordViews();
        updateButtonState();
    }

    /**
     * Hides the show/hide button when either field starts loading.
     */
    @Override
    public void onLoadingStart() {
        if (this.passwordShowButton.getVisibility() == View.VISIBLE) {
            this.passwordShowButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Parcelable superState = ((Bundle) state).getParcelable("restore_sys_key");
            super.onRestoreInstanceState(superState);
            confirmPasswordShow = ((Bundle) state).getBoolean("restore_show_button_key");
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle ret = new Bundle();
        ret.putParcelable("restore_sys_key", super.onSaveInstanceState());
        ret.putBoolean("restore_show_button_key", confirmPasswordShow);
        return ret;
    }

    @Override
    protected void onAttachedToWindow() {
        // Reapplying the layout on attach makes the views match the current mode and flag,
        // including a flag restored from saved state.
        super.onAttachedToWindow();

        //refresh views
        refreshLayout();
    }
}
