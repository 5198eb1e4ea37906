/*
 * Runs the login screen's view animations by chaining Android animators through listeners and
 * interpolators that share one AuthFields. animateInNativeLoginFields hides every control except
 * the username field, which it animates in. When that animation ends, UsernameFieldDisplayListener
 * animates the password field, and when that ends, LoginButtonDisplayListener reveals the
 * checkbox, the optional skip view and the login button. animateOutNativeLoginFields runs the
 * reverse: at 60% of the login button's dismissal, PasswordDismissInterpolator starts the password
 * dissolve, and at 60% of that, UsernameDismissInterpolator starts the username dissolve, which
 * reports to the caller's mAnimatorListener. The logo and school picker methods tag their view
 * when they finish, and a view already carrying that tag is left alone.
 */
package com.melnofen.android.bblearnshared.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import com.melnofen.android.BbKit.view.BbAnimatedCheckBox;
import com.melnofen.android.BbKit.view.BbAutoCompleteTextView;
import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bbkit.view.button.BbAnimatedButton;
import com.melnofen.android.bblearnshared.R;

/**
 * Misc methods to assist with UI animation related to login.
 */

public class LoginUiAnimator {

    /**
     * Fields that animation UI updates depend on.
     */
    public static class AuthFields {

        /**
         * Every view and mContext must be set before an animation starts, because the chained
         * stages read them without null checks.
         */
        public BbEditText mUsernameEdit;
        public BbBendyView mUsernameBendyLine;
        public BbEditText mPasswordEdit;
        public BbBendyView mPasswordBendyLine;
        public BbAnimatedCheckBox mKeepMeLoggedIn;
        public BbAnimatedButton mLoginButton;
        public View mSkipLearnLogin;
        /**
         * The hints are kept here because the animations blank the edit texts' hints, and later
         * stages put these values back.
         */
        public CharSequence mUsernameHint;
        public CharSequence mPasswordHint;
        /**
         * Called when the login button's drop ends on the way in, and when the username dissolve
         * ends on the way out, so the caller learns when each sequence finishes.
         */
        public Animator.AnimatorListener mAnimatorListener;
        /**
         * Used for resource lookups and for inflating every animator in the chain.
         */
        public Context mContext;
    }

