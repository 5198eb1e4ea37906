/*
 * Provides a login form view. It holds username and password fields, a keep-me-logged-in check
 * box, a login button, a guest login link and a skip link, and it reports taps to a
 * LoginCredentialInputEventListener. Input moves between enabled, disabled and loading states. A
 * login tap disables the fields and shows loading on both field indicators, any text edit calls
 * reset, and the owner shows the outcome through displayOk or displayError. performAnimation plays
 * a chained entrance: the username field and line, then the password field and line, then the
 * login button. When the chain ends, focus is placed and the inputs are re-enabled.
 */
package com.melnofen.android.bblearnshared.login.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbKit.view.BbAnimatedCheckBox;
import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.R;

/**
 * The same instance acts as the text watcher for both fields and as the click listener for the
 * login button, guest link and skip link. An edit to either field therefore runs the same reset.
 */
public class LoginCredentialInputLayout extends RelativeLayout implements TextWatcher, View.OnClickListener {
    private TextView skipTextView;
    private BbEditText usernameEditText;
    private BbEditText passwordEditText;
    private BbAnimatedCheckBox keepMeLoggedInCheckBox;
    private BbAnimatedRectButton loginButton;
    private BbTextView visitorLoginTextView;
    private BbBendyView usernameBendyLine;
    private BbBendyView passwordBendyLine;
    private BbLoadingView usernameLoadingView;
    private BbLoadingView passwordLoadingView;
    private LinearLayout guestLoginLayout;

    /**
     * This must be set before any of the three click branches in onClick runs, because each branch
     * calls it directly.
     */
    private LoginCredentialInputEventListener eventListener;
    /**
     * Stored by performAnimation and read only when the password animation ends, to decide whether
     * the skip link is shown.
     */
    private boolean skipLinkVisible = false;
    /**
     * Read only when the entrance animation finishes, to decide whether the guest row becomes
     * visible. Two setters write this field.
     */
    private boolean allowProspectiveStudentAccess = false;

    /**
     * All four constructors inflate and bind the same children, so the view works whether it is
     * built in code or from XML.
     */
    public LoginCredentialInputLayout(Context context) {
        super(context);

        initViews(context);
    }

    public LoginCredentialInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public LoginCredentialInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * RelativeLayout has this four-argument constructor only from API 21, so this overload must
     * not be used on lower versions.
     */
    @TargetApi(21)
    public LoginCredentialInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated with this view as its parent and attached, so every findViewById
        // below searches this view's own children.
        LayoutInflater.from(context).inflate(R.layout.layout_login_credential_input, this);

        usernameEditText = (BbEditText)findViewById(R.id.layout_login_credential_input_username_et);
        usernameBendyLine = (BbBendyView)findViewById(R.id.layout_login_credential_input_username_bendy_line);
        usernameLoadingView = (BbLoadingView)findViewById(R.id.layout_login_credential_input_username_loading_view);
        passwordEditText = (BbEditText)findViewById(R.id.layout_login_credential_input_password_et);
        passwordBendyLine = (BbBendyView)findViewById(R.id.layout_login_credential_input_password_bendy_line);
        passwordLoadingView = (BbLoadingView)findViewById(R.id.layout_login_credential_input_password_loading_view);
        keepMeLoggedInCheckBox = (BbAnimatedCheckBox)findViewById(R.id.layout_login_credential_input_keep_me_logged_in_chk);
        loginButton = (BbAnimatedRectButton)findViewById(R.id.layout_login_credential_input_login_btn);
        loginButton.setOnClickListener(this);
        visitorLoginTextView = (BbTextView)findViewById(R.id.layout_login_credential_input_visitor_login_tv);
        visitorLoginTextView.setOnClickListener(this);
        guestLoginLayout = (LinearLayout) findViewById(R.id.ll_guest_login);
        skipTextView = (TextView) findViewById(R.id.layout_login_credential_input_skip_tv);
        skipTextView.setOnClickListener(this);

