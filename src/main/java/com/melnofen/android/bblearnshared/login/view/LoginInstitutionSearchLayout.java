/*
 * Wraps an autocomplete field used to search for an institution by name, together with a logo and
 * a wave line that animate it into view. Text changes, list picks and focus changes from the field
 * go to the event listener, and the caller feeds back results with setSearchResult and controls
 * loading with startLoading, finishLoading and stopLoading. setInstitution fills in a chosen name
 * and marks it ok or in error, and isValid reports that flag. performAnimation moves the logo and
 * then shows the field, either directly or after a wave line, and both paths end in
 * onInstitutionSearchAnimationEnd. animateUp and animateDown move the logo to other offsets, and
 * animateUp then bends the field's line.
 */
package com.melnofen.android.bblearnshared.login.view;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.android.BbKit.adapter.BbAutoCompleteAdapter;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbAutoCompleteTextView;
import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.BbKit.view.BbCustomAnimation.view.BbCustomAnimationViewWaveLine;
import com.melnofen.android.bblearnshared.R;

import java.util.List;

/**
 * Definition of the institution search layout
 */

public class LoginInstitutionSearchLayout extends LinearLayout implements View.OnClickListener,
        BbAutoCompleteTextView.BbAutoCompleteActionListener {

    private ImageView logoImage;
    private BbCustomAnimationViewWaveLine waveLine;
    private LoginInstitutionSearchEventListener eventListener;
    private BbAutoCompleteTextView institutionInput;
    private BbAutoCompleteAdapter searchAdapter;

    /**
     * Set only by setInstitution, and returned as it stands by isValid.
     */
    private boolean valid;

    /**
     * Pixel bend amplitudes from getDimension. The top and bottom animators use them with opposite
     * signs.
     */
    private float bendyBendFactor;

    private float bendyOvershootFactor;

    /**
     * Duration in ms of the input fade in fadeInInput.
     */
    private int singleFrameDuration;

    /**
     * Duration in ms of both bend animators started by animateUp.
     */
    private int bendyDuration;

    public LoginInstitutionSearchLayout(Context context) {
        super(context);
        initViews(context);
    }

    public LoginInstitutionSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoginInstitutionSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoginInstitutionSearchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Resource values are read before inflation and cached, because the animations read these
        // fields later and do not look them up again.
        Resources resources = getResources();
        bendyBendFactor = resources.getDimension(R.dimen.school_picker_bendy_line_bend_factor);
        bendyOvershootFactor = resources.getDimension(R.dimen.school_picker_bendy_line_overshoot_factor);
        singleFrameDuration = resources.getInteger(R.integer.layout_login_institution_search_anim_single_frame_duration);
        bendyDuration = resources.getInteger(R.integer.layout_login_institution_search_anim_bendy_duration);

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_login_institution_search, this);
        logoImage = (ImageView) findViewById(R.id.layout_login_institution_search_logo_iv);
        waveLine = (BbCustomAnimationViewWaveLine) findViewById(R.id.layout_login_institution_search_container);
        institutionInput = (BbAutoCompleteTextView) findViewById(R.id.layout_login_institution_search_actv);
        // The adapter starts empty and is filled only through setSearchResult and cleared by
        // stopLoading.
        searchAdapter = new BbAutoCompleteAdapter(context, R.layout.shared_school_spinner_dropdown, R.id.text_view);
        institutionInput.setAdapter(searchAdapter);
        institutionInput.setHint(getResources().getString(R.string.login_school_input_hint_text));
        institutionInput.setSubText(getResources().getString(R.string.login_school_input_sub_text));
        institutionInput.setActionListener(this);
        // Taps on the inner edit text go to onClick below, which resets the loading indicator.
        institutionInput.getEditText().setOnClickListener(this);
    }

    @Override
    public void onBbAutoCompleteTextChange(String charSequence) {
        // A null text is ignored, so neither the error hint nor the listener is touched.
        if (charSequence == null) return;

        // Clears any error hint before the listener hears the new keyword, so a stale error does
        // not stay up while a new search runs.
        reset();
        if (eventListener != null) {
            eventListener.onKeywordChanged(charSequence);
        }
    }

    @Override
    public void onBbAutoCompleteListItemClick(int position) {
        // Marks the field ok before notifying. The position is the index into the adapter's list,
        // as given by the autocomplete view.
        institutionInput.getEditTextLoadingView().setOk();

        if (eventListener != null) {
            eventListener.onSearchOptionItemClick(position);
        }
    }

    @Override
    public void onBbAutoCompleteFocusChange(boolean hasFocus) {
        if (eventListener != null) {
            eventListener.onKeywordInputFocusChange(hasFocus);
            // The keyboard is hidden only when a listener is set and focus has been lost.
            if(!hasFocus){
                KeyboardUtil.hideKeyboard(this.getContext(),institutionInput);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the edit text clears the ok or error state shown by the loading view.
        institutionInput.getEditTextLoadingView().reset();
    }

    public void setLoginInstitutionSearchEventListener(LoginInstitutionSearchEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void reset() {
        institutionInput.clearErrorHint();
    }

    /**
     * Stores the validity flag and sets the text even when the name is empty. The ok or error mark
     * changes only for a non-empty name, and only a valid name clears the error hint.
     */
    public void setInstitution(String institutionName, boolean valid) {
        Logr.debug("Login", "setInstitution " + institutionName);
        this.valid = valid;
        institutionInput.setText(institutionName);
        if(!TextUtils.isEmpty(institutionName)) {
            if(this.valid){
                institutionInput.getEditTextLoadingView().setOk();
                reset();
            } else {
                institutionInput.getEditTextLoadingView().setError();
            }
        }
    }

    public void showErrorHint(String errorString) {
        institutionInput.showErrorHint(errorString);

    }

    public void finishLoading() {
        institutionInput.finishLoading();
    }

    public void setSearchResult(String keyword, List<String> results) {
        searchAdapter.setData(keyword, results);

    }

    /**
     * Unlike finishLoading, this also empties the adapter, so no stale suggestions stay in the
     * list.
     */
    public void stopLoading() {
        finishLoading();
        searchAdapter.clear();
    }

    public void startLoading() {
        institutionInput.startLoading();
    }

    public interface LoginInstitutionSearchEventListener {

        void onKeywordChanged(String charSequence);

        void onSearchOptionItemClick(int position);

        void onKeywordInputFocusChange(boolean hasFocus);

        /**
         * Called from performAnimation when there is no wave, or from fadeInInput when the wave
         * has played.
         */
        void onInstitutionSearchAnimationEnd();
    }



    /**
     * The branch runs in onAnimationStart, so the wave or the field appears as the logo starts
     * moving. Without the wave, the listener hears the end while the logo is still moving.
     */
    public void performAnimation(final boolean hasWaveAnimation) {
        Resources resources = getResources();
        float y = resources.getDimension(R.dimen.layout_login_institution_search_logo_translation_y_offset_up);
        int splashAnimDuration = resources.getInteger(R.integer.shared_splash_animation_duration);
        ViewCompat.animate(logoImage).translationY(y)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(splashAnimDuration)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        super.onAnimationStart(view);

                        if (hasWaveAnimation) {
                            startWaveAnimation();
                        } else {
                            institutionInput.setVisibility(View.VISIBLE);
                            if (eventListener != null) {
                                eventListener.onInstitutionSearchAnimationEnd();
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * The listener is attached before the type is set, so it is in place for the animation that
     * type selects. The field stays INVISIBLE, keeping its space, until the wave ends.
     */
    private void startWaveAnimation() {
        waveLine.setAnimatedViewListener(new BbCustomAnimationHelper.IBbCustomAnimatedViewListener() {
            @Override
            public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
                institutionInput.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
                institutionInput.setVisibility(View.VISIBLE);
                fadeInInput();
            }
        });

        // Setting TYPE_FADE_IN is the only step here that leads to the wave callbacks above.
        waveLine.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
    }

    private void fadeInInput() {
        // Sets alpha to 0 before animating, so the fade always starts from transparent even if the
        // field was just made visible at full opacity.
        institutionInput.setAlpha(0);
        ViewCompat.animate(institutionInput)
                .alpha(1)
                .setDuration(singleFrameDuration)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        if (eventListener != null) {
                            eventListener.onInstitutionSearchAnimationEnd();
                        }
                    }
                })
                .start();
    }

    public void animateUp() {
        float y = getResources().getDimension(R.dimen.layout_login_institution_search_logo_translation_y_offset_down);
        // Skips the animation and the bend when the logo already sits exactly at the target
        // offset, for example on a repeated call.
        if (logoImage.getTranslationY() != y) {
            ViewCompat.animate(logoImage)
                    .translationY(y)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View v) {
                            // The bend starts only when the 250 ms logo move has ended.
                            final BbBendyView bendyLine = institutionInput.getBendyLine();

                            final ObjectAnimator topAnimator = createTopBendAnimator(bendyLine);
                            final ObjectAnimator bottomAnimator = createBottomBendAnimator(bendyLine);

                            AnimatorSet animatorSet = new AnimatorSet();
                            // Both animators share bendyDuration, so the top and bottom edges bend
                            // as mirror images at the same time.
                            animatorSet.playTogether(topAnimator, bottomAnimator);
                            animatorSet.start();
                        }
                    })
                    .start();
        }
    }

    @NonNull
    private ObjectAnimator createBottomBendAnimator(BbBendyView bendyLine) {
        // At 10% the bottom bends to -bendyBendFactor, at 50% it overshoots to
        // +bendyOvershootFactor, and at the end it returns to 0. With a 600 ms bendyDuration, the
        // peak bend comes at 60 ms and the overshoot at 300 ms.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofKeyframe("bendyBottomBend",
                Keyframe.ofFloat(0f, 0.0f),
                Keyframe.ofFloat(0.1f, -bendyBendFactor),
                Keyframe.ofFloat(0.5f, bendyOvershootFactor),
                Keyframe.ofFloat(1.0f, 0.0f)
        );

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(bendyLine, propertyValuesHolder);
        animator.setDuration(bendyDuration);
        return animator;
    }

    @NonNull
    private ObjectAnimator createTopBendAnimator(BbBendyView bendyLine) {
        // Mirror of the bottom curve: +bendyBendFactor at 10%, -bendyOvershootFactor at 50%, and 0
        // at the end.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofKeyframe("bendyTopBend",
                Keyframe.ofFloat(0f, 0.0f),
                Keyframe.ofFloat(0.1f, bendyBendFactor),
                Keyframe.ofFloat(0.5f, -bendyOvershootFactor),
                Keyframe.ofFloat(1.0f, 0.0f)
        );

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(bendyLine, propertyValuesHolder);
        animator.setDuration(bendyDuration);

        return animator;
    }

    public void showInstitutionInput() {
        institutionInput.setVisibility(View.VISIBLE);
    }

    public String getInstitutionName() {
        return institutionInput.getText();
    }

    public boolean isValid() {
        return this.valid;
    }

    public void animateDown() {
        float y = getResources().getDimension(R.dimen.layout_login_institution_search_logo_translation_y_offset_after);
        // As in animateUp, nothing happens when the logo is already exactly at the target offset.
        if (logoImage.getTranslationY() != y) {
            ViewCompat.animate(logoImage)
                    .translationY(y)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(250)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View v) {
                            // Forces full opacity first, so the fade-out always runs from 1 to 0
                            // over the same 250 ms as the logo move.
                            institutionInput.setAlpha(1f);
                            // setListener(null) clears any listener left on this view's animator
                            // by fadeInInput, so this fade does not report
                            // onInstitutionSearchAnimationEnd again.
                            ViewCompat.animate(institutionInput)
                                    .alpha(0)
                                    .setDuration(250)
                                    .setListener(null)
                                    .start();
                        }
                    })
                    .start();
        }
    }
}