    /**
     * Starts the first of three chained stages (username, then password, then checkbox, skip view
     * and button), so each control appears only after the previous one finishes. showSkipLearn is
     * passed down the chain and read only in the last stage.
     */
    public static void animateInNativeLoginFields(AuthFields authFields, boolean showSkipLearn) {

        // hide components
        authFields.mPasswordEdit.setVisibility(View.INVISIBLE);
        // These are hidden first so the later listeners can reveal them one at a time in order.
        authFields.mPasswordBendyLine.setVisibility(View.INVISIBLE);
        authFields.mKeepMeLoggedIn.setVisibility(View.INVISIBLE);
        // GONE rather than INVISIBLE, so the skip view takes no layout space unless the last stage
        // shows it.
        authFields.mSkipLearnLogin.setVisibility(View.GONE);
        authFields.mLoginButton.setVisibility(View.INVISIBLE);

        // setup bend animations
        Resources resources = authFields.mContext.getResources();
        // The three bend amounts are dimension resources, so getDimension returns them already
        // scaled to pixels.
        float bendFactor = resources.getDimension(R.dimen.bendy_line_bend_factor);
        float overshootFactor = resources.getDimension(R.dimen.bendy_line_overshoot_factor);
        float bounceFactor = resources.getDimension(R.dimen.bendy_line_bounce_factor);

        // top bend
        Keyframe topBendKeyframe1 = Keyframe.ofFloat(0.0f, -bendFactor);
        Keyframe topBendKeyframe2 = Keyframe.ofFloat(0.5f, -overshootFactor);
        Keyframe topBendKeyframe3 = Keyframe.ofFloat(0.75f, bounceFactor);
        Keyframe topBendKeyframe4 = Keyframe.ofFloat(1.0f, 0.0f);
        // ObjectAnimator finds a setter for "bendyTopBend" on the target by name, so the target
        // view must provide one.
        PropertyValuesHolder topBendHolder = PropertyValuesHolder.ofKeyframe("bendyTopBend",
                topBendKeyframe1, topBendKeyframe2, topBendKeyframe3, topBendKeyframe4);

        // bottom bend
        Keyframe bottomBendKeyframe1 = Keyframe.ofFloat(0.0f, bendFactor);
        Keyframe bottomBendKeyframe2 = Keyframe.ofFloat(0.5f, overshootFactor);
        Keyframe bottomBendKeyframe3 = Keyframe.ofFloat(0.75f, -bounceFactor);
        Keyframe bottomBendKeyframe4 = Keyframe.ofFloat(1.0f, 0.0f);
        // Both holders are passed on and reused for the password line, so its bounce matches the
        // username line's.
        PropertyValuesHolder bottomBendHolder = PropertyValuesHolder.ofKeyframe("bendyBottomBend",
                bottomBendKeyframe1, bottomBendKeyframe2, bottomBendKeyframe3, bottomBendKeyframe4);

        long bendAnimDuration = resources.getInteger(R.integer.login_field_bounce_anim_duration);

        // hide hint if it is showing
        authFields.mUsernameEdit.setHint("");

        // animate in the username field, followed by the other components
        AnimatorSet dismissAnim = (AnimatorSet) AnimatorInflater.loadAnimator(authFields.mContext,
                                                                              R.animator.login_field_display_anim);
        // The same animator resource is inflated twice because one inflated set can drive only one
        // target: this copy drives the edit text, and the copy below drives the bendy line.
        dismissAnim.setTarget(authFields.mUsernameEdit);
        // This listener sits on the edit text's animation only, so the password stage starts when
        // that animation ends, whether or not the bend animators have finished.
        dismissAnim.addListener(new UsernameFieldDisplayListener(authFields, showSkipLearn,
                                                                 topBendHolder,
                                                                 bottomBendHolder));

        AnimatorSet bendyBottomDismiss = (AnimatorSet) AnimatorInflater.loadAnimator(authFields.mContext,
                                                                                     R.animator.login_field_display_anim);
        bendyBottomDismiss.setTarget(authFields.mUsernameBendyLine);

        // Two animators drive separate properties of the same line, so the top and bottom bends
        // run side by side.
        ObjectAnimator bendyTopAnimator = ObjectAnimator.ofPropertyValuesHolder(authFields.mUsernameBendyLine,
                                                                                topBendHolder);
        bendyTopAnimator.setDuration(bendAnimDuration);
        ObjectAnimator bendyBottomAnimator = ObjectAnimator.ofPropertyValuesHolder(authFields.mUsernameBendyLine,
                                                                                   bottomBendHolder);
        bendyBottomAnimator.setDuration(bendAnimDuration);

        AnimatorSet animatorSet = new AnimatorSet();
        // All four start at once: the field appears while its line bounces.
        animatorSet.playTogether(dismissAnim, bendyBottomDismiss, bendyTopAnimator, bendyBottomAnimator);
        animatorSet.start();
    }

    /**
     * Starts the dismiss chain. The button's own animation carries the interpolator that later
     * starts the password dissolve, which in turn starts the username dissolve.
     */
    public static void animateOutNativeLoginFields(AuthFields authFields) {

        // top down should result in: [Login] button down, password faded/dissolve, username faded/dissolve
        AnimatorSet anim = (AnimatorSet) AnimatorInflater
                .loadAnimator(authFields.mContext, R.animator.login_button_dismiss_anim);
        anim.setTarget(authFields.mLoginButton);
        // At its start this listener empties both fields and hides the checkbox and skip view; at
        // its end it hides the button and resets its translation.
        anim.addListener(new LoginButtonDismissListener(authFields));
        // Passes timing through unchanged and uses each call as a progress hook. Because the
        // interpolator is set on the AnimatorSet, it reaches the inflated child animators, and
        // whichever child first reports 0.6 or more triggers the next stage.
        anim.setInterpolator(new PasswordDismissInterpolator(authFields));
        anim.start();
    }

