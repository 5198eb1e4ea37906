/*
 * Builds what a grade pill view shows from a Grade: its text, its content description, its
 * background shape and its icon tint. It also copies size, padding, font, text and tint values
 * from a style resource onto the view. Callers store the grade with setGrade and optionally a
 * style with setAppearance, then call applyAppearance and the text getters. isEmpty and
 * getDisplayColor drive the text colour, the background fill and stroke, and the icon tint. Those
 * results are read from the current grade at call time, so they must be requested again after the
 * grade changes.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitColorUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BbKitGradePillHelper {
    private static final String TAG = "BbKitGradePillHelper";

    /**
     * Style resource read by applyAppearance; values below 1 are replaced by this default there.
     */
    @StyleRes
    public int appearanceStyle = R.style.BbKit_GradePillViewStyle;
    /**
     * Attribute array passed to obtainStyledAttributes; applyAppearance reads it at the
     * BbKitGradePillViewAppearance_* indexes.
     */
    @StyleableRes
    public int[] appearanceAttrs = R.styleable.BbKitGradePillViewAppearance;
    public Grade grade;
    /**
     * Written by applyAppearance from the bbkitGradePillIconSizeType attribute, 0 when absent.
     */
    public int iconSizeType;
    /**
     * Written by applyAppearance from android:radius, 0 when absent; 0 makes getBackgroundDrawable
     * use the default corner dimension.
     */
    public int cornerRadius;
    @NonNull
    protected final Context mAppContext;


    public BbKitGradePillHelper(@NonNull Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Nullable
    public CharSequence getText() {
        // Mode 0 takes the default short formatting in every branch of getText(int).
        return getText(0);
    }

    @Nullable
    public CharSequence getText(int fullDisplayMode) {
        CharSequence displayText;

        // An empty grade, as decided by isEmpty, shows the general empty placeholder whatever its
        // type.
        if (isEmpty()) {
            displayText = getTextEmptyGeneral();
        } else {
            switch (grade.getGradeType()) {
                case LETTER:
                case TEXT:
                    displayText = grade.getText();
                    break;
                case POINTS:
                    // A total within 0.001 of zero shows only the score with no denominator; only
                    // mode 1 asks for the full string here, so mode 2 is formatted like mode 0.
                    // isEmpty has already checked that the total is a finite number, so unboxing
                    // it is safe.
                    if (Double.compare(Math.abs(grade.getTotalScore()), 0.001) < 0 && isValidNumber(grade.getScore())) {
                        displayText = formatFraction(grade.getScore(), fullDisplayMode == 1);
                    } else {
                        String core_str = "";
                        String total_str = "";
                        // Without a valid score, a valid total still gives "placeholder / total";
                        // with neither, the whole text is the placeholder.
                        if (!isValidNumber(grade.getScore())) {
                            if (isValidNumber(grade.getTotalScore())) {
                                core_str = getTextEmptyGeneral().toString();
                                total_str = grade.isFromGradeLandPage() ? formatFractionDown(grade.getTotalScore()) : formatFraction(grade.getTotalScore());
                            } else {
                                displayText = getTextEmptyGeneral();
                                break;
                            }
                        } else {
                            if (fullDisplayMode == 3) {
                                core_str = NumberFormatUtil.formatScoreWithUltraLogic(grade.getScore());
                                total_str = NumberFormatUtil.formatScoreWithUltraLogic(grade.getTotalScore());
                            } else if (fullDisplayMode == 1 || fullDisplayMode == 2) {
                                core_str = NumberFormatUtil.fullStringFromNumber(grade.getScore());
                                total_str = NumberFormatUtil.fullStringFromNumber(grade.getTotalScore());
                            } else {
                                // Grades from the grade land page are formatted rounding down,
                                // others with the default score formatting.
                                core_str = grade.isFromGradeLandPage() ? formatFractionDown(grade.getScore()) : formatFraction(grade.getScore());
                                total_str = grade.isFromGradeLandPage() ? formatFractionDown(grade.getTotalScore()) : formatFraction(grade.getTotalScore());
                            }
                        }

                        // Right-to-left layouts swap the operands, so a score of 8 out of 10 reads
                        // as the formatted "10 / 8" instead of "8 / 10".
                        if (BbRtlUtil.isRtl(mAppContext)) {
                            displayText = total_str + " / " + core_str;
                        } else {
                            displayText = core_str + " / " + total_str;
                        }
                    }
                    break;
                case PERCENTAGE:
                    // PERCENTAGE is never reported empty by isEmpty, so null score and total are
                    // handled here with the ungraded string.
                    if (grade.getTotalScore() == null && grade.getScore() == null) {
                        displayText = mAppContext.getResources().getString(R.string.bbkit_ungraded_percentage);
                    } else if (grade.getTotalScore() != null && Double.compare(Math.abs(grade.getTotalScore()), 0.001) < 0 && isValidNumber(grade.getScore())) {
                        displayText = grade.isFromGradeLandPage() ?
                                formatFractionDown(grade.getScore()) :
                                formatFraction(grade.getScore());
                    } else {
                        if (isValidNumber(grade.getScore())) {
                            try {
                                // A non-empty raw score string is parsed directly into BigDecimal,
                                // keeping its decimal digits; otherwise the Double score is
                                // converted with toString.
                                String rawScoreStr = StringUtil.isEmpty(grade.getRawScore()) ? grade.getScore().toString() : grade.getRawScore();

                                // On the grade land page the score is treated as already out of
                                // 100 and divided by 100 rounding down, so "87.5" becomes 0.875.
                                // Otherwise score over total at 10 decimal places with HALF_DOWN,
                                // so 45 of 50 becomes 0.9.
                                double percentage = grade.isFromGradeLandPage() ?
                                        new BigDecimal(rawScoreStr).divide(BigDecimal.valueOf(100L), 10, RoundingMode.DOWN).doubleValue() :
                                        new BigDecimal(rawScoreStr).divide(new BigDecimal(grade.getTotalScore()), 10, RoundingMode.HALF_DOWN).doubleValue();

                                if (isValidNumber(percentage)) {
                                    if (fullDisplayMode == 3) {
                                        displayText = NumberFormatUtil.formatPercentageWithUltraLogic(percentage);
                                    } else if (fullDisplayMode == 1 || fullDisplayMode == 2) {
                                        displayText = NumberFormatUtil.fullPercentageStringFromNumber(percentage);
                                    } else {
                                        // Only overall grades from the grade land page round the
                                        // percentage down; every other case uses formatPercentage.
                                        displayText = grade.isFromGradeLandPage() && grade.isOverallGrade() ?
                                                NumberFormatUtil.formatPercentageDown(percentage) :
                                                formatPercentage(percentage);
                                    }
                                } else {
                                    displayText = formatFraction(grade.getScore());
                                }
                            } catch (Exception e) {
                                Logr.error(TAG, "Error computing grade text", e);
                                displayText = formatFraction(grade.getScore());
                            }
                        } else if (isValidNumber(grade.getTotalScore())) {
                            displayText = mAppContext.getResources().getString(R.string.bbkit_ungraded_percentage);
                        } else {
                            displayText = getTextEmptyGeneral();
                        }
                    }
                    break;
                default:
                    displayText = null;
            }
        }

        // getDisplayColor is compared against these two exact ARGB values, so a grey with another
        // alpha or shade keeps the view's text colour.
        if (!TextUtils.isEmpty(displayText) && (0xff666666 == getDisplayColor() || 0xff262626 == getDisplayColor())) {
            // When the grade color is grey or dark grey, draw the text in white.
            SpannableString spannableString = new SpannableString(displayText);
            // The span covers the whole text, and INCLUSIVE_INCLUSIVE extends it to characters
            // inserted at either end.
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, displayText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            displayText = spannableString;
        }

        return displayText;
    }

    public static String formatFraction(double grade) {
        return NumberFormatUtil.formatScore(grade);
    }

    public static String formatPercentage(double percentage) {
        return NumberFormatUtil.formatPercentage(percentage);
    }

    /**
     * isFullDisplay picks the full-precision string; false gives the same result as
     * formatFraction(double).
     */
    public static String formatFraction(double grade, boolean isFullDisplay) {
        return isFullDisplay ? NumberFormatUtil.fullStringFromNumber(grade) : NumberFormatUtil.formatScore(grade);
    }

    public static String formatFractionDown(double grade) {
        return NumberFormatUtil.formatScoreDown(grade);
    }

    /**
     * The view and its context are required; a null for either makes the call do nothing. The
     * background is built from the current grade, so the grade should be set before calling.
     */
    public void applyAppearance(BbKitGradePillView bbKitGradePillView) {
        if (bbKitGradePillView == null) return;
        Context context = bbKitGradePillView.getContext();
        if (context == null) return;

        if (appearanceStyle < 1) {
            appearanceStyle = R.style.BbKit_GradePillViewStyle;
        }

        // The TypedArray is recycled in the finally block, so every read must happen inside the
        // try.
        TypedArray array = context.obtainStyledAttributes(appearanceStyle, appearanceAttrs);
        int left = bbKitGradePillView.getPaddingStart();
        int top = bbKitGradePillView.getPaddingTop();
        int right = bbKitGradePillView.getPaddingEnd();
        int bottom = bbKitGradePillView.getPaddingBottom();
        ColorStateList backgroundTintList = null;

        try {
            // -1 marks an absent dimension here, so the view keeps its existing minimum and
            // maximum sizes when the style omits them.
            int minWidth = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_minWidth, -1);
            if (minWidth != -1) {
                bbKitGradePillView.setMinWidth(minWidth);
            }

            int minHeight = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_minHeight, -1);
            if (minHeight != -1) {
                bbKitGradePillView.setMinHeight(minHeight);
            }

            int maxWidth = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_maxWidth, -1);
            if (maxWidth != -1) {
                bbKitGradePillView.setMaxWidth(maxWidth);
            }

            int maxHeight = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_maxHeight, -1);
            if (maxHeight != -1) {
                bbKitGradePillView.setMaxHeight(maxHeight);
            }

            // Each padding falls back to the view's current relative padding, and
            // setPaddingRelative runs only when at least one side differs.
            left = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingStart, left);
            right = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingEnd, right);
            top = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingTop, top);
            bottom = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_paddingBottom, bottom);
            if (left != bbKitGradePillView.getPaddingStart() ||
                top != bbKitGradePillView.getPaddingTop() ||
                right != bbKitGradePillView.getPaddingEnd() ||
                bottom != bbKitGradePillView.getPaddingBottom()) {
                bbKitGradePillView.setPaddingRelative(left, top, right, bottom);
            }

            // Font attributes are applied only when the view has created its typeface helper.
            BbKitTypefaceHelper typefaceHelper = bbKitGradePillView.mTypefaceHelper;
            if (typefaceHelper != null) {
                typefaceHelper.setTypefaceFromAttrs(array,
                    R.styleable.BbKitGradePillViewAppearance_bbkitFontFamily,
                    R.styleable.BbKitGradePillViewAppearance_bbkitFontStyle
                );
            }

            // hasValue keeps the view's current text size when the style has none; the dimension
            // is already in pixels, hence COMPLEX_UNIT_PX.
            if (array.hasValue(R.styleable.BbKitGradePillViewAppearance_android_textSize)) {
                float textSize = array.getDimension(R.styleable.BbKitGradePillViewAppearance_android_textSize,
                    bbKitGradePillView.getTextSize());
                bbKitGradePillView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            ColorStateList textColorStateList = array.getColorStateList(R.styleable.BbKitGradePillViewAppearance_android_textColor);
            if (textColorStateList != null) {
                bbKitGradePillView.setTextColor(textColorStateList);
            }

            int ellipsizeMode = array.getInt(R.styleable.BbKitGradePillViewAppearance_android_ellipsize, -1);
            if (ellipsizeMode >= 1) {
                // Attribute values 1 to 4 map to START, MIDDLE, END and MARQUEE; absent values or
                // values outside that range leave ellipsizing unchanged.
                switch (ellipsizeMode) {
                    case 4:
                        bbKitGradePillView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        break;
                    case 3:
                        bbKitGradePillView.setEllipsize(TextUtils.TruncateAt.END);
                        break;
                    case 2:
                        bbKitGradePillView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        break;
                    case 1:
                        bbKitGradePillView.setEllipsize(TextUtils.TruncateAt.START);
                        break;
                }
            }

            int maxLines = array.getInt(R.styleable.BbKitGradePillViewAppearance_android_maxLines, -1);
            if (maxLines > 0) {
                bbKitGradePillView.setMaxLines(maxLines);
            }

            int gravity = array.getInt(R.styleable.BbKitGradePillViewAppearance_android_gravity, -1);
            if (gravity != -1) {
                bbKitGradePillView.setGravity(gravity);
            }

            // Text alignment is always set, falling back to TEXT_ALIGNMENT_GRAVITY so gravity
            // decides placement when the style gives none.
            final int textAlignmentValue = array.getInt(R.styleable.BbKitGradePillViewAppearance_android_textAlignment, View.TEXT_ALIGNMENT_GRAVITY);
            bbKitGradePillView.setTextAlignment(textAlignmentValue);

            // Read inside the try but applied after recycle, since a ColorStateList stays usable
            // once the array is released.
            backgroundTintList = array.getColorStateList(R.styleable.BbKitGradePillViewAppearance_backgroundTint);

            iconSizeType = array.getInt(R.styleable.BbKitGradePillViewAppearance_bbkitGradePillIconSizeType, 0);
            cornerRadius = array.getDimensionPixelSize(R.styleable.BbKitGradePillViewAppearance_android_radius, 0);
        } finally {
            array.recycle();
        }

        // The background uses the corner radius just read; SRC_ATOP draws the tint only over the
        // shape's painted pixels.
        bbKitGradePillView.setBackground(getBackgroundDrawable(cornerRadius));
        bbKitGradePillView.setSupportBackgroundTintList(backgroundTintList);
        bbKitGradePillView.setSupportBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Gets the appearance of the text. This value can be either the resource id of the appearance specified by user or the
     * default {@link R.style#BbKit_GradePillViewStyle}.
     * <p>
     * For customizing the appearance of the text, see {@link #setAppearance(int)} or
     * {@link #setAppearance(int[], int)}.
     *
     * @return appearance
     */
    @StyleRes
    public int getAppearance() {
        return appearanceStyle;
    }

    /**
     * A non-zero argument overrides the default corner dimension. Empty grades and white or
     * transparent fills get a white fill and a black stroke of the standard width, so the pill
     * stays visible on a white screen. Coloured fills get a zero-width stroke of the same colour.
     */
    public Drawable getBackgroundDrawable(int mShapeCornerRadius) {
        int cornerRadius = mAppContext.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_shape_corner_radius);
        if (mShapeCornerRadius != 0) {
            cornerRadius = mShapeCornerRadius;
        }
        int fillColor = Color.WHITE;
        int strokeColor = 0;
        int strokeWidth;
        if (isEmpty()) {
            fillColor = Color.WHITE;
            strokeWidth = mAppContext.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_shape_stroke_width);
            strokeColor = Color.BLACK;
        } else {
            fillColor = getBackgroundFillColor();
            if (Color.WHITE == fillColor || Color.TRANSPARENT == fillColor) {
                strokeWidth = mAppContext.getResources().getDimensionPixelSize(R.dimen.bbkit_grade_pill_view_shape_stroke_width);
                strokeColor = Color.BLACK;
            } else {
                strokeColor = fillColor;
                strokeWidth = 0;
            }
        }

        return createRectangleGradientDrawable(fillColor, cornerRadius, strokeWidth, strokeColor);
    }

    @Deprecated
    @ColorInt
    public int getBackgroundFillColor() {
        // Same value as getDisplayColor.
        return getDisplayColor();
    }

    @ColorInt
    public int getBitmapDrawableTintColor() {
        int displayColor = getDisplayColor();
        // Only the exact dark grey 0xFF262626 gets a white icon; every other display colour,
        // including the lighter grey that turns text white, gets black.
        return mAppContext.getResources().getColor(0xFF262626 == displayColor ? R.color.bbkit_white : R.color.bbkit_black);
    }

    @DrawableRes
    public int getBitmapResId() {
        return R.drawable.bbkit_check_double_svg;
    }

    @Nullable
    public CharSequence getContentDescription() {
        CharSequence contentDescription = null;

        // LETTER, TEXT and PERCENTAGE reuse the visible text inside the grade label string, which
        // also brings in any white span from getText.
        if (isEmpty()) {
            contentDescription = getEmptyContentDescription();
        } else {
            switch (grade.getGradeType()) {
                case LETTER:
                case TEXT:
                case PERCENTAGE:
                    contentDescription = mAppContext.getString(
                        R.string.bbkit_grade_pill_accessibility_label_grade_text,
                        getText()
                    );
                    break;
                case POINTS:
                    // A near-zero total reuses the visible text because it has no denominator to
                    // read out; otherwise the points label gets score and total, or the no-grade
                    // description when the score is invalid. Other unlisted types return null.
                    if (Double.compare(Math.abs(grade.getTotalScore()), 0.001) < 0) {// total points is zero
                        contentDescription = mAppContext.getString(
                            R.string.bbkit_grade_pill_accessibility_label_grade_text,
                            getText()
                        );
                    } else {
                        if (isValidNumber(grade.getScore())) {
                            contentDescription = mAppContext.getString(
                                R.string.bbkit_grade_pill_accessibility_label_grade_points,
                                formatFraction(grade.getScore()),
                                formatFraction(grade.getTotalScore())
                            );
                        } else {
                            contentDescription = getEmptyContentDescription();
                        }
                    }
                    break;
                case COMPLETION:
                    contentDescription = mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_grade_completion);
                    break;
            }
        }
        return contentDescription;
    }

    @ColorInt
    public int getDisplayColor() {
        // Empty grades, blank or "null" colour strings, and strings that createColor cannot parse
        // all give white, which getBackgroundDrawable treats as outlined.
        int defaultColor = Color.WHITE;
        try {
            if (!isEmpty()) {
                String colorStr = grade.getColor();
                if (TextUtils.isEmpty(colorStr) || "null".equalsIgnoreCase(colorStr)) {
                    return Color.WHITE;
                }
                int color = BbKitColorUtil.createColor(colorStr);
                // Colours outside the grading palette are only logged at debug level; both paths
                // return the parsed colour unchanged.
                boolean isNonGradingColor = !BbKitColorUtil.isGradingColors(color) && Color.WHITE != color && Color.TRANSPARENT != color;
                if (isNonGradingColor) {
                    Logr.debug(TAG, colorStr + " is not a grading color!");
                    return color;
                }
                return color;
            }
        } catch (Exception e) {
            Logr.error(TAG, "Error computing grade color", e);
        }

        return defaultColor;
    }

    public CharSequence getEmptyContentDescription() {
        return mAppContext.getString(R.string.bbkit_grade_pill_accessibility_label_no_grade_yet);
    }

    public Grade getGrade() {
        return grade;
    }

    public CharSequence getTextEmptyGeneral() {
        return mAppContext.getResources().getString(R.string.bbkit_grade_pill_view_text_empty);
    }

    /**
     * A null grade or type counts as empty. LETTER and TEXT are empty when the text is empty or
     * all whitespace, POINTS when the total is not a finite number, and COMPLETION when the score
     * is null. PERCENTAGE and any other type are never empty here.
     */
    public boolean isEmpty() {
        Grade.GradeType type = grade != null ? grade.getGradeType() : null;

        if (type == null) return true;

        switch (type) {
            case LETTER:
            case TEXT:
                String gradeText = grade.getText();
                return TextUtils.isEmpty(gradeText) || TextUtils.getTrimmedLength(gradeText) == 0;
            case POINTS:
                return !isValidNumber(grade.getTotalScore());
            case COMPLETION:
                return grade.getScore() == null;
        }

        return false;
    }

    @NonNull
    public static GradientDrawable createRectangleGradientDrawable(@ColorInt int colorFill,
                                                                   int cornerRadius, int strokeWidth, @ColorInt int strokeColor) {
        // strokeWidth 0 draws no outline, which getBackgroundDrawable relies on for coloured
        // fills.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(colorFill);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);

        return gradientDrawable;
    }

    public static boolean isValidNumber(Double val) {
        // Rejects null, NaN and both infinities, so the result can be unboxed and formatted
        // safely.
        return val != null && !Double.isNaN(val) && !Double.isInfinite(val);
    }

    /**
     * Only stores the style; applyAppearance must run again for the view to change.
     */
    public void setAppearance(@StyleRes int resId) {
        if (appearanceStyle == resId) return;
        appearanceStyle = resId;
    }

    /**
     * Replaces both the attribute array and the style; applyAppearance still reads the array at
     * the BbKitGradePillViewAppearance_* indexes.
     */
    public void setAppearance(@StyleableRes int[] styleAttrs, @StyleRes int resId) {
        appearanceAttrs = styleAttrs;
        appearanceStyle = resId;
    }

    /**
     * Only stores the grade; text, colours and background are recomputed when their getters or
     * applyAppearance run next.
     */
    public void setGrade(Grade grade) {
        this.grade = grade;
    }
}
