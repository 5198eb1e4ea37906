/*
 * Shows one grade as a pill-shaped text view. Its text, font, colors and padding depend on the
 * format type in the attached GradePillData, the pill size and the error display style. The
 * constructors set the size, base text style and a shared NumberFormat. setGradePillData then
 * calls refresh, which resets the base style and takes either the error path or the score path.
 * Both paths end in applyPillStyle or applyNaStyle, which set the text and typeface and recolor
 * the background. Size and error style are plain fields that take effect only on the next refresh,
 * and setGradePillSize reads errorDisplayStyle, so the order of those setters matters.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextView;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.melnofen.android.BbFoundation.util.BbRtlUtil;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class BbGradePillView extends BbTextView {

    /**
     * Check icon for a "Complete" grade. Each constructor sets it to the large icon, and
     * setGradePillSize replaces it for SMALL, MEDIUM and LARGE but not for CUSTOM.
     */
    public int completeCheckIconRes;
    /**
     * Horizontal padding in pixels from the last setGradePillSize call. Vertical padding is half
     * of it, and applyScoreStyle uses it to center the check icon vertically.
     */
    public int padding;

    public BbGradeErrorDisplayStyle errorDisplayStyle = BbGradeErrorDisplayStyle.ERROR_EMPTY_NA;
    public GradePillSize gradePillSize = GradePillSize.LARGE;
    /**
     * Shared by every formatGrade call, which changes its maximum fraction digits each time before
     * formatting.
     */
    public NumberFormat numberFormat;
    public Resources resources;

    /**
     * Sentinel grade: refresh sends data whose grade equals this value down the error path instead
     * of formatting it.
     */
    public static final double EMPTY_GRADE = Double.MAX_VALUE;
    @NonNull
    public GradePillData gradePillData;

    public BbGradePillView(Context context) {
        super(context);
        // Set before init so CUSTOM size, which returns before choosing an icon, still has a
        // drawable to use.
        completeCheckIconRes = R.drawable.shared_grade_pill_complete_check_large;
        init(null);
    }

    public BbGradePillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        completeCheckIconRes = R.drawable.shared_grade_pill_complete_check_large;
        init(attrs);
    }

    public BbGradePillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        completeCheckIconRes = R.drawable.shared_grade_pill_complete_check_large;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // A null attrs, as from the one-argument constructor, leaves is_size_custom at its false
        // default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BbGradePillView);
        boolean isCustomized = typedArray.getBoolean(R.styleable.BbGradePillView_is_size_custom, false);
        // A custom pill skips the size, ellipsis, gravity and text style setup, leaving those to
        // layout attributes. Otherwise the default LARGE size is applied while errorDisplayStyle
        // is still ERROR_EMPTY_NA.
        if (isCustomized) {
            setGradePillSize(GradePillSize.CUSTOM);
        }else{
            setGradePillSize(gradePillSize);
            setMaxLines(1);
            setEllipsize(TextUtils.TruncateAt.END);
            setGravity(Gravity.CENTER);
            applyTextStyle();
        }
        // Later recoloring only happens when this background turns out to be a GradientDrawable.
        setBackgroundResource(R.drawable.shared_bb_grade_pill_background);
        typedArray.recycle();
        resources = getResources();
        // Uses the default locale, so grouping and decimal separators follow the device.
        numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(0);
        // With two fraction digits, 0.125 formats as "0.13".
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    public BbGradeErrorDisplayStyle getGradeErrorDisplayType() {
        return errorDisplayStyle;
    }

    /**
     * COMPLETE gets no text; every other type gets the grade_unavailable string. The trailing
     * return only satisfies the compiler, since the switch names all five types.
     */
    public final String getUnavailableText(GradePillData gradePillData) {
        switch (gradePillData.getGradeFormatType()) {
            case COMPLETE:
                return "";
            case SCORE:
            case PERCENT:
            case TEXT:
            case TABULAR:
                return resources.getString(R.string.grade_unavailable);
        }
        return "";
    }

    public final String joinScores(String front, String back) {
        String possibleNaText = front;
        // Puts the total first under RTL. For example, front "8" and back "10" give "8 / 10" left
        // to right and "10 / 8" right to left.
        if (BbRtlUtil.isRtl(getContext())) {
            possibleNaText = new StringBuilder(back).append(" / ").append(front).toString();
        }else{
            possibleNaText = new StringBuilder(front).append(" / ").append(back).toString();
        }
        return possibleNaText;
    }

    /**
     * strokeColor sets both the fill and the border, so the pill is one solid color.
     */
    public final void applyPillStyle(CharSequence text, int textColor, FontStyle fontStyle, int strokeColor) {
        setText(text);
        setTypeface(BbFontTypeFaceUtil.getTypeFace(getContext(), FontFamily.OPEN_SANS, fontStyle));
        setTextColor(textColor);

        if (getBackground() instanceof GradientDrawable) {
            // mutate() keeps this recoloring from reaching other views that share the same
            // background resource.
            final GradientDrawable drawable = (GradientDrawable) getBackground().mutate();
            drawable.setColor(strokeColor);
            drawable.setStroke(resources.getDimensionPixelSize(R.dimen.bb_gradle_pill_stroke_width), strokeColor);
        }
    }

    /**
     * Neutral look: text in grades_text_empty, fill from the NA background color, and a dark grey
     * border.
     */
    public final void applyNaStyle(CharSequence text, FontFamily fontFamily, FontStyle fontStyle) {
        setText(text);
        setTypeface(BbFontTypeFaceUtil.getTypeFace(getContext(), fontFamily, fontStyle));
        setTextColor(this.getContext().getResources().getColor(R.color.grades_text_empty));
        if (getBackground() instanceof GradientDrawable) {
            final GradientDrawable drawable = (GradientDrawable) getBackground().mutate();
            drawable.setColor(resources.getColor(R.color.shared_grade_pill_na_background_color_selector));
            drawable.setStroke(resources.getDimensionPixelSize(R.dimen.bb_gradle_pill_stroke_width), resources.getColor(R.color.dark_grey));
        }
    }

    /**
     * Values strictly between -100 and 100 keep up to two decimals; all others round to whole
     * numbers. Minimum fraction digits are 0, so trailing zeros drop: 7.5 gives "7.5", 100 gives
     * "100", and 150.5 gives "151" under HALF_UP.
     */
    public final String formatGrade(double score) {
        int fractionDigit = 0;
        if (score < 100 && score > -100) {
            fractionDigit = 2;
        }
        numberFormat.setMaximumFractionDigits(fractionDigit);
        return numberFormat.format(score);
    }

    /**
     * SCORE builds "grade / total". PERCENT, TEXT and TABULAR show the supplied display score as
     * is. COMPLETE shows no text.
     */
    public final CharSequence getDisplayText(GradePillData gradePillData) {
        switch (gradePillData.getGradeFormatType()) {
            case COMPLETE:
                return "";
            case SCORE:
                return joinScores(formatGrade(gradePillData.getGrade()), formatGrade(gradePillData.getTotalGrade()));
            case PERCENT:
            case TEXT:
            case TABULAR:
                return gradePillData.getDisplayScore();
        }
        return "";
    }

    /**
     * SMALL uses the regular weight and all other sizes use light. CUSTOM still gets the typeface
     * but returns before the padding, drawable and color resets.
     */
    public final void applyTextStyle() {
        if (gradePillSize == GradePillSize.SMALL) {
            setTypeface(BbFontTypeFaceUtil.getTypeFace(getContext(), FontFamily.OPEN_SANS, FontStyle.REGULAR));
        }else{
            setTypeface(BbFontTypeFaceUtil.getTypeFace(getContext(), FontFamily.OPEN_SANS, FontStyle.LIGHT));
        }

        int paddingHorizontal = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_medium_padding);
        switch (gradePillSize) {
            case SMALL:
                paddingHorizontal = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_small_padding);
                break;
            case MEDIUM:
                paddingHorizontal = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_medium_padding);
                break;
            case LARGE:
                paddingHorizontal = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_large_padding);
                break;
            case CUSTOM:
                return;
        }
        // Clears the check icon a previous "Complete" state may have left, so reused views don't
        // keep it.
        setCompoundDrawables(null, null, null, null);
        // Vertical padding is half the horizontal, so 16px gives 16, 8, 16, 8.
        setPadding(paddingHorizontal, paddingHorizontal/2, paddingHorizontal, paddingHorizontal/2);
        setTextColor(this.getContext().getResources().getColor(R.color.dark_grey));
    }

    /**
     * Resets the base style first so padding, icon and color from an earlier state don't carry
     * over. It then picks the error path for missing data or EMPTY_GRADE, and the score path
     * otherwise.
     */
    public final void refresh() {
        applyTextStyle();
        if (gradePillData != null) {
            if (gradePillData.getGrade() == EMPTY_GRADE) {
                applyErrorStyle();
                return;
            }
            applyScoreStyle();
            return;
        }
        applyErrorStyle();
    }

    /**
     * ERROR_NONE and ERROR_NONE_WITH_TOTAL_SCORE read gradePillData, so those styles rely on data
     * having been set.
     */
    public final void applyErrorStyle() {
        switch (errorDisplayStyle) {
            case ERROR_NONE:
                GradeFormatType gradeFormatType = gradePillData.getGradeFormatType();
                if (gradeFormatType == GradeFormatType.COMPLETE) {
                    // A COMPLETE grade with no value shows a bold serif "I" in the neutral style.
                    applyNaStyle("I", FontFamily.NOTO_SERIF, FontStyle.BOLD);
                } else {
                    applyNaStyle(getUnavailableText(gradePillData), FontFamily.OPEN_SANS, FontStyle.SEMI_BOLD);
                }
                break;
            case ERROR_EMPTY_NA:
                applyNaStyle(resources.getString(R.string.grade_na), FontFamily.OPEN_SANS, FontStyle.BOLD);
                break;
            case ERROR_NONE_WITH_TOTAL_SCORE:
                // Keeps the total and puts "--" in place of the score. A total of 50 gives "-- /
                // 50", or "50 / --" right to left.
                applyNaStyle(joinScores("--", formatGrade(gradePillData.getTotalGrade())), FontFamily.OPEN_SANS, FontStyle.SEMI_BOLD);
                break;
            case ERROR_EMPTY_PENDING:
                // Only LARGE pills use the large pending string. The pill gets a light grey fill
                // and border.
                int stringId = gradePillSize == GradePillSize.LARGE ? R.string.grade_pending_large : R.string.grade_pending;
                applyPillStyle(resources.getString(stringId), resources.getColor(R.color.grades_text_empty), FontStyle.LIGHT_ITALIC, resources.getColor(R.color.light_grey));
                break;
        }
    }

    public final void applyScoreStyle() {
        if (gradePillData.getGradeFormatType() == GradeFormatType.COMPLETE) {
            // Only a display score equal to "Complete", ignoring case, shows the check icon. Any
            // other COMPLETE value shows the same "I" as the error path.
            if ("Complete".equalsIgnoreCase(gradePillData.getDisplayScore())) {
                applyPillStyle("", resources.getColor(R.color.dark_grey), FontStyle.REGULAR, gradePillData.getDisplayColor());
                // The cast requires the check icon resource to be a bitmap drawable.
                BitmapDrawable drawable = ((BitmapDrawable) getResources().getDrawable(this.completeCheckIconRes));
                this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                final int width = drawable.getBitmap().getWidth();
                final int height = drawable.getBitmap().getHeight();
                // measure(0, 0) measures with an unspecified spec before layout, so the measured
                // width reflects content, padding and minimum width.
                measure(0, 0);
                // For text size 30, padding 16 and icon height 24, the top padding is 22 / 2 = 11
                // by integer division.
                int topPadding = Math.round(this.getPaint().getTextSize() + padding - height)/2;
                // Centers the icon horizontally. A measured width of 80 and an icon 24 wide give a
                // left padding of 28, and right padding is 0.
                setPadding((this.getMeasuredWidth() - width)/2, topPadding, 0, topPadding);
                return;
            }else{
                applyNaStyle("I", FontFamily.NOTO_SERIF, FontStyle.BOLD);
            }
            return;
        }else if(gradePillData.getGradeFormatType() == GradeFormatType.TEXT) {
            // TEXT grades show their display text in the neutral style rather than on the colored
            // pill.
            applyNaStyle(getDisplayText(gradePillData), FontFamily.OPEN_SANS, FontStyle.SEMI_BOLD);
            return;
        }
        // Every remaining type shows black text on a pill filled with the data's display color.
        applyPillStyle(getDisplayText(gradePillData), resources.getColor(R.color.black), FontStyle.SEMI_BOLD, gradePillData.getDisplayColor());
    }

    /**
     * Takes effect only at the next refresh, such as the next setGradePillData.
     */
    public void setGradeErrorDisplayType(BbGradeErrorDisplayStyle bbGradeErrorDisplayStyle) {
        this.errorDisplayStyle = bbGradeErrorDisplayStyle;
    }

    /**
     * The only setter that redraws at once.
     */
    public void setGradePillData(@NonNull GradePillData gradePillData) {
        this.gradePillData = gradePillData;
        refresh();
    }

    /**
     * Small values load first, so a LARGE pill keeps the small font size unless the error style is
     * ERROR_EMPTY_NA or ERROR_EMPTY_PENDING. CUSTOM stores the size and the small padding, then
     * returns without changing text size, padding or minimum width.
     */
    public void setGradePillSize(GradePillSize size) {
        this.gradePillSize = size;
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_grade_pill_small_height);
        float textSize = mContext.getResources().getDimension(R.dimen.bb_gradle_pill_small_font_size);
        int minWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_small_min_width);
        padding = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_small_padding);
        switch (size) {
            case SMALL:
                textSize = mContext.getResources().getDimension(R.dimen.bb_gradle_pill_small_font_size);
                height = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_grade_pill_small_height);
                minWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_small_min_width);
                padding = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_small_padding);
                completeCheckIconRes = R.drawable.shared_grade_pill_complete_check_small;
                break;
            case MEDIUM:
                textSize = mContext.getResources().getDimension(R.dimen.bb_gradle_pill_medium_font_size);
                height = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_grade_pill_medium_height);
                minWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_medium_min_width);
                padding = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_medium_padding);
                completeCheckIconRes = R.drawable.shared_grade_pill_complete_check_middle;
                break;
            case LARGE:
                if (errorDisplayStyle == BbGradeErrorDisplayStyle.ERROR_EMPTY_NA) {
                    textSize = mContext.getResources().getDimension(R.dimen.bb_gradle_pill_large_empty_font_size);
                } else if (errorDisplayStyle == BbGradeErrorDisplayStyle.ERROR_EMPTY_PENDING) {
                    textSize = mContext.getResources().getDimension(R.dimen.bb_gradle_pill_large_pending_font_size);
                }
                height = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_grade_pill_large_height);
                minWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_large_min_width);
                padding = mContext.getResources().getDimensionPixelOffset(R.dimen.bb_gradle_pill_large_padding);
                completeCheckIconRes = R.drawable.shared_grade_pill_complete_check_large;
                break;
            case CUSTOM:
                return;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Vertical padding is half the horizontal, the same as in applyTextStyle.
        setPadding(padding, padding/2, padding, padding/2);
        setMinimumWidth(minWidth);
    }

    /**
     * Mutable holder for one grade. The format type is kept as an int and mapped through
     * GradeFormatType on every read.
     */
    public static class GradePillData {
        public String id;
        public int gradeFormatType;
        public double grade;
        public double totalGrade;
        public String displayScore;
        public int displayColor;

        public int getDisplayColor() {
            return displayColor;
        }

        public String getDisplayScore() {
            return displayScore;
        }

        public double getGrade() {
            return grade;
        }

        public GradeFormatType getGradeFormatType() {
            // Unknown codes map to SCORE.
            return GradeFormatType.getTypeFromValue(gradeFormatType);
        }

        public String getId() {
            return id;
        }

        public double getTotalGrade() {
            return totalGrade;
        }

        public void setDisplayColor(int displayColor) {
            this.displayColor = displayColor;
        }

        public void setDisplayScore(String displayScore) {
            this.displayScore = displayScore;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public void setGradeFormatType(int gradeFormatType) {
            this.gradeFormatType = gradeFormatType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTotalGrade(double totalGrade) {
            this.totalGrade = totalGrade;
        }
    }

    public enum GradePillSize {
        SMALL,
        MEDIUM,
        LARGE,
        CUSTOM,
    }

    public enum BbGradeErrorDisplayStyle {
        ERROR_NONE(0),
        ERROR_EMPTY_NA(1),
        ERROR_EMPTY_PENDING(2),
        ERROR_NONE_WITH_TOTAL_SCORE(3);

        private final int value;

        BbGradeErrorDisplayStyle(int value) {
            this.value = value;
        }

        /**
         * Linear scan over the constants. An unmatched value falls back to ERROR_EMPTY_NA, the
         * view's default style.
         */
        public static BbGradeErrorDisplayStyle getTypeFromValue(int value) {
            for (BbGradeErrorDisplayStyle type : values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return ERROR_EMPTY_NA;
        }

        public int value() {
            return this.value;
        }
    }

    public enum GradeFormatType {
        SCORE(0),
        PERCENT(1),
        TEXT(2),
        COMPLETE(3),
        TABULAR(4);
        private final int value;

        GradeFormatType(int value) {
            this.value = value;
        }

        /**
         * Linear scan over the constants: 3 gives COMPLETE, and an unmatched value such as 7 gives
         * SCORE.
         */
        public static GradeFormatType getTypeFromValue(int value) {
            for (GradeFormatType type : values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return SCORE;
        }

        public int value() {
            return this.value;
        }
    }
}