        // From here on, every edit to either field runs afterTextChanged and therefore reset. This
        // includes edits made by setUsername, setPassword and clearText.
        usernameEditText.addTextChangedListener(this);
        passwordEditText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_login_credential_input_login_btn) {
            // Java assertions are off unless explicitly enabled, so this line does not stop a null
            // listener at runtime.
            assert eventListener != null;
            KeyboardUtil.hideKeyboard(getContext(), getRootView());
            showLoading();
            // showLoading disables the fields but not the button, so the button is turned off here
            // as well. A second tap therefore cannot send another login until enable runs again
            // through reset, focusPassword or the end of the animation.
            setLoginBtnEnable(false);
            // The username is trimmed, but the password is passed exactly as typed, so any spaces
            // around it are kept.
            eventListener.doLogin(usernameEditText.getText().toString().trim(), passwordEditText.getText().toString(), keepMeLoggedInCheckBox.isChecked());
        }else if(v.getId() == R.id.layout_login_credential_input_skip_tv) {
            assert eventListener != null;
            KeyboardUtil.hideKeyboard(getContext(), getRootView());
            eventListener.onSkipLoginClick();
        } else if (v.getId() == R.id.layout_login_credential_input_visitor_login_tv) {
            KeyboardUtil.hideKeyboard(getContext(), getRootView());
            eventListener.onGuestLogin();
            // Clicking is turned off after each guest request. Only setGusetLoginClickable turns
            // it back on.
            visitorLoginTextView.setClickable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore this event
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ignore this event
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears the ok, error or loading state on both indicators and resets the button.
        // enable then decides from the current text whether login is allowed.
        reset();
    }

    public void setUsername(String userName) {
        // A null or empty name is ignored, so an existing username is kept rather than cleared.
        if(!TextUtils.isEmpty(userName))
            usernameEditText.setText(userName);
    }

    public void setLoginBtnEnable(boolean enable) {
        loginButton.setEnabled(enable);
    }

    public void clearText() {
        // reset runs before the fields are emptied, so its enable call still sees the old text.
        // Clearing a non-empty field then fires afterTextChanged, and that reset judges the fields
        // again with the text gone.
        reset();

        usernameEditText.getEditableText().clear();
        passwordEditText.getEditableText().clear();
    }

    /**
     * Re-enables the inputs, then moves focus to the password field before asking for the
     * keyboard.
     */
    public void focusPassword() {
        enable();
        passwordEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
        // show it.
        imm.showSoftInput(passwordEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void performLogin() {
        // This goes through onClick, so it runs the same hide-keyboard, loading, button-disabling
        // and listener steps as a real tap.
        loginButton.performClick();
    }

    public View getPasswordEditText() {
        return passwordEditText;
    }

    public void setPassword(String password) {
        passwordEditText.setText(password);
    }

    public String getUserName() {
        return usernameEditText.getText().toString();
    }

    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    public boolean isKeepMeLogin() {
        return keepMeLoggedInCheckBox.isChecked();
    }

    public void setKeepMeLogin(boolean keepMeLogin) {
        keepMeLoggedInCheckBox.setChecked(keepMeLogin);
    }

    public void setIsAllowProspectiveStudentAccess(boolean allowed) {
        // This writes the same field as setAllowProspectiveStudentAccess. The value matters only
        // at the end of the entrance animation.
        allowProspectiveStudentAccess = allowed;
    }

    public boolean isAllowProspectiveStudentAccess() {
        return allowProspectiveStudentAccess;
    }

    public void setAllowProspectiveStudentAccess(boolean allowProspectiveStudentAccess) {
        this.allowProspectiveStudentAccess = allowProspectiveStudentAccess;
    }

    public void setLoginCredentialInputEventListener(LoginCredentialInputEventListener listener) {
        eventListener = listener;
    }

    public void performAnimation(boolean skipLinkVisible) {
        // The skip link is not hidden here. Its visibility is set only once the password animation
        // ends.
        this.skipLinkVisible = skipLinkVisible;
        passwordEditText.setVisibility(View.INVISIBLE);
        passwordBendyLine.setVisibility(View.INVISIBLE);
        keepMeLoggedInCheckBox.setVisibility(View.INVISIBLE);
        loginButton.setVisibility(View.INVISIBLE);
        // These views reappear in stages during the chain. The guest row stays hidden at the end
        // unless allowProspectiveStudentAccess is set.
        guestLoginLayout.setVisibility(View.INVISIBLE);
        playEntranceAnimation();
    }

    private void playEntranceAnimation() {
        // The fields stay disabled for the whole chain and are re-enabled only in its final
        // listener, so input cannot start mid-animation.
        disable();

        final Resources res = getResources();

        final float BEND_FACTOR = res.getDimension(R.dimen.bendy_line_bend_factor);
        final float OVERSHOOT_FACTOR = res.getDimension(R.dimen.bendy_line_overshoot_factor);
        final float BOUNCE_FACTOR = res.getDimension(R.dimen.bendy_line_bounce_factor);

        // The top bend starts at -BEND_FACTOR, reaches -OVERSHOOT_FACTOR at half time and
        // +BOUNCE_FACTOR at three quarters, then settles at 0. The bottom keyframes mirror these
        // signs, so the two bends always move in opposite directions.
        final Keyframe bendyTopBendAnimKf0 = Keyframe.ofFloat(0f, -BEND_FACTOR);
        final Keyframe bendyTopBendAnimKf1 = Keyframe.ofFloat(0.5f, -OVERSHOOT_FACTOR);
        final Keyframe bendyTopBendAnimKf2 = Keyframe.ofFloat(0.75f, BOUNCE_FACTOR);
        final Keyframe bendyTopBendAnimKf3 = Keyframe.ofFloat(1f, 0f);

        final Keyframe bendyBottomBendAnimKf0 = Keyframe.ofFloat(0f, BEND_FACTOR);
        final Keyframe bendyBottomBendAnimKf1 = Keyframe.ofFloat(0.5f, OVERSHOOT_FACTOR);
        final Keyframe bendyBottomBendAnimKf2 = Keyframe.ofFloat(0.75f, -BOUNCE_FACTOR);
        final Keyframe bendyBottomBendAnimKf3 = Keyframe.ofFloat(1f, 0f);

        // ObjectAnimator finds these property names on the target by reflection, as
        // setBendyTopBend and setBendyBottomBend. Renaming those setters on BbBendyView would stop
        // the bend animation.
        final PropertyValuesHolder bendyTopBendAnim = PropertyValuesHolder.ofKeyframe("bendyTopBend", bendyTopBendAnimKf0,
                bendyTopBendAnimKf1, bendyTopBendAnimKf2, bendyTopBendAnimKf3);

        final PropertyValuesHolder bendyBottomBendAnim = PropertyValuesHolder.ofKeyframe("bendyBottomBend", bendyBottomBendAnimKf0,
                bendyBottomBendAnimKf1, bendyBottomBendAnimKf2, bendyBottomBendAnimKf3);

        // This duration applies only to the bend animators. The inflated display animators keep
        // the timing set in their own resource.
        final long duration = res.getInteger(R.integer.login_field_bounce_anim_duration);

        // Each loadAnimator call returns a new instance, so the same resource can drive the field
        // and its line at the same time.
        AnimatorSet animator1 = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.login_field_display_anim);
        animator1.setTarget(usernameEditText);

        AnimatorSet animator2 = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.login_field_display_anim);
        animator2.setTarget(usernameBendyLine);

        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(usernameBendyLine, bendyTopBendAnim);
        animator3.setDuration(duration);

        ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(usernameBendyLine, bendyBottomBendAnim);
        animator4.setDuration(duration);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2, animator3, animator4);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The password stage starts only after all four username animators finish, which
                // is what makes the fields appear one after another.
                playPasswordAnimation(bendyTopBendAnim, bendyBottomBendAnim, duration);
            }
        });
        set.start();

    }

    /**
     * The same holders and duration are reused from the username stage, so both lines bend
     * identically.
     */
    private void playPasswordAnimation(PropertyValuesHolder bendyTopBendAnim, PropertyValuesHolder bendyBottomBendAnim, long duration) {
        passwordEditText.setVisibility(View.VISIBLE);
        passwordBendyLine.setVisibility(View.VISIBLE);

        AnimatorSet animator1 = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.login_field_display_anim);
        animator1.setTarget(passwordEditText);

        AnimatorSet animator2 = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.animator.login_field_display_anim);
        animator2.setTarget(passwordBendyLine);

        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(passwordBendyLine, bendyTopBendAnim);
        animator3.setDuration(duration);

        ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(passwordBendyLine, bendyBottomBendAnim);
        animator4.setDuration(duration);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2, animator3, animator4);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                keepMeLoggedInCheckBox.setVisibility(View.VISIBLE);
                if(skipLinkVisible)
                    skipTextView.setVisibility(View.VISIBLE);
                else
                    skipTextView.setVisibility(View.GONE);
                loginButton.setVisibility(View.VISIBLE);

                final Resources res = getResources();

                final float LOGIN_FIELD_TRANS_Y_FACTOR = res.getDimension(R.dimen.login_field_trans_y_factor);
                final long LOGIN_BUTTON_DISPLAY_ANIM_DURATION = res.getInteger(R.integer.login_button_display_anim_duration);
                final float BOUNCE_FACTOR = res.getDimension(R.dimen.bendy_line_bounce_factor);

                // The button starts LOGIN_FIELD_TRANS_Y_FACTOR pixels below its place, overshoots
                // upward to -BOUNCE_FACTOR, and settles at 0.
                ObjectAnimator animator5 = ObjectAnimator.ofFloat(loginButton, "translationY", LOGIN_FIELD_TRANS_Y_FACTOR, -BOUNCE_FACTOR, 0f);
                animator5.setDuration(LOGIN_BUTTON_DISPLAY_ANIM_DURATION);

                // The cast requires login_button_alpha_anim to have a single objectAnimator as its
                // root. A set there would throw ClassCastException.
                ObjectAnimator animator6 = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.login_button_alpha_anim);
                animator6.setTarget(loginButton);

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animator5, animator6);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Focus goes to the password field when a username is already filled in,
                        // for example by setUsername. Otherwise it goes to the username field.
                        if(usernameEditText.getText().length() > 0)
                            passwordEditText.requestFocus();
                        else
                            usernameEditText.requestFocus();
                        if (allowProspectiveStudentAccess)
                            guestLoginLayout.setVisibility(View.VISIBLE);
                        // enable is used here rather than reset, so the indicators are left as
                        // they are and the button state is judged from the current text.
                        enable();
                    }
                });
                set.start();
            }
        });
        set.start();
    }

    /**
     * Only the indicators change, and the fields stay disabled after a login tap until reset,
     * enable or focusPassword runs.
     */
    public void displayOk() {
        usernameLoadingView.setOk();
        passwordLoadingView.setOk();
    }

    public void displayError() {
        usernameLoadingView.setError();
        passwordLoadingView.setError();
    }

    private void showLoading() {
        // This runs only from the login branch of onClick. disable leaves the button alone, so
        // onClick turns the button off itself.
        disable();
        usernameLoadingView.loading();
        passwordLoadingView.loading();
    }

    /**
     * This clears both indicators and the button's own state, then re-enables input through
     * enable.
     */
    public void reset() {
        usernameLoadingView.reset();
        passwordLoadingView.reset();
        loginButton.reset();
        enable();
    }

    public void enable() {
        usernameEditText.setEnabled(true);
        passwordEditText.setEnabled(true);
        keepMeLoggedInCheckBox.setEnabled(true);
        // Login is allowed when both fields hold at least one character, and whitespace counts.
        // For example, a username of a single space enables the button, and doLogin then receives
        // an empty username after trimming.
        if(usernameEditText.getText().length() > 0 && passwordEditText.getText().length() > 0) {
            // Besides enabling the button, a complete form turns the check box text and border
            // white. An incomplete form uses the muted resource colors instead.
            keepMeLoggedInCheckBox.setTextColor(Color.WHITE);
            keepMeLoggedInCheckBox.setBorderColor(Color.WHITE);
            loginButton.setEnabled(true);
        } else {
            keepMeLoggedInCheckBox.setTextColor(getResources().getColor(R.color.checkbox_text_color));
            keepMeLoggedInCheckBox.setBorderColor(getResources().getColor(R.color.checkbox_border_color));
            loginButton.setEnabled(false);
        }
    }

    /**
     * The login button is left untouched here. Callers that need it off also call
     * setLoginBtnEnable(false), as onClick does.
     */
    public void disable() {
        usernameEditText.setEnabled(false);
        passwordEditText.setEnabled(false);
        keepMeLoggedInCheckBox.setEnabled(false);
    }

    /**
     * The owner implements these callbacks. It can then drive the view back through displayOk,
     * displayError, reset or focusPassword.
     */
    public interface LoginCredentialInputEventListener {
        public void doLogin(String username, String password, boolean keepMeLoggedIn);
        public void onSkipLoginClick();
        public void onGuestLogin();
    }

    /**
     * This undoes the guest branch of onClick, which turns clicking off after each guest request.
     */
    public void setGusetLoginClickable(boolean clickable) {
        visitorLoginTextView.setClickable(clickable);
    }
}
