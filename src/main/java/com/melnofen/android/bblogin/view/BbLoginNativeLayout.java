/*
 * Inflates the native login form and connects its views: username, password, keep-me-logged-in,
 * biometrics, login button and skip-login text. It routes user actions to a
 * NativeInputEventListener. Click events from the icons, buttons and skip text land in onClick
 * here, while username-field events arrive through the UserIdFieldEventListener methods. Login,
 * reset and configuration changes all act on the same state: the enabled flag, the two loading
 * indicators and the icon visibility. Several paths call the listener without a null check, so it
 * must be set before show, setUsername, a login click or a skip click. setPreDefinedUsersList must
 * run before any suggestion item is clicked.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.android.bblogin.util.SkipLoginHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BBLoginBiometricButton;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBarStaticView;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;
import com.melnofen.mobile.android.bbkit.view.BbKitSuggestionAutoCompleteView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LoginEditorActionListener;

/**
 * Layout to get native input
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginNativeLayout extends LinearLayout implements View.OnClickListener,
        BbKitSuggestionAutoCompleteView.UserIdFieldEventListener {

    /**
     * Listener for native login events
     */
    public interface NativeInputEventListener {
        /**
         * Callback from manage button click of username field
         */
        void onManageAccountClickDelegate();

        /**
         * Callback on input text for user field
         * @param editable
         */
        void afterUserNameChanged(Editable editable);

        /**
         * Callback on native login btn click
         * @param userName
         * @param password
         * @param isKeepMeLoggedInChecked
         * @param isTouchIdEnable
         */
        void onNativeLoginClick(String userName, String password,
                                boolean isKeepMeLoggedInChecked, boolean isTouchIdEnable);

        /**
         * Callback on skip login click
         */
        void onNativeSkipLoginClick();

        /**
         * Callback after a user name has been filled into the user field
         */
        void onUserNameFetch();

        /**
         * Callback on reset password
         */
        void onResetPasswordViewClick();

        boolean getResetPasswordStatus();

        boolean onTouchIdEnable();

        /**
         * Invoked from onClick when the biometrics button is tapped, and only if a listener is
         * set.
         */
        void onTouchIdClick();
    }

    /**
     * Zero, used as the empty-text length in setEnabled and show.
     */
    public static final int DEFAULT_INT = 0;

    public BbKitSuggestionAutoCompleteView usernameField;
    public BbLoginPasswordEditText passwordField;
    public TextView skipLoginText;
    public BbKitCheckBox keepMeLoggedInCheckBox;
    public BBLoginBiometricButton biometricsButton;
    public BbKitButton loginButton;
    public TextView usernameLabel;

    public ImageView usernameIcon;
    public ImageView passwordIcon;
    public BbKitLoadingIndicator passwordLoading;
    public BbKitLoadingIndicator usernameLoading;
    /**
     * Last orientation seen, compared in onConfigurationChanged so margins are reapplied only when
     * the orientation really changes.
     */
    public int orientation;
    public View usernameWrapper;
    public View passwordWrapper;
    public BbKitErrorBarStaticView passwordErrorBar;
    public BbLoginPasswordResetView passwordResetView;
    /**
     * Called without a null check in onClickLogin, setUsername and the skip-login click, so those
     * paths throw until this is set.
     */
    public NativeInputEventListener inputEventListener;
    /**
     * Indexed by the item id of a suggestion click, and each entry is cast to ManageAccountUser
     * there; replaced wholesale by setPreDefinedUsersList.
     */
    public List preDefinedUsers = new ArrayList<>();

    /**
     * Every constructor inflates and wires the child views through initViews.
     */
    public BbLoginNativeLayout(Context context) {
        super(context);
        initViews(context);
    }

    public BbLoginNativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbLoginNativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void setAllowSkipLogin(String skipLoginMessage){
        SkipLoginHelper.showSkipLoginIfNeed(skipLoginText, skipLoginMessage);
    }

    /**
     * Inflates the layout into this view first, so every findViewById below resolves against that
     * layout. This layout handles clicks for both icons, the biometrics button, the login button
     * and the skip text. The password icon starts hidden and reset shows it only while the
     * password field has focus. adjustTabletLayout runs last because it needs loginButton.
     */
    public final void initViews(Context context){
        orientation = getResources().getConfiguration().orientation;
        LayoutInflater.from(context).inflate(R.layout.bblogin_layout_native, this);
        setOrientation(LinearLayout.VERTICAL);
        usernameWrapper = findViewById(R.id.bblogin_native_username_wrapper);
        usernameField = (BbKitSuggestionAutoCompleteView) findViewById(R.id.bblogin_native_username_et);
        usernameIcon = (ImageView) findViewById(R.id.bblogin_native_username_icon);
        usernameIcon.setOnClickListener(this);
        usernameField.setUserIdFieldEventListener(this);
        usernameField.setManageAccountText(getResources().getString(R.string.bblogin_manage_account));
        usernameLabel = (TextView) findViewById(R.id.bblogin_native_username_tv);
        passwordWrapper = findViewById(R.id.bblogin_native_password_wrapper);
        passwordField = (BbLoginPasswordEditText) findViewById(R.id.bblogin_native_password_et);
        passwordIcon = (ImageView) findViewById(R.id.bblogin_native_password_icon);
        passwordIcon.setOnClickListener(this);
        passwordIcon.setVisibility(GONE);
        passwordResetView = (BbLoginPasswordResetView) findViewById(R.id.bblogin_password_reset);
        passwordResetView.setOnResetPasswordClickListener(new BbLoginResetPasswordClickListener(this));
        passwordField.setPasswordFieldListener(new BbLoginPasswordFieldListener(this));
        usernameLoading = (BbKitLoadingIndicator)findViewById(R.id.bblogin_native_username_loading);
        passwordLoading = (BbKitLoadingIndicator)findViewById(R.id.bblogin_native_password_loading);
        keepMeLoggedInCheckBox = (BbKitCheckBox) findViewById(R.id.bblogin_keep_me_logged_in_chb);
        biometricsButton = (BBLoginBiometricButton) findViewById(R.id.bblogin_biometrics_button);
        biometricsButton.setOnClickListener(this);
        loginButton = (BbKitButton) findViewById(R.id.bblogin_native_login_btn);
        loginButton.setOnClickListener(this);
        if (passwordField != null) {
            passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        }
        skipLoginText = (TextView) findViewById(R.id.bblogin_native_skip_login_tv);
        skipLoginText.setOnClickListener(this);
        passwordErrorBar = (BbKitErrorBarStaticView) findViewById(R.id.error_bar_password);
        adjustTabletLayout();
    }

    /**
     * On tablets the login button stops being pinned to the parent bottom and sits below the
     * keep-me-logged-in frame with a 70dp top margin; at a density of 2.0 that is 140px. The cast
     * requires the button's params to be RelativeLayout params.
     */
    public final void adjustTabletLayout() {
        if (DeviceUtil.isTablet(getContext())) {
            RelativeLayout.LayoutParams loginButtonLayoutParams = (android.widget.RelativeLayout.LayoutParams) loginButton.getLayoutParams();
            loginButtonLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            loginButtonLayoutParams.addRule(RelativeLayout.BELOW, R.id.bblogin_keep_me_logged_in_frame);
            loginButtonLayoutParams.topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    70, getResources().getDisplayMetrics()));
            loginButton.setLayoutParams(loginButtonLayoutParams);
        }
    }

    /**
     * reset runs first, so the indicators, error bar and enabled state are restored before both
     * fields are emptied.
     */
    public void clearText(){
        reset();
        usernameField.getEditableText().clear();
        passwordField.getEditableText().clear();
    }

    /**
     * Stacks the login button and its top margin under the skip-login top position, and adds one
     * input height when the skip-login text is non-empty. For example, a top of 192, margin 20 and
     * button 48 give 260, or 308 with a 48px input row.
     */
    @Px
    public int desiredHeight(String skipLoginText){
        Resources resources = getResources();
        int inputHeight = resources.getDimensionPixelSize(R.dimen.bblogin_native_input_height);
        int loginBtnHeight = resources.getDimensionPixelSize(R.dimen.bblogin_login_btn_height);
        int loginBtnMarginTop = resources.getDimensionPixelSize(R.dimen.bblogin_login_btn_margin_top);
        int height = topOfSkipLoginButton() + loginBtnMarginTop + loginBtnHeight;
        return !TextUtils.isEmpty(SkipLoginHelper.getText(skipLoginText)) ? height + inputHeight : height;
    }

    /**
     * Dismisses only a visible error bar, so calling this repeatedly or before any error is
     * harmless.
     */
    public void dismissPasswordErrorBar(){
        if (null != passwordErrorBar && VISIBLE == passwordErrorBar.getVisibility()) {
            passwordErrorBar.dismissErrorBar();
        }
    }

    public void displayError(){
        usernameLoading.setError();;
        passwordLoading.setError();;
    }

    public void displayOk(){
        usernameLoading.setOk();
        passwordLoading.setOk();
    }

    /**
     * Enables the whole form, then focuses the password and selects all of it so typing replaces
     * the old value, and opens the keyboard.
     */
    public void focusPassword(){
        setEnabled(true);
        passwordField.requestFocus();
        passwordField.selectAll();
        KeyboardUtil.showKeyboard(getContext());
    }

    public BbLoginPasswordEditText getPasswordEditField(){
        return passwordField;
    }

    public BbKitSuggestionAutoCompleteView getUserNameEditField(){
        return usernameField;
    }

    /**
     * Trimmed the same way as the username passed on a login click.
     */
    public String getUsername() {
        return usernameField.getText().toString().trim();
    }

    public void hide(){
        setVisibility(INVISIBLE);
    }

    /**
     * Any username edit clears the loading or error state and the password error bar through reset
     * before the listener hears of it.
     */
    @Override
    public void onAfterTextChanged(Editable editable){
        reset();
        if(inputEventListener != null){
            inputEventListener.afterUserNameChanged(editable);
        }
    }

    /**
     * Dispatches by view id. A login click sends the trimmed username, the untrimmed password and
     * false for the biometric flag. A tap on the username icon clears that field.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bblogin_native_login_btn) {
            onClickLogin(usernameField.getText().toString().trim(),
                    passwordField.getText().toString(), keepMeLoggedInCheckBox.isChecked(),
                    false);
        } else if (id == R.id.bblogin_native_skip_login_tv) {
            KeyboardUtil.hideKeyboard(getContext(), getRootView());
            inputEventListener.onNativeSkipLoginClick();
        } else if (id == R.id.bblogin_native_password_icon) {
            passwordField.onExternalCompoundButtonClick();
        } else if(id == R.id.bblogin_native_username_icon) {
            usernameField.setText("");
        } else if(id == R.id.bblogin_biometrics_button) {
            if(inputEventListener != null) {
                inputEventListener.onTouchIdClick();
            }
        }

    }

    /**
     * Hides both icons and the keyboard, puts both indicators into loading and disables the form,
     * which also disables the login button, before notifying the listener. The form stays disabled
     * until reset, focusPassword, show or setEnabled(true) runs.
     */
    public void onClickLogin(final String username, final String password,
                             final boolean keepLoggedIn, final boolean isTouchIdLogin){
        usernameIcon.setVisibility(GONE);
        passwordIcon.setVisibility(GONE);
        KeyboardUtil.hideKeyboard(getContext(), getRootView());
        usernameLoading.loading();
        passwordLoading.loading();
        setEnabled(false);
        setEnabled(false);
        inputEventListener.onNativeLoginClick(username, password, keepLoggedIn, isTouchIdLogin);
    }

    /**
     * Reapplies the top and bottom margins from dimension resources, which Android resolves for
     * the new configuration. adjustTabletLayout must come after this, because the login button
     * margin set here would otherwise replace the tablet 70dp margin.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        final int newOrientation = newConfig.orientation;
        if (orientation != newOrientation) {
            orientation = newOrientation;
            Resources resources = getResources();
            MarginLayoutParams usernameMargin = (MarginLayoutParams)usernameWrapper.getLayoutParams();
            usernameMargin.topMargin = resources.getDimensionPixelSize(R.dimen.bblogin_native_edit_text_margin_top);
            usernameWrapper.setLayoutParams(usernameMargin);
            MarginLayoutParams  passwordMargin = (MarginLayoutParams)passwordWrapper.getLayoutParams();
            passwordMargin.topMargin = resources.getDimensionPixelSize(R.dimen.bblogin_native_edit_text_margin_top);
            passwordWrapper.setLayoutParams(passwordMargin);
            final MarginLayoutParams kepMeLoggedInMargin = (MarginLayoutParams)keepMeLoggedInCheckBox.getLayoutParams();
            kepMeLoggedInMargin.topMargin = resources.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_top);
            kepMeLoggedInMargin.bottomMargin = resources.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_bottom);
            keepMeLoggedInCheckBox.setLayoutParams(kepMeLoggedInMargin);
            final MarginLayoutParams loginBtnMargin = (MarginLayoutParams)loginButton.getLayoutParams();
            loginBtnMargin.topMargin = resources.getDimensionPixelSize(R.dimen.bblogin_login_btn_margin_top);
            loginButton.setLayoutParams(loginBtnMargin);
            adjustTabletLayout();
        }
    }

    /**
     * Logs instead of throwing when no listener is set.
     */
    @Override
    public void onManageAccountClick() {
        if(inputEventListener != null){
            inputEventListener.onManageAccountClickDelegate();
        } else {
            Logr.error("mNativeInputEventListener is null. Please set listener");
        }
    }

    /**
     * Shows or hides the reset-password view to match the given status.
     */
    public void onResetPasswordStatusChange(boolean isShowing){
        if(isShowing){
            passwordResetView.show();
        } else {
            passwordResetView.hide();
        }
    }

    /**
     * Intentionally empty; username changes are handled in onAfterTextChanged.
     */
    @Override
    public void onUserIdTextChanged(String userId) {}

    /**
     * itemId indexes preDefinedUsers directly, so it must follow the order of the list given to
     * updateRecentSchools; an id out of range throws. Empty user names or passwords leave the
     * current field text unchanged. The cursor moves to the end of a non-empty user name.
     */
    @Override
    public void onUserSuggestionListClickItem(int itemId, String school) {
        ManageAccountUser manageAccountUser = (ManageAccountUser)preDefinedUsers.get(itemId);
        setUsername(manageAccountUser.getUserName());
        setPassword(manageAccountUser.getPassword());
        if(!TextUtils.isEmpty(manageAccountUser.getUserName())) {
            usernameField.setSelection(manageAccountUser.getUserName().length());

        }
    }

    /**
     * Restores both indicators and re-enables the form. The password icon is shown only while that
     * field has focus, and the username clear icon only while that field has focus and holds text.
     */
    public void reset(){
        usernameLoading.reset();
        passwordLoading.reset();
        setEnabled(true);
        dismissPasswordErrorBar();
        passwordIcon.setVisibility(passwordField.hasFocus() ? VISIBLE : GONE);
        usernameIcon.setVisibility((usernameField.hasFocus() &&
                !TextUtils.isEmpty(usernameField.getText().toString())) ? VISIBLE : GONE);
    }

    /**
     * Propagates the flag to every control, and greys the checkbox text when disabled. The login
     * button is enabled only when the form is enabled and both fields are non-empty; for example,
     * with an empty password it stays disabled even after setEnabled(true). The runnable is posted
     * to the password field's message queue, so it runs later on the UI thread; a failure to post
     * is logged rather than thrown.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        usernameField.setEnabled(enabled);
        passwordField.setEnabled(enabled);
        keepMeLoggedInCheckBox.setEnabled(enabled);
        keepMeLoggedInCheckBox.setTextColor(enabled ? Color.WHITE : Color.rgb(0xcd, 0xcd, 0xcd));
        skipLoginText.setEnabled(enabled);
        biometricsButton.setEnabled(enabled);
        loginButton.setEnabled(enabled &&
                usernameField.getText().length() > DEFAULT_INT &&
                passwordField.getText().length() > 0);
        try {
            passwordField.post(new BbLoginTouchIdEnableRunnable(this));
        } catch(Exception ex) {
            Logr.error("TRY NativeInputEventListener for onTouchIdEnable is null ");
        }
    }

    public void setKeepMeLogin(boolean keepMeLogedIn) {
        keepMeLoggedInCheckBox.setChecked(keepMeLogedIn);
    }

    public void setNativeInputEventListener(NativeInputEventListener nativeInputEventListener){
        inputEventListener = nativeInputEventListener;
    }

    /**
     * Empty or null passwords are ignored, leaving any existing text.
     */
    public void setPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            passwordField.setText(password);
        }
    }

    /**
     * Keeps the same list instance that is passed to the field as an unmodifiable view, so
     * suggestion ids and preDefinedUsers stay aligned.
     */
    public void setPreDefinedUsersList(List<ManageAccountUser> userList) {
        preDefinedUsers = userList;
        usernameField.updateRecentSchools(Collections.unmodifiableList(userList));
    }

    /**
     * Empty names are ignored; a non-empty name also notifies the listener, which must be set.
     */
    public void setUsername(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            usernameField.setText(userName);
            inputEventListener.onUserNameFetch();
        }
    }

    /**
     * A null, empty or whitespace-only hint falls back to the default hint string for both the
     * field and its label. Focus then goes to the first empty field. An empty username focuses
     * that field and opens the keyboard. An empty password focuses the password field, but the
     * keyboard opens only when the "touch_id_authenticate" preference is false. When both fields
     * are filled, the keyboard is hidden and the login button takes focus.
     */
    public void show(String skipLoginMessage, String userNameHint){
        setAllowSkipLogin(skipLoginMessage);
        if(StringUtil.isEmpty(userNameHint) || TextUtils.getTrimmedLength(userNameHint) == 0){
            usernameField.setHint(R.string.bblogin_native_credential_username_hint);
            usernameLabel.setText(R.string.bblogin_native_credential_username_hint);
        } else {
            usernameField.setHint(userNameHint);

            usernameLabel.setText(userNameHint);
        }
        setVisibility(VISIBLE);
        setEnabled(true);
        if(usernameField.getText().length() == DEFAULT_INT ){
            usernameField.requestFocus();
            KeyboardUtil.showKeyboard(getContext());
        } else if (passwordField.getText().length() == DEFAULT_INT){
            passwordField.requestFocus();
            if (!BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("touch_id_authenticate")) {
                KeyboardUtil.showKeyboard(getContext());
            }
        } else {
            KeyboardUtil.hideKeyboard(getContext(), this);
            loginButton.requestFocus();
        }
    }

    public void showBiometricsButton(boolean isVisible){
        biometricsButton.setVisibility(isVisible ? VISIBLE : GONE);
    }


    @Override
    public void showClearIcon(final boolean show){
        usernameIcon.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows the incorrect-password message in the error bar under the password field.
     */
    public void showPasswordErrorView(){
        passwordErrorBar.showErrorView(R.string.bblogin_native_login_incorrect_password);
    }

    /**
     * Sums two text inputs, each preceded by the edit-text top margin, then the keep-me-logged-in
     * row sized as one input plus its own margins. For example, input 48, margin 16 and row
     * margins 8 and 8 give 16+48+16+48+8+48+8 = 192.
     */
    @Px
    public int topOfSkipLoginButton(){
        Resources resources = getResources();
        int defaultHeight = resources.getDimensionPixelSize(R.dimen.bblogin_native_input_height);
        int marginTop = resources.getDimensionPixelSize(R.dimen.bblogin_native_edit_text_margin_top);
        int keepMeLoggedInMarginTop = resources.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_top);
        int keepMeLoggedInMarginBottom = resources.getDimensionPixelSize(R.dimen.bblogin_keep_me_logged_in_margin_bottom);
        return marginTop + defaultHeight + marginTop + defaultHeight
                + keepMeLoggedInMarginTop + defaultHeight + keepMeLoggedInMarginBottom;
    }
}
