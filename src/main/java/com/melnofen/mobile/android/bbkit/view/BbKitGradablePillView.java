/*
 * Displays a grade as a pill that switches between a picker pill, an inline score editor and a
 * loading spinner, driven by an integer state passed to setGradeState. setGrade stores the grade,
 * filling a missing score from its raw text, and unless told otherwise returns to the default
 * state. The editor reports keyboard done, back key and focus loss back here, and finishGradeEdit
 * parses the typed score into a cloned grade, colours it from the first matching grade rule, and
 * hands it to the edit-finished listener or applies it itself. mGradeState records the previous
 * state so that repeating a state keeps its content.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;

import unnamed.MapUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BbKitGradablePillView extends RelativeLayout implements BbKitEditablePillView.OnEditableViewKeyListener {
    public BbKitGradablePickerView pickerPillView;
    public BbKitEditablePillView editablePillView;
    /**
     * The grade last passed to setGrade; finishGradeEdit edits a clone rather than this object,
     * and falls back to it when the typed text is not a score.
     */
    public Grade originalGrade;
    /**
     * Read in list order by finishGradeEdit, which takes the first rule whose minimum the score
     * percentage reaches, so rules need to run from highest to lowest minimum; in ascending order
     * the lowest rule would match almost every score.
     */
    public List<GradeRule> gradeRules;
    /**
     * When true, the default state replaces the picker's own grade display with "score / total"
     * text on the rubric background.
     */
    public boolean gradeStyleRubric;

    public Drawable gradingBackground;
    public Drawable errorBackground;
    public Drawable loadingBackground;
    public Drawable rubricBackground;
    public View rotateView;
    /**
     * Runs on rotateView only in STATE_LOADING; every setGradeState call cancels it first.
     */
    public Animation rotateAnimation;

    public OnGradeEditFinishedListener editFinishedListener;

    public static final int STATE_DEFAULT = 0;
    public static final int STATE_PICK = 1;
    public static final int STATE_EDIT = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_ERROR = 4;
    /**
     * Still holds the previous state while the switch in setGradeState runs, because the pick,
     * edit and error branches compare against it before it is updated.
     */
    protected int mGradeState = STATE_DEFAULT;

    public enum GradeEditFinishFrom {KEYBOARD_DONE, FOCUS_LOST, KEYBOARD_HIDDEN_BY_BACK_KEY}

    /**
     * Cleared when editing starts and set by the first finishGradeEdit call, so when done, back
     * key and focus loss all fire for one edit, only the first is processed.
     */
    public boolean gradeEditFinished = false;
    public static final String EMPTY_SCORE_TEXT = "--";

    public BbKitGradablePillView(Context context) {
        super(context);
        initView();
    }

    public BbKitGradablePillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BbKitGradablePillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setGrade(@NonNull Grade grade) {
        setGrade(grade, true);
    }

    /**
     * Stores the grade and enters the error state; if the view is already in STATE_ERROR, the new
     * grade is not drawn until the view leaves and re-enters that state.
     */
    public void setToError(Grade grade) {
        this.errorGrade = grade;

        this.setToError();
    }

    public void setGrade(@NonNull Grade grade, boolean useDefaultState) {
        // The caller's grade object itself is kept, and its score may be filled in below, so the
        // caller's instance changes too.
        originalGrade = grade;

        if (originalGrade != null) {
            // Double.MAX_VALUE serves as a no-score marker alongside null; the score is then
            // derived from the raw text and written into the grade only when that parsing yields a
            // number.
            if (originalGrade.getScore() == null || originalGrade.getScore() == Double.MAX_VALUE) {
                Double score = BbKitGradablePillView.getScoreFromGrade(originalGrade);
                if (score != null) {
                    originalGrade.setScore(score);
                }
            }
            // The editor parses and formats typed scores with this grade's own input formatter.
            editablePillView.setInputGradeFormatter(originalGrade.getInputFormatter());
        }

        if (useDefaultState) {
            this.setGradeState(STATE_DEFAULT);
        }
    }

    /**
     * Returns the stored score unless it is null or Double.MAX_VALUE, then falls back to parsing
     * the raw score text with Locale.US, and returns null when neither gives a number.
     */
    public static Double getScoreFromGrade(Grade grade) {
        if (grade != null) {
            if (grade.getScore() != null && grade.getScore() != Double.MAX_VALUE) {
                return grade.getScore();
            } else if (!StringUtil.isEmpty(grade.getRawScore())) {
                Number score = BbKitPatternUtil.getScoreFromText(grade.getRawScore(), Locale.US);
                return score != null ? score.doubleValue() : null;
            }
        }
        return null;
    }

    public final void initView() {
        // This is to enforce left to right direction no matter whether app is in RTL
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        gradingBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_grading_bg);
        errorBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_error_bg);
        loadingBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_loading_bg);
        rubricBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bbkit_gradable_pill_view_rubric_default_bg);

        // The child lookups below depend on this layout holding views with these ids.
        inflate(getContext(), R.layout.bbkit_grade_gradable_pill_view, this);

        editablePillView = (BbKitEditablePillView)findViewById(R.id.bbkit_editable_pill_view);
        pickerPillView = (BbKitGradablePickerView)findViewById(R.id.bbkit_picker_pill_view);
        pickerPillView.setHelper(new GradablePillTextHelper(this, getContext()));
        rotateView = findViewById(R.id.bbkit_gradable_pill_view_rotate);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_loading_view_rotate);
        // Replaces any interpolator from the animation resource so the spinner turns at a steady
        // speed.
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // Key and focus events from the editor arrive in onKeyboardDone, onBackKey and
        // onGradeFocusLost, each of which ends in finishGradeEdit.
        editablePillView.setOnEditableViewKeyListener(this);
    }

    // handler event when keyboard done button pressed
    @Override
    public void onKeyboardDone() {
        finishGradeEdit(GradeEditFinishFrom.KEYBOARD_DONE);
    }

    // handler event when keyboard hidden through pressing back key
    @Override
    public void onBackKey() {
        finishGradeEdit(GradeEditFinishFrom.KEYBOARD_HIDDEN_BY_BACK_KEY);
    }

    public Grade errorGrade; // the grade to show when error
    private static final String RATIO = "/";

    /**
     * Builds the "score / total" label, using "--" when the grade has no score; the total always
     * comes from originalGrade, even when a different grade is passed in.
     */
    public final String formatScoreWithTotal(Grade grade) {
        Double score = getScoreFromGrade(grade);
        String s;
        if (score != null) {
            s = NumberFormatUtil.formatScore(score);
        } else {
            s = EMPTY_SCORE_TEXT;
        }
        String total = getTotalScoreStr();
        // In right-to-left locales the total is passed first and the score last.
        if (BbRtlUtil.isRtl(getContext())) {
            return MapUtil.join(total, " " + RATIO + " ", s);
        } else {
            return MapUtil.join(s, " " + RATIO + " ", total);
        }
    }

    private String getTotalScoreStr() {
        // A zero total counts as none, so a grade out of 0 shows no denominator.
        if (originalGrade != null && originalGrade.getTotalScore() != null && originalGrade.getTotalScore() != 0) {
            return NumberFormatUtil.formatScore(originalGrade.getTotalScore());
        } else {
            return "";
        }
    }

    public final void finishGradeEdit(GradeEditFinishFrom fromAction) {
        // The keyboard is hidden before the guard, so every trigger hides it even when the edit
        // was already finished or the editor is not showing.
        KeyboardUtil.hideKeyboard(getContext(), editablePillView);

        // The editor is visible only in STATE_EDIT, so a finish outside editing returns without
        // calling the listener.
        if (gradeEditFinished || editablePillView.getVisibility() != VISIBLE) {
            return;
        }
        gradeEditFinished = true;
        // Text that does not parse leaves grade null, which the listener receives as a failed
        // edit.
        Number scoreNum = BbKitPatternUtil.getScoreFromText(editablePillView.getScoreText());

        Grade grade = null;
        if (scoreNum != null) {
            // Only score, raw score and possibly colour and text are replaced on the clone, so
            // originalGrade stays unchanged until setGrade is called.
            grade = originalGrade.clone();
        }

        if (grade != null) {
            double score = scoreNum.doubleValue();
            GradeRule rule = null;
            grade.setScore(score);
            // The raw text is written with Locale.US, the same locale getScoreFromGrade uses to
            // parse it back.
            grade.setRawScore(BbKitPatternUtil.getRawScoreText(score, Locale.US));
            if (CollectionUtil.isNotEmpty(gradeRules)) {
                // Without a non-zero total the ratio stays at Double.MAX_VALUE, which reaches any
                // finite minimum, so the first rule in the list is chosen.
                double ratio = Double.MAX_VALUE;
                if (originalGrade != null && originalGrade.getTotalScore() != null && originalGrade.getTotalScore() != 0) {
                    // Percentage of the total: 7 out of 10 gives 70, and with rule minimums 90,
                    // 80, 70 and 0 in that order the loop stops at the third rule.
                    ratio = 100 * score / originalGrade.getTotalScore();
                }
                for (GradeRule r : gradeRules) {
                    if (ratio >= r.getMinScore()) {
                        rule = r;
                        break;
                    }
                }
                if (rule == null) {// By default using worst color
                    rule = MapUtil.get(1, gradeRules);
                }
            }

            if (rule != null) {
                grade.setColor(rule.getColor());
                grade.setText(rule.getText());
            }

            // Kept as errorGrade so that a later switch to the error state displays the typed
            // score rather than the original one.
            errorGrade = grade;
        }
        // With no listener the result is always applied here.
        boolean handled = editFinishedListener != null && editFinishedListener.onGradeEditFinished(fromAction, grade);
        if (!handled) {
            if (grade == null) {
                // A failed parse falls back to the original grade; setGrade then returns the view
                // to the default state in both cases.
                grade = originalGrade;
            }
            setGrade(grade);
        }
    }

    public void setToPick() {
        setGradeState(STATE_PICK);
    }

    public void setToEdit() {
        setGradeState(STATE_EDIT);
    }

    public void setToLoad() {
        setGradeState(STATE_LOADING);
    }

    public void setToError() {
        setGradeState(STATE_ERROR);
    }

    public void setGradeState(int state) {
        // Every state starts from the same reset: picker hidden but still taking space, editor
        // removed from layout, spinner stopped and hidden, own background cleared; each case then
        // shows only what it needs.
        pickerPillView.setVisibility(INVISIBLE);
        editablePillView.setVisibility(GONE);
        rotateAnimation.cancel();
        rotateView.clearAnimation();
        rotateView.setVisibility(INVISIBLE);
        // A zero width means the picker has not been laid out yet, so the spinner gets an explicit
        // square size taken from the picker's icon size.
        if (pickerPillView.getWidth() == 0) {
            final int defaultRotateViewSize = pickerPillView.getIconSize();
            UiUtil.resetLayoutParams(rotateView, defaultRotateViewSize, defaultRotateViewSize);
        }
        setBackground(null);
        switch (state) {
            case STATE_DEFAULT:// as pick view when default
                pickerPillView.setVisibility(VISIBLE);
                pickerPillView.setGrade(originalGrade);
                if (gradeStyleRubric) {
                    setPillContent(formatScoreWithTotal(originalGrade), R.color.bbkit_dark_grey, rubricBackground);
                } else {
                    mGradeState = state;
                }
                break;
            case STATE_PICK:
                pickerPillView.setVisibility(VISIBLE);
                // Content is set only when entering the pick state; calling it again while picking
                // keeps what is shown.
                if (!isInPick()) {
                    Double score = BbKitGradablePillView.getScoreFromGrade(originalGrade);
                    if (score != null) {
                        pickerPillView.setGrade(originalGrade);
                    } else if (originalGrade == null || !(originalGrade.getGradeType() == Grade.GradeType.COMPLETION)) {
                        pickerPillView.setText("- -");
                        pickerPillView.setTextColor(getResources().getColor(R.color.bbkit_purple));
                        pickerPillView.setBackground(gradingBackground);
                    } else {
                        pickerPillView.setGrade(originalGrade);
                    }
                }

                break;
            case STATE_EDIT:
                editablePillView.setVisibility(VISIBLE);
                // Entering edit fills the editor with the raw score or "--" plus the " / total"
                // suffix and re-arms gradeEditFinished; a repeat call only moves focus back to the
                // editor.
                if (!isInEdit()) {
                    Double score = BbKitGradablePillView.getScoreFromGrade(originalGrade);
                    String totalStr = " " + RATIO + " " + getTotalScoreStr();
                    editablePillView.setEditContent(score != null ? BbKitPatternUtil.getRawScoreText(score) : EMPTY_SCORE_TEXT,
                            totalStr, pickerPillView);
                    gradeEditFinished = false;
                } else {
                    editablePillView.requestFocus();
                }
                break;
            case STATE_LOADING:
                // Loading leaves the picker hidden and shows only the spinning rotateView on the
                // loading background.
                setBackground(loadingBackground);
                rotateView.setVisibility(VISIBLE);
                rotateView.startAnimation(rotateAnimation);
                break;
            case STATE_ERROR:
                pickerPillView.setVisibility(VISIBLE);
                // Error content is drawn only on entry, using errorGrade or else originalGrade, in
                // red on the error background; a repeat call only makes the picker visible.
                if (mGradeState != STATE_ERROR) {
                    // calculate / total score
                    Grade grade = (errorGrade != null) ? errorGrade : originalGrade;
                    pickerPillView.setGrade(grade);
                    setPillContent(formatScoreWithTotal(grade),
                            R.color.bbkit_ax_red, errorBackground);
                }

                break;
        }
        // Must stay after the switch, since the branches above read the previous value through
        // isInPick, isInEdit and mGradeState.
        mGradeState = state;
    }

    public final void setPillContent(String content, int color, Drawable background) {
        pickerPillView.setText(content);
        pickerPillView.setBackground(background);
        pickerPillView.setTextColor(getResources().getColor(color));
        // The content description carries the same text that is shown, so screen readers announce
        // the displayed score.
        pickerPillView.setContentDescription(getResources().getString(
                R.string.bbkit_grade_pill_accessibility_label_grade_text, content));
    }

    public void setGradeText(String text) {
        pickerPillView.setGradeText(text);
    }

    public void reset() {
        setGradeState(STATE_DEFAULT);
    }

    public int getGradeState() {
        return mGradeState;
    }

    public boolean isInPick() {
        return mGradeState == STATE_PICK;
    }

    public boolean isInLoading() {
        return mGradeState == STATE_LOADING;
    }

    public boolean isInEdit() {
        return mGradeState == STATE_EDIT;
    }

    public BbKitGradePillView getPillView() {
        return pickerPillView;
    }

    public Grade getOriginalGrade() {
        return originalGrade;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the editor's keyboard when the view leaves the window, so it is not left open
        // after the pill is gone.
        KeyboardUtil.hideKeyboard(getContext(), editablePillView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts every touch, so the children never receive touch events and
        // all of them go to this view's own onTouchEvent.
        return true;
    }

    public void setEditFinishedListener(OnGradeEditFinishedListener listener) {
        this.editFinishedListener = listener;
    }

    public void setGradePillRubric(boolean isRubric) {
        pickerPillView.setRubric(isRubric);
    }

    public List<GradeRule> getGradeRules() {
        return gradeRules;
    }

    public void setGradeRules(@NonNull List<GradeRule> rules) {
        gradeRules = rules;
    }

    /**
     * @param isStyle a boolean flag indicate the style of score has decimal score or not.</br>
     * if true, score's style is &lt;score&gt; / &lt;total score&gt; </br>
     * if false, score's actual text like A, B, C, etc.
     */
    public void setGradeStyleRubric(boolean isStyle) {
        gradeStyleRubric = isStyle;
    }

    @Override
    public void onGradeFocusLost() {
        finishGradeEdit(GradeEditFinishFrom.FOCUS_LOST);
    }

   /**
    * Customize behavior after finish editing
    */
    public interface OnGradeEditFinishedListener<V> {
        /**
         *
         * @param fromAction what action made the finish
         * @param score new grade after editing, could be null if edit failed
         * @return boolean , true: the listener handled the result and the view is left as it is;
         * false: the view applies the new grade, or restores its original grade when the edit
         * failed, and shows {@link #STATE_DEFAULT}
         */
        boolean onGradeEditFinished(GradeEditFinishFrom fromAction, Grade score);
    }
}
