/*
 * Manages the caption row below a TextInputLayout that holds the error and helper text views.
 * addIndicatorView builds a horizontal row on first use, with a weighted frame for error-type
 * views. removeIndicatorView takes views back out and hides the row once the added-view count
 * drops to zero. setCaptionState switches captions, either by running fade and slide animators or
 * by flipping visibility at once, and then asks the layout to refresh. hideError works out the
 * target caption and stops any running animator before calling setCaptionState.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

// Caption states: 0 = none, 1 = error, 2 = helper text.
public final class IndicatorViewController {
    /**
     * Holds views added with index 0 or 1 on top of each other, and takes the row width left over
     * by the other views.
     */
    public FrameLayout errorFrame;
    /**
     * Pixel distance the incoming caption slides from; it starts at minus this value and ends at
     * 0.
     */
    public final float captionTranslationY;
    public int captionTextAppearance;
    public final Context context;
    public final TextInputLayout textInputLayout;
    public LinearLayout indicatorArea;
    /**
     * Fade-in length in ms for the caption being shown: the theme value, or 167.
     */
    public final int inDuration;
    /**
     * Fade-out length in ms, also used as the start delay of the incoming caption's fade and slide
     * so they begin after the outgoing fade ends.
     */
    public final int outDuration;
    /**
     * Length in ms of the incoming caption's slide: the theme value, or 217.
     */
    public final int showDuration;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public CharSequence errorContentDescription;
    public int errorTextAppearance;
    public ColorStateList errorTextColors;
    public CharSequence errorMessage;
    public int helperTextAppearance;
    public ColorStateList helperTextColors;
    public boolean helperTextEnabled;
    public AppCompatTextView helperView;
    public CharSequence helperText;
    public AnimatorSet currentAnimator;
    /**
     * Caption currently displayed; of the shown code, only the non-animated branch of
     * setCaptionState writes it.
     */
    public int captionState;
    /**
     * Caption being moved toward; shouldAnimateCaption compares it with captionState.
     */
    public int pendingCaptionState;
    /**
     * Number of views added through addIndicatorView and not yet removed; when it reaches 0,
     * indicatorArea is hidden.
     */
    public int captionCount;
    public final TimeInterpolator linearOutSlowInInterpolator;
    public final TimeInterpolator emphasizedDecelerateInterpolator;
    public final TimeInterpolator linearInterpolator;
    public Typeface typeface;

    public IndicatorViewController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        // The pixel size is read as an int and kept as a float for the translation animator.
        this.captionTranslationY = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.showDuration = MotionUtils.resolveThemeDuration(this.context, R.attr.motionDurationShort4, 217);
        this.inDuration = MotionUtils.resolveThemeDuration(this.context, R.attr.motionDurationMedium4, 167);
        this.outDuration = MotionUtils.resolveThemeDuration(this.context, R.attr.motionDurationShort4, 167);
        // This field and emphasizedDecelerateInterpolator read the same theme attribute; they
        // differ only in the fallback used when the theme does not set it.
        this.linearOutSlowInInterpolator = MotionUtils.resolveThemeInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        TimeInterpolator linearInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        this.emphasizedDecelerateInterpolator = MotionUtils.resolveThemeInterpolator(this.context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linearInterpolator);
        this.linearInterpolator = MotionUtils.resolveThemeInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linearInterpolator);
    }

    /**
     * If the error caption is showing, the target becomes helper text when helper text is enabled
     * and non-empty, and none otherwise. If another caption is showing, the pending state is left
     * unchanged. Passing an empty string means an error view that still shows text counts as a
     * change worth animating.
     */
    public final void hideError() {
        this.errorMessage = null;
        this.cancelCaptionAnimator();
        if (this.captionState ==  1) {
            this.pendingCaptionState = this.helperTextEnabled && !TextUtils.isEmpty((CharSequence)this.helperText) ? 2 : 0;
        }
        this.setCaptionState(this.captionState, this.pendingCaptionState, this.shouldAnimateCaption(this.errorView, ""));
    }

    public final void cancelCaptionAnimator() {
        if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
        }
    }

    /**
     * Returns without a layout refresh when from equals to. With animation, the helper and error
     * animators run together and the listener receives both states and views. Without animation,
     * the target view becomes visible at full alpha, the source becomes invisible but keeps its
     * space, and an outgoing error view has its text cleared.
     */
    public final void setCaptionState(int from, int to, boolean withAnimation) {
        if (from ==  to) {
            return;
        }
        if (withAnimation) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.currentAnimator = animatorSet;
            ArrayList<Animator> animatorList = new ArrayList<Animator>();
            this.addCaptionAnimators(animatorList, this.helperTextEnabled, this.helperView, 2, from, to);
            this.addCaptionAnimators(animatorList, this.errorEnabled, this.errorView, 1, from, to);
            AnimatorSetCompat.playTogether(animatorSet, animatorList);
            // getCaptionView returns null for state 0, so a move to or from no caption gives the
            // listener a null view on that side.
            TextView captionView = this.getCaptionView(from);
            TextView captionView2 = this.getCaptionView(to);
            TextSwitchAnimatorListener switchListener = new TextSwitchAnimatorListener(this, to, captionView, from, captionView2);
            animatorSet.addListener((Animator.AnimatorListener)switchListener);
            animatorSet.start();
        } else if (from != to) {
            TextView captionView;
            if (to !=  0 && (captionView = this.getCaptionView(to)) != null) {
                captionView.setVisibility(0);
                captionView.setAlpha(1.0f);
            }
            if (from !=  0 && (captionView = this.getCaptionView(from)) != null) {
                captionView.setVisibility(4);
                if (from ==  1) {
                    captionView.setText(null);
                }
            }
            this.captionState = to;
        }
        // Both branches end with calls to r, u and x on the layout, and withAnimation is passed to
        // u.
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.r();
        textInputLayout.u(withAnimation, false);
        textInputLayout.x();
    }

    /**
     * Animates only when the layout is laid out and enabled, and then only if the target differs
     * from the current state, the view is null, or its text differs from text. Example: both
     * states at 2 with the helper view already showing "Hint" and text "Hint" returns false.
     */
    public final boolean shouldAnimateCaption(AppCompatTextView captionTextView, CharSequence text) {
        return ViewCompat.isLaidOut((View)this.textInputLayout) && this.textInputLayout.isEnabled() && (this.pendingCaptionState !=  this.captionState || captionTextView ==  null || !TextUtils.equals((CharSequence)captionTextView.getText(), (CharSequence)text));
    }

    /**
     * Adds nothing for a null or disabled view, or when viewState is neither source nor target.
     * Worked case from 1 to 2 with the fallback durations: the error view fades to 0 over 167 ms,
     * and the helper view waits 167 ms, fades in over 167 ms and slides to 0 over 217 ms. Starting
     * from 0, no delay and no slide are added.
     */
    public final void addCaptionAnimators(ArrayList<Animator> list, boolean enabled, AppCompatTextView textView, int viewState, int from, int to) {
        if (textView ==  null) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (viewState !=  to && viewState !=  from) {
            return;
        }
        boolean showing = to == viewState;
        float alpha = showing ? 1.0f : 0.0f;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, alpha);
        objectAnimator.setDuration((long)(showing ? this.inDuration : this.outDuration));
        objectAnimator.setInterpolator(showing ? this.emphasizedDecelerateInterpolator : this.linearInterpolator);
        if (viewState ==  to && from !=  0) {
            objectAnimator.setStartDelay((long)this.outDuration);
        }
        list.add(objectAnimator);
        if (to ==  viewState && from !=  0) {
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.captionTranslationY, 0.0f);
            objectAnimator2.setDuration((long)this.showDuration);
            objectAnimator2.setInterpolator(this.linearOutSlowInInterpolator);
            objectAnimator2.setStartDelay((long)this.outDuration);
            list.add(objectAnimator2);
        }
    }

    /**
     * Must be called with the same index the view was added with: 0 and 1 come out of errorFrame,
     * any other index out of indicatorArea. While indicatorArea is null nothing happens, including
     * the count change. Visibility 8 is GONE, so an empty row takes no space.
     */
    public final void removeIndicatorView(AppCompatTextView captionTextView, int n) {
        if (this.indicatorArea ==  null) {
            return;
        }
        if ((n ==  0 || n ==  1) && this.errorFrame != null) {
            this.errorFrame.removeView((View)captionTextView);
        } else {
            this.indicatorArea.removeView((View)captionTextView);
        }
        if (--this.captionCount ==  0) {
            this.indicatorArea.setVisibility(8);
        }
    }

    public final TextView getCaptionView(int n) {
        switch (n) {
            case 2:
                return this.helperView;
            case 1:
                return this.errorView;
        }
        return null;
    }

    /**
     * The row and the frame are created together on first use. The row spans the layout width with
     * wrap-content height, and the frame gets width 0 with weight 1 so it fills whatever the other
     * views leave. Index 0 and 1 go into the frame and overlap; other indices are appended to the
     * row at their own content size.
     */
    public final void addIndicatorView(AppCompatTextView textView, int n) {
        if (this.indicatorArea ==  null && this.errorFrame == null) {
            this.indicatorArea = new LinearLayout(this.context);
            this.indicatorArea.setOrientation(0);
            this.textInputLayout.addView(this.indicatorArea, -1, -2);
            this.errorFrame = new FrameLayout(this.context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.indicatorArea.addView(this.errorFrame, (ViewGroup.LayoutParams)layoutParams);
            // Padding depends on the EditText, so it is set here only when one exists.
            if (this.textInputLayout.getEditText() !=  null) {
                this.adjustIndicatorPadding();
            }
        }
        if (n ==  0 || n ==  1) {
            this.errorFrame.setVisibility(0);
            this.errorFrame.addView((View)textView);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorArea.addView((View)textView, (ViewGroup.LayoutParams)layoutParams);
        }
        this.indicatorArea.setVisibility(0);
        ++this.captionCount;
    }

    public final void adjustIndicatorPadding() {
        EditText editText;
        if (this.indicatorArea != null && (editText = this.textInputLayout.getEditText()) !=  null) {
            // At font scale 1.3 or more, both sides get a fixed dimension and a larger top inset.
            // Otherwise start and end follow the EditText's own padding so captions line up with
            // its text. Bottom padding is always 0.
            boolean largeFont = MaterialResources.isFontScaleAtLeast1_3(this.context);
            ViewCompat.setPaddingRelative((View)this.indicatorArea, largeFont ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : ViewCompat.getPaddingStart((View)editText), largeFont ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top) : this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top), largeFont ? this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : ViewCompat.getPaddingEnd((View)editText), 0);
        }
    }
}