    /**
     * Moves the logo up by the final translation dimension, overshooting by the bounce offset at
     * half time. For example, with a start of 0, a final distance of 100 and a bounce of 20,
     * translationY runs 0, -120, -100. A null view does nothing.
     */
    public static void animateUpBbLogo(final Context context, final View view) {
        if (null != view) {
            final Resources resources = context.getResources();
            // The final-position tag is set only when the animation ends, so later calls do
            // nothing once it has run. A call made while the animation is still running starts
            // another one from the current translation.
            if (!resources.getString( R.string.search_school_view_pos_final).equals(view.getTag())) {
                float bounceOffset = resources.getDimension(R.dimen.shared_bb_logo_bounce_offset);
                float logoStart = view.getTranslationY();
                // The end point is relative to the current translation, not absolute, so it
                // depends on where the view sits when the call is made.
                float logoEnd = logoStart - resources.getDimension(R.dimen.shared_bb_logo_translation_y_final);

                PropertyValuesHolder yBounce = PropertyValuesHolder.ofKeyframe("translationY",
                        Keyframe.ofFloat(0f, logoStart),
                        Keyframe.ofFloat(0.5f, logoEnd - bounceOffset),
                        Keyframe.ofFloat(1f, logoEnd));

                Animator anim = ObjectAnimator.ofPropertyValuesHolder(view, yBounce);
                anim.setDuration(resources.getInteger(R.integer.logo_school_picker_bend_anim_duration));
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Marks the view as at its final position, which the check above reads on
                        // later calls.
                        view.setTag(resources.getString(R.string.search_school_view_pos_final));
                    }
                });
                anim.start();
            }
        }
    }

    /**
     * animate in the schoolPicker
     * @param context context
     * @param view view to animate
     */
    public static void animateUpSchoolPicker(final Context context, final BbCustomAnimationView view,
                                              final BbAutoCompleteTextView autoCompleteTextView,
                                              final View buttonToAnimate) {
        // A null view makes this a no-op. autoCompleteTextView and buttonToAnimate are used
        // without checks, so they must be non-null whenever view is.
        if (null != view) {
            final Resources resources = context.getResources();
            if (!resources.getString( R.string.search_school_view_pos_final).equals(view.getTag())) {


                final EditText autoCompleteEditView = autoCompleteTextView.getEditText();
                BbBendyView bendView = autoCompleteTextView.getBendyLine();
                // The current hint is saved so the end listener can restore it after it is blanked
                // during the move.
                final CharSequence hint = autoCompleteEditView.getHint();

                float positiveBendFactor = resources.getDimension(R.dimen.school_picker_bendy_line_bend_factor);
                float negativeBendFactor = resources.getDimension(R.dimen.school_picker_bendy_line_overshoot_factor);

                // The bends use the logo's duration while both translations use the picker's
                // duration, so the line can settle before or after the move ends.
                int logoBendDuration = resources.getInteger(R.integer.logo_school_picker_bend_anim_duration);
                int schoolPickerTransDuration = resources.getInteger(R.integer.school_picker_trans_anim_duration);

                // top (search picker)
                PropertyValuesHolder topBendHolder = PropertyValuesHolder.ofKeyframe("bendyTopBend",
                                                                                     Keyframe.ofFloat(0.0f, 0.0f),
                                                                                     Keyframe.ofFloat(0.1f, positiveBendFactor),
                                                                                     Keyframe.ofFloat(0.5f, -negativeBendFactor),
                                                                                     Keyframe.ofFloat(1.0f, 0.0f));
                // The top edge stays flat at first, bends to +positiveBendFactor at 10%, swings to
                // -negativeBendFactor at half time and ends flat; the bottom holder below mirrors
                // the signs.
                ObjectAnimator topBendAnim = ObjectAnimator.ofPropertyValuesHolder(bendView, topBendHolder);
                topBendAnim.setDuration(logoBendDuration);


                PropertyValuesHolder bottomBendHolder = PropertyValuesHolder.ofKeyframe("bendyBottomBend",
                                                                                        Keyframe.ofFloat(0.0f, 0.0f),
                                                                                        Keyframe.ofFloat(0.1f, -positiveBendFactor),
                                                                                        Keyframe.ofFloat(0.5f, negativeBendFactor),
                                                                                        Keyframe.ofFloat(1.0f, 0.0f));
                ObjectAnimator bottomBendAnim = ObjectAnimator.ofPropertyValuesHolder(bendView, bottomBendHolder);
                bottomBendAnim.setDuration(logoBendDuration);

                float schoolPickerStart = resources.getDimension(R.dimen.shared_school_picker_pos_initial);
                float schoolPickerEnd = resources.getDimension(R.dimen.shared_school_picker_pos_final);

                // Animates the absolute "y" from the initial dimension to the final one, ignoring
                // wherever the view currently is.
                Animator schoolPickerTransAnim = ObjectAnimator.ofFloat(view, "y",
                                                                        schoolPickerStart,
                                                                        schoolPickerEnd);
                schoolPickerTransAnim.setDuration(schoolPickerTransDuration);

                // The button moves by the same distance as the picker, added to its current
                // translation so the two keep their spacing. For example, with a start of 400, an
                // end of 100 and a current translation of 10, the target is 10 + (100 - 400) =
                // -290.
                ObjectAnimator linkAnim = ObjectAnimator.ofFloat(buttonToAnimate, "translationY",
                                                                 buttonToAnimate.getTranslationY() +
                                                                 (schoolPickerEnd - schoolPickerStart));
                linkAnim.setDuration(schoolPickerTransDuration);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(schoolPickerTransAnim, topBendAnim, bottomBendAnim, linkAnim);
                // The hint is cleared for the move and restored at the end, and the final tag is
                // set only then, so a call during the move runs again.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        autoCompleteEditView.setHint("");
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.setTag(resources.getString(R.string.search_school_view_pos_final));
                        autoCompleteEditView.setHint(hint);
                    }
                });
                animatorSet.start();
            }
        }
    }

    /**
     * Restores the username hint once the animation ends.
     */
    public static class UsernameFieldDismissAnimatorListener extends AnimatorListenerAdapter {
        /**
         * Holds the fields whose username hint is put back when the attached animation ends.
         */
        private final AuthFields fields;

        public UsernameFieldDismissAnimatorListener(AuthFields fields) {
            this.fields = fields;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            fields.mUsernameEdit.setHint(fields.mUsernameHint);
        }
    }


    /**
     * Interpolator that starts dissolving the password components
     * once the animation is 60% done.
     */
    static class PasswordDismissInterpolator implements TimeInterpolator {
        private final AuthFields fields;
        /**
         * getInterpolation runs on every frame, and this flag makes sure the nested dissolve
         * starts only once per interpolator. animateOutNativeLoginFields creates a new one on each
         * call.
         */
        private boolean started;

        public PasswordDismissInterpolator(AuthFields fields) {
            this.fields = fields;
            started = false;
        }

        @Override
        public float getInterpolation(float input) {
            // The input is the elapsed fraction of the animation. With a 500 ms animation, for
            // example, the dissolve starts on the first frame at or after about 300 ms.
            if (input >= 0.6f && !started) {
                started = true;

                // start the animation for dissolving the password components
                AnimatorSet bendyLineDismiss = (AnimatorSet) AnimatorInflater
                        .loadAnimator(fields.mContext, R.animator.bendy_line_dismiss_anim);
                // The bendy line and the edit text each get their own inflated set, because each
                // inflated instance drives a single target.
                bendyLineDismiss.setTarget(fields.mPasswordBendyLine);

                AnimatorSet passwordDismiss = (AnimatorSet) AnimatorInflater
                        .loadAnimator(fields.mContext, R.animator.edit_text_dismiss_anim);
                passwordDismiss.setTarget(fields.mPasswordEdit);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(bendyLineDismiss, passwordDismiss);
                // The password hint, blanked when the dismissal started, is restored once the
                // dissolve finishes.
                animatorSet.addListener(new PasswordHintResetListener(fields));
                // Chains the third stage: at 60% of the password dissolve, this interpolator
                // starts the username dissolve.
                animatorSet.setInterpolator(new UsernameDismissInterpolator(fields));
                animatorSet.start();
            }
            // Returning the input unchanged keeps the timing linear; the interpolator only watches
            // progress.
            return input;
        }
    }

    static class PasswordHintResetListener extends AnimatorListenerAdapter {
        private final AuthFields fields;

        public PasswordHintResetListener(AuthFields fields) {
            this.fields = fields;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Puts back the hint that LoginButtonDismissListener blanked at the start of the
            // dismissal.
            fields.mPasswordEdit.setHint(fields.mPasswordHint);
        }
    }

    /**
     * Interpolator that starts dissolving the username components
     * once the animation is 60% done.
     */
    static class UsernameDismissInterpolator implements TimeInterpolator {
        final AuthFields fields;
        private boolean started;

        public UsernameDismissInterpolator(AuthFields fields) {
            this.fields = fields;
            started = false;
        }

        @Override
        public float getInterpolation(float input) {
            // Works like PasswordDismissInterpolator: the first frame at or past 60% starts the
            // last stage once, and later frames only pass the input through.
            if (input >= 0.6f && !started) {
                started = true;

                // start the animation for dissolving the username components
                AnimatorSet bendyLineDismiss = (AnimatorSet) AnimatorInflater
                        .loadAnimator(fields.mContext, R.animator.bendy_line_dismiss_anim);
                bendyLineDismiss.setTarget(fields.mUsernameBendyLine);

                AnimatorSet passwordDismiss = (AnimatorSet) AnimatorInflater
                        .loadAnimator(fields.mContext, R.animator.edit_text_dismiss_anim);
                // This set is inflated from the edit-text dismiss resource but targets the
                // username edit text, not the password one.
                passwordDismiss.setTarget(fields.mUsernameEdit);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(bendyLineDismiss, passwordDismiss);
                // The final stage reports its end to the caller's listener, which marks the end of
                // the whole dismissal.
                animatorSet.addListener(fields.mAnimatorListener);
                animatorSet.start();
            }
            return input;
        }
    }

    /**
     * Clears the texts and hints of both username and password.
     * Hides the Keep Me Logged In checkbox and the skip button.
     * Hides the Login button and resets its position once dismissed.
     */
    static class LoginButtonDismissListener extends AnimatorListenerAdapter {
        private final AuthFields fields;

        public LoginButtonDismissListener(AuthFields fields) {
            this.fields = fields;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // reset the edit texts
            fields.mUsernameEdit.setText("");
            fields.mUsernameEdit.setHint("");
            fields.mPasswordEdit.setText("");
            fields.mPasswordEdit.setHint("");

            // hide the keep me logged in and skip button
            fields.mKeepMeLoggedIn.setVisibility(View.INVISIBLE);
            fields.mSkipLearnLogin.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // hide the button and reset its position
            fields.mLoginButton.setVisibility(View.GONE);
            // Resets the translation the dismiss animation applied, so the button sits at its
            // layout position when it is next shown.
            fields.mLoginButton.setTranslationY(0.0f);
        }
    }


    /**
     * Second stage of the show chain: reveals the password field and line with the same bend
     * holders the username line used, then hands over to LoginButtonDisplayListener.
     */
    static class UsernameFieldDisplayListener extends AnimatorListenerAdapter {
        private AuthFields fields;
        private boolean showSkipLearn;
        private PropertyValuesHolder topBendHolder;
        private PropertyValuesHolder bottomBendHolder;

        public UsernameFieldDisplayListener(AuthFields fields, boolean showSkipLearn, PropertyValuesHolder topBendHolder, PropertyValuesHolder bottomBendHolder) {
            this.fields = fields;
            this.showSkipLearn = showSkipLearn;
            this.topBendHolder = topBendHolder;
            this.bottomBendHolder = bottomBendHolder;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // restore the username hint and show the password components
            fields.mUsernameEdit.setHint(fields.mUsernameHint);
            fields.mPasswordEdit.setVisibility(View.VISIBLE);
            fields.mPasswordBendyLine.setVisibility(View.VISIBLE);

            // The password hint stays blank while the field animates in;
            // LoginButtonDisplayListener restores it.
            fields.mPasswordEdit.setHint("");

            long bendAnimDuration = fields.mContext.getResources().getInteger(R.integer.login_field_bounce_anim_duration);

            AnimatorSet dismissAnim = (AnimatorSet) AnimatorInflater.loadAnimator(fields.mContext,
                                                                                  R.animator.login_field_display_anim);
            dismissAnim.setTarget(fields.mPasswordEdit);
            // The final stage waits for the edit text's animation only, just as the username stage
            // did.
            dismissAnim.addListener(new LoginButtonDisplayListener(fields, showSkipLearn));

            AnimatorSet bendyBottomDismiss = (AnimatorSet) AnimatorInflater.loadAnimator(fields.mContext,
                                                                                         R.animator.login_field_display_anim);
            bendyBottomDismiss.setTarget(fields.mPasswordBendyLine);

            ObjectAnimator bendyTopAnimator = ObjectAnimator.ofPropertyValuesHolder(fields.mPasswordBendyLine,
                                                                                    topBendHolder);
            bendyTopAnimator.setDuration(bendAnimDuration);
            ObjectAnimator bendyBottomAnimator = ObjectAnimator.ofPropertyValuesHolder(fields.mPasswordBendyLine,
                                                                                       bottomBendHolder);
            bendyBottomAnimator.setDuration(bendAnimDuration);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(dismissAnim, bendyBottomDismiss, bendyTopAnimator, bendyBottomAnimator);
            animatorSet.start();
        }
    }

    /**
     * Final stage of the show chain: restores the password hint, shows the checkbox (and the skip
     * view only when showSkipLearn is true), then drops the button into place.
     */
    static class LoginButtonDisplayListener extends AnimatorListenerAdapter {
        private final AuthFields fields;
        private boolean showSkipLearn;

        public LoginButtonDisplayListener(AuthFields fields, boolean showSkipLearn) {
            this.fields = fields;
            this.showSkipLearn = showSkipLearn;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // restore the password hint
            fields.mPasswordEdit.setHint(fields.mPasswordHint);
            fields.mKeepMeLoggedIn.setVisibility(View.VISIBLE);

            if (showSkipLearn) {
                fields.mSkipLearnLogin.setVisibility(View.VISIBLE);
            }

            fields.mLoginButton.setVisibility(View.VISIBLE);
            Resources resources = fields.mContext.getResources();
            float translateYFactor = resources.getDimension(R.dimen.login_field_trans_y_factor);
            long transDuration = resources.getInteger(R.integer.login_button_display_anim_duration);

            float bounceFactor = resources.getDimension(R.dimen.bendy_line_bounce_factor);

            // translationY starts at translateYFactor, overshoots to -bounceFactor and settles at
            // 0. For example, 40 and 6 give 40, -6, 0, so the button ends at its layout position.
            ObjectAnimator buttonTransDownAnim = ObjectAnimator.ofFloat(fields.mLoginButton,
                                                                        "translationY",
                                                                        translateYFactor,
                                                                        -bounceFactor,
                                                                        0.0f);

            buttonTransDownAnim.setDuration(transDuration);
            // The caller's listener is attached to this translation animator rather than to the
            // set, so it fires when the drop finishes.
            buttonTransDownAnim.addListener(fields.mAnimatorListener);

            // The cast requires the resource to inflate to a single ObjectAnimator; an animator
            // set there would throw ClassCastException.
            ObjectAnimator buttonDismiss = (ObjectAnimator) AnimatorInflater
                    .loadAnimator(fields.mContext, R.animator.login_button_alpha_anim);
            buttonDismiss.setTarget(fields.mLoginButton);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(buttonTransDownAnim, buttonDismiss);
            animatorSet.start();
        }
    }


}
