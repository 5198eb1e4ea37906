/*
 * Shows one rubric item's grade in one of three modes chosen by the caller: default shows the
 * grade text over a background that may be tinted, error shows red text on an error background,
 * and loading hides the text and spins an indicator. init loads the shared drawables, inflates the
 * child layout and looks up the two children, so it must finish before any setTo method runs. Each
 * setTo method sets the indicator, text and background itself, so the modes can be switched in any
 * order.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentGradingRubricItemGradeView extends RelativeLayout {
    public BbKitTextView gradeText;
    public View loadingIndicator;

    /**
     * Loaded once in init and reused on every switch to error or loading, whereas setToDefault
     * loads a new background drawable on each call.
     */
    public Drawable errorBackground;
    public Drawable loadingBackground;
    public Animation rotateAnimation;

    public AssessmentGradingRubricItemGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AssessmentGradingRubricItemGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssessmentGradingRubricItemGradeView(Context context) {
        super(context);
        init();
    }

    /**
     * Layout direction is forced to left-to-right, so the grade and the indicator keep the same
     * placement under right-to-left locales.
     */
    public final void init() {
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        errorBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbassessment_grading_gradable_pill_view_error_bg);
        loadingBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbassessment_grading_gradable_pill_view_loading_bg);

        View.inflate(getContext(), R.layout.assessment_grading_rubric_item_grade, this);
        gradeText = (BbKitTextView) findViewById(R.id.rubric_list_item_grade);
        loadingIndicator = findViewById(R.id.gradable_pill_view_rotate);

        // A linear interpolator makes the rotation turn at a constant speed instead of easing in
        // and out on each cycle.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), com.melnofen.mobile.android.bbkit.R.anim.bbkit_loading_view_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setToDefault(String grade, boolean isSelected, String gradeColor) {
        loadingIndicator.setVisibility(View.INVISIBLE);
        loadingIndicator.clearAnimation();

        gradeText.setVisibility(View.VISIBLE);
        gradeText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey));
        gradeText.setText(grade);

        // A value of 0 means no tint: a null or empty string is skipped, and a string
        // Color.parseColor rejects is logged and leaves 0. For example "#FF0000" parses to
        // 0xFFFF0000, which is nonzero and so tints the background.
        int gradeColorInt = 0;
        if(!StringUtil.isEmpty(gradeColor)) {
            try {
                gradeColorInt = Color.parseColor(gradeColor);
            } catch (Exception e) {
                Logr.error(AssessmentGradingRubricItemGradeView.class.getSimpleName(),
                        "Invalid grade color string: " + gradeColor, e);
            }
        }

        Drawable targetBG = getResources().getDrawable(R.drawable.bbassessment_grading_rubric_item_score_bg);

        // SRC_ATOP keeps the drawable's shape and alpha and paints the color over it; a parsed
        // color that is exactly 0 (fully transparent black) also ends up untinted.
        if (gradeColorInt != 0) {
            targetBG.setColorFilter(gradeColorInt, PorterDuff.Mode.SRC_ATOP);

        }

        // StateListDrawable uses the first state set that matches, so the empty set, which matches
        // every state, has to be added last or it would hide the tinted entries. The fallback is a
        // second drawable loaded from the same resource on which this code sets no color filter.
        if (isSelected) {
            // Tinted background only while selected or pressed
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_selected}, targetBG);
            bg.addState(new int[]{android.R.attr.state_pressed}, targetBG);
            bg.addState(new int[]{}, getResources().getDrawable(R.drawable.bbassessment_grading_rubric_item_score_bg));

            setBackground(bg);

        } else {
            setBackground(targetBG);
        }

    }

    public void setToError(String gradeMessage) {
        loadingIndicator.setVisibility(INVISIBLE);
        loadingIndicator.clearAnimation();

        setBackground(errorBackground);
        gradeText.setVisibility(VISIBLE);
        gradeText.setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_red));
        gradeText.setText(gradeMessage);
    }

    /**
     * The text is set even though it is then hidden, and INVISIBLE still keeps its layout space,
     * so the pill keeps its size while loading.
     */
    public void setToLoading(String gradeMessage) {

        setBackground(loadingBackground);

        gradeText.setText(gradeMessage);
        gradeText.setVisibility(INVISIBLE);

        // The indicator is made a square as tall as one line of grade text, so it fits in the
        // space the hidden text leaves.
        int lineHeight = gradeText.getLineHeight();
        UiUtil.resetLayoutParams(loadingIndicator, lineHeight, lineHeight);

        loadingIndicator.setVisibility(VISIBLE);
        loadingIndicator.clearAnimation();
        loadingIndicator.startAnimation(rotateAnimation);
    }


}
