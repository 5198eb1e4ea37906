/*
 * Renders one grading-criteria level as a row inside a RelativeLayout. The constructors inflate a
 * shared item layout and cache its title, description, score and divider children, and fillData
 * then fills those children from a level for a given criteria type. The score text depends on the
 * type: it formats a raw percentage, a point value or a start/end range, or shows the graded value
 * of a selected ultra level. fillData needs initViews to have run first, which every constructor
 * guarantees, and each call changes the children's layout params in place.
 */
package com.melnofen.android.gradingcriteria.views;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.gradingcriteria.R;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Locale;

/**
 * The public child fields are assigned in initViews and read by fillData, so they stay null until
 * inflation has happened.
 */
public class LevelView extends RelativeLayout {

    /*************************************************************************************
     * Fields
     *************************************************************************************/

    public TextView                    titleView;
    /**
     * fillData hides this with GONE when the level's description is empty and shows the
     * description otherwise.
     */
    public TextView                    contentView;
    /**
     * This is set INVISIBLE rather than GONE whenever there is no score to show, so it still takes
     * up its space in the row.
     */
    public TextView                    scoreView;
    /**
     * fillData rewrites its margins and start-alignment rule on every call, and it expects
     * RelativeLayout.LayoutParams.
     */
    public View                        dividerView;

    /*************************************************************************************
     * Constructors
     *************************************************************************************/

    public LevelView(Context context) {
        // This chains through the two- and three-argument constructors so that inflation happens
        // in one place.
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must happen here, before any fillData call, or the child fields are still
        // null.
        initViews(context);
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the annotation, and this
     * constructor calls initViews itself because it does not chain to the three-argument one.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /*************************************************************************************
     * User Functions
     *************************************************************************************/

    public void fillData(boolean showDivider, GradingCriteriaType type, GradingCriteriaLevel level, boolean isSingleLevel) {
        // Callers must pass a non-null level, and also a non-null type, since a switch on a null
        // enum throws NullPointerException.
        titleView.setText(level.getName());
        if (StringUtil.isEmpty(level.getDescription())) {
            contentView.setVisibility(GONE);
            RelativeLayout.LayoutParams titleLayoutParams = (LayoutParams) contentView.getLayoutParams();
            titleLayoutParams.addRule(CENTER_IN_PARENT);
            contentView.setLayoutParams(titleLayoutParams);
        } else {
            contentView.setText(level.getDescription());
        }

        // Margins change only when the divider's params support them. Showing the divider sets a
        // top margin of 12 pixels, hiding it sets the bottom margin from a dimension resource, and
        // requestLayout applies the change.
        if (dividerView.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) dividerView.getLayoutParams();
            if (showDivider) {
                layoutParams.topMargin = 12;
                dividerView.setVisibility(VISIBLE);
            } else {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.grading_criteria_item_divider_line_margin_bottom);
                dividerView.setVisibility(GONE);
            }
            dividerView.requestLayout();
        }

        RelativeLayout.LayoutParams dividerLayoutParams = (LayoutParams) dividerView.getLayoutParams();
        // A visible divider on a single-level criteria starts at the parent's start edge, and in
        // every other case it starts where the title starts. The opposite rule is removed first
        // because the same params object is reused across calls. The -1 passed below is
        // RelativeLayout.TRUE.
        if (showDivider && isSingleLevel) {
            dividerLayoutParams.removeRule(RelativeLayout.ALIGN_START);
            dividerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
        } else {
            dividerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            dividerLayoutParams.addRule(RelativeLayout.ALIGN_START, R.id.grading_criteria_item_title_tv);
        }
        dividerView.setLayoutParams(dividerLayoutParams);

        // The score text is chosen by criteria type, and each branch sets the score INVISIBLE when
        // the string it needs is empty.
        switch (type) {
            case PERCENTAGE:
                // A selected ultra level shows its graded value as it is, instead of the level's
                // percentage.
                if (level.isUltra() && level.isSelected()) {
                    String billText = level.getGradedValue();
                    if (StringUtil.isEmpty(billText)) {
                        scoreView.setVisibility(INVISIBLE);
                    } else {
                        scoreView.setText(billText);
                        scoreView.setVisibility(VISIBLE);
                    }
                } else {
                    // Non-ultra percents are divided by 100 before formatting, so "85" is passed
                    // as 0.85. A non-numeric string makes Double.parseDouble throw
                    // NumberFormatException.
                    String percent = level.getPercent();
                    if (StringUtil.isEmpty(percent)) {
                        scoreView.setVisibility(INVISIBLE);
                    } else {
                        // Ultra levels already carry a formatted percentage
                        String formattedText = level.isUltra() ? percent: NumberFormatUtil.formatPercentage(Double.parseDouble(percent) / 100);
                        scoreView.setText(formattedText);
                        scoreView.setVisibility(VISIBLE);
                    }
                }
                break;
            case PERCENTAGE_RANGE:
                // This uses the same graded-value shortcut as the PERCENTAGE case.
                if (level.isUltra() && level.isSelected()) {
                    String billText = level.getGradedValue();
                    if (StringUtil.isEmpty(billText)) {
                        scoreView.setVisibility(INVISIBLE);
                    } else {
                        scoreView.setText(billText);
                        scoreView.setVisibility(VISIBLE);
                    }
                } else {
                    String startPercent = level.getStartPercent();
                    String endPercent = level.getEndPercent();
                    // Both bounds are required, so no partial range is ever shown. Each bound is
                    // scaled like a single percent: "10" and "20" are formatted from 0.1 and 0.2
                    // and then joined through the range string resource.
                    if (StringUtil.isEmpty(startPercent) || StringUtil.isEmpty(endPercent)) {
                        scoreView.setVisibility(INVISIBLE);
                    } else {
                        String startText = NumberFormatUtil.formatPercentage(Double.parseDouble(startPercent) / 100);
                        String endText = NumberFormatUtil.formatPercentage(Double.parseDouble(endPercent) / 100);
                        scoreView.setText(getResources().getString(R.string.grading_criteria_item_range, startText, endText));
                        scoreView.setVisibility(VISIBLE);
                    }
                }
                break;
            case POINTS:
                // Point values go to formatScore unscaled, unlike percentages.
                String value = level.getValue();
                if (StringUtil.isEmpty(value)) {
                    scoreView.setVisibility(INVISIBLE);
                } else {
                    String formattedText = NumberFormatUtil.formatScore(Double.parseDouble(value));
                    scoreView.setText(formattedText);
                    scoreView.setVisibility(VISIBLE);
                }
                break;
            case POINT_RANGE:
                String startValue = level.getStartValue();
                String endValue = level.getEndValue();
                // This follows the same both-bounds rule as the percentage range, with each end
                // formatted as a score.
                if (StringUtil.isEmpty(startValue) || StringUtil.isEmpty(endValue)) {
                    scoreView.setVisibility(INVISIBLE);
                } else {
                    String startText = NumberFormatUtil.formatScore(Double.parseDouble(startValue));
                    String endText = NumberFormatUtil.formatScore(Double.parseDouble(endValue));
                    scoreView.setText(getResources().getString(R.string.grading_criteria_item_range, startText, endText));
                    scoreView.setVisibility(VISIBLE);
                }
                break;
            default:
                // Any other type leaves the score hidden.
                scoreView.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Inflates the item layout with this view as its parent, so the children become this view's
     * own children, and then caches them. The method is final, so a subclass cannot override this
     * call made from the constructors.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.grading_criteria_item, this);

        titleView = (TextView) findViewById(R.id.grading_criteria_item_title_tv);
        contentView = (TextView) findViewById(R.id.grading_criteria_item_content_tv);
        scoreView = (TextView) findViewById(R.id.grading_criteria_item_score_tv);
        dividerView = findViewById(R.id.grading_criteria_item_divider_v);

        // set text to right-aligned in rtl direction
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        // The direction comes from the default locale, not from the view's resolved layout
        // direction. Only the title and description are realigned, and the score's gravity is left
        // as inflated.
        if (isRtl) {
            titleView.setGravity(Gravity.END);
            contentView.setGravity(Gravity.END);
        }
    }
}
