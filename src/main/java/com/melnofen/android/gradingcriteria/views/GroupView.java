/*
 * Shows one grading criterion as a group header. The layout's children are inflated into this
 * RelativeLayout, found once in initView and kept in public fields. fillData then writes into
 * those views the criterion's title, plus a content line and a score chosen by the criterion type
 * and by whether the item is Ultra. The expand state last shown is stored as a Boolean tag on the
 * indicator image, so fillData rotates the indicator only when the state changes, and it hides the
 * divider while expanded. initView must run before fillData, which every constructor ensures.
 */
package com.melnofen.android.gradingcriteria.views;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.gradingcriteria.R;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.Locale;

/**
 * The Group for GradingCriteria page...
 */

public class GroupView extends RelativeLayout {

    /**
     * Filled in once by initView and then written by fillData on each call.
     */
    public TextView titleText;
    public TextView contentText;
    public TextView scoreText;
    public ImageView indicatorImage;
    public View dividerView;
    /**
     * Loaded once in initView and reused on every state change, so repeated toggles don't reload
     * the animation resources.
     */
    public Animation expandAnimation;
    public Animation collapseAnimation;

    public GroupView(Context context) {
        this(context, null);
    }

    public GroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so each path through construction calls
     * initView exactly once.
     */
    public GroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        // Passing this as root attaches the layout's children to this view, which must happen
        // before the findViewById calls below.
        inflate(context, R.layout.grading_criteria_group, this);
        indicatorImage = (ImageView) findViewById(R.id.grading_criteria_group_indicator_iv);
        titleText = (TextView) findViewById(R.id.grading_criteria_group_title_tv);
        contentText = (TextView) findViewById(R.id.grading_criteria_group_content_tv);
        scoreText = (TextView) findViewById(R.id.grading_criteria_group_score_tv);
        dividerView = findViewById(R.id.grading_criteria_group_divider_v);

        indicatorImage.setImageResource(R.drawable.grading_criteria_group_hide);
        // The tag starts as false, matching the collapsed icon, so the unboxing cast in fillData
        // has a Boolean to read even on the first call.
        indicatorImage.setTag(false);

        expandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grading_criteria_indicator_rotate_up);
        expandAnimation.setInterpolator(new DecelerateInterpolator());

        collapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grading_criteria_indicator_rotate_down);
        collapseAnimation.setInterpolator(new DecelerateInterpolator());

        // In a right-to-left locale the title and content are set to END gravity; otherwise the
        // layout's own gravity stays.
        int textDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        if (textDirection == View.LAYOUT_DIRECTION_RTL) {
            titleText.setGravity(Gravity.END);
            contentText.setGravity(Gravity.END);
        }
    }

    public void fillData(boolean expand, GradingCriteriaItem item, boolean supportAdvancedRubric) {

        // Get the default label
        String percentText = "0%";
        // The total grade is a percent string scaled to a fraction before formatting, e.g. "85"
        // becomes 0.85. A null value keeps "0%", and a non-numeric one throws
        // NumberFormatException.
        String totalGrade = item.getValueOfTotalGrade();
        if (totalGrade != null){
            percentText = NumberFormatUtil.formatPercentage(Double.parseDouble(totalGrade) / 100);
        }

        // These are filled from the selected criterion level in the branches below and stay null
        // if no level is selected.
        String points = null;
        String startPoint = null;
        String endPoint = null;
        switch (item.getType()) {
            case NO_POINTS:
                // Criteria without points show neither a content line nor a score.
                contentText.setVisibility(GONE);
                scoreText.setVisibility(GONE);
                break;
            case PERCENTAGE:
                contentText.setText(getResources().getString(R.string.grading_Criteria_group_level_content_new, percentText));

                // Ultra shows the selected grade value directly.
                if (item.isUltra()) {
                    // Double.MAX_VALUE marks no selected grade; the score is then INVISIBLE,
                    // keeping its space, where the other branches use GONE. A set value is shown
                    // unformatted, e.g. 12.5 shows as "12.5".
                    double gradeValue = item.getSelectedValueGrade();
                    String stringValue = String.valueOf(gradeValue);
                    if (gradeValue != Double.MAX_VALUE &&
                            !StringUtil.isEmpty(stringValue)) {
                        scoreText.setText(stringValue);
                        scoreText.setVisibility(VISIBLE);
                    } else {
                        scoreText.setVisibility(INVISIBLE);
                    }
                } else {
                    // If several levels are selected, the last one wins. If none is, points stays
                    // null and the score is hidden.
                    for(int i = 0; i < item.getCriteriaLevels().size(); i++) {
                        if(item.getCriteriaLevels().get(i).isSelected()) {
                            points = item.getCriteriaLevels().get(i).getGradedValue();
                        }
                    }

                    if (StringUtil.isEmpty(points)) {
                        scoreText.setVisibility(GONE);
                    }
                    else {
                        // The graded value is a percent, e.g. "75" is formatted from 0.75.
                        double percent = Double.parseDouble(points);
                        scoreText.setText(NumberFormatUtil.formatPercentage(percent / 100));
                        scoreText.setVisibility(VISIBLE);
                    }
                }
                break;
            case PERCENTAGE_RANGE:
                contentText.setText(getResources().getString(R.string.grading_Criteria_group_level_content_new, percentText));

                // Ultra shows the selected grade value directly.
                if (item.isUltra()) {
                    double gradeValue = item.getSelectedValueGrade();
                    String stringValue = String.valueOf(gradeValue);
                    if (gradeValue != Double.MAX_VALUE &&
                            !StringUtil.isEmpty(stringValue)) {
                        scoreText.setText(stringValue);
                        scoreText.setVisibility(VISIBLE);
                    } else {
                        scoreText.setVisibility(INVISIBLE);
                    }
                } else {
                    // As in the percentage case, the last selected level supplies both ends of the
                    // range.
                    for(int i = 0; i < item.getCriteriaLevels().size(); i++) {
                        if(item.getCriteriaLevels().get(i).isSelected()) {
                            startPoint = item.getCriteriaLevels().get(i).getStartPercent();
                            endPoint = item.getCriteriaLevels().get(i).getEndPercent();
                        }
                    }
                    // Both ends are needed; if either is missing, the score is hidden rather than
                    // showing half a range.
                    if (StringUtil.isEmpty(startPoint) || StringUtil.isEmpty(endPoint)) {
                        scoreText.setVisibility(GONE);
                    }
                    else {
                        double startPercent = Double.parseDouble(startPoint);
                        double endPercent = Double.parseDouble(endPoint);
                        // Each end is scaled to a fraction before formatting, e.g. "60" and "80"
                        // become 0.6 and 0.8, and the two results fill the range string.
                        String range =  getResources().getString(R.string.grading_criteria_item_range, NumberFormatUtil.formatPercentage(startPercent / 100), NumberFormatUtil.formatPercentage(endPercent / 100));
                        scoreText.setText(range);
                        scoreText.setVisibility(VISIBLE);
                    }
                }
                break;
            case POINTS:
                // For Ultra items, students see possible points with the total percent and other
                // users see possible points only; non-Ultra items show no content line.
                if (item.isUltra()) {
                    if (CommonUtil.isStudent()) {
                        contentText.setText(getResources()
                                .getString(R.string.grading_Criteria_group_level_content_new_possible_points_range,
                                        item.getPossiblePointsValue(), percentText));
                    } else {
                        contentText.setText(getResources()
                                .getString(R.string.grading_Criteria_group_level_content_new_possible_points,
                                        item.getPossiblePointsValue()));
                    }
                }else {
                    contentText.setVisibility(GONE);
                }

                // Point criteria read the level's value, not its graded value as the percentage
                // case does; the last selected level wins.
                for(int i = 0; i < item.getCriteriaLevels().size(); i++) {
                    if (item.getCriteriaLevels().get(i).isSelected()) {
                        points = item.getCriteriaLevels().get(i).getValue();
                    }
                }

                if(StringUtil.isEmpty(points)) {
                    scoreText.setVisibility(GONE);
                } else {
                    // The score string is parsed and reformatted by NumberFormatUtil.formatScore
                    // rather than shown as received.
                    double numberResult = Double.parseDouble(points);
                    String pointsText = NumberFormatUtil.formatScore(numberResult);
                    scoreText.setText(pointsText);
                    scoreText.setVisibility(VISIBLE);
                }
                break;
            case POINT_RANGE:
                if (item.isUltra()) {
                    if (CommonUtil.isStudent()) {
                        contentText.setText(getResources()
                                .getString(R.string.grading_Criteria_group_level_content_new_possible_points_range,
                                        item.getPossiblePointsValue(), percentText));
                    } else {
                        contentText.setText(getResources().getString(
                                R.string.grading_Criteria_group_level_content_new_possible_points, item.getPossiblePointsValue()));
                    }
                }else {
                    contentText.setVisibility(GONE);
                }

                // Takes the start and end values of the last selected level; any non-numeric value
                // throws when parsed below.
                for(int i = 0; i < item.getCriteriaLevels().size(); i++) {
                    if(item.getCriteriaLevels().get(i).isSelected()) {
                        startPoint = item.getCriteriaLevels().get(i).getStartValue();
                        endPoint = item.getCriteriaLevels().get(i).getEndValue();
                    }
                }
                if (StringUtil.isEmpty(startPoint) || StringUtil.isEmpty(endPoint)) {
                    scoreText.setVisibility(GONE);
                }
                else {
                    double startNumberResult = Double.parseDouble(startPoint);
                    double endNumberResult = Double.parseDouble(endPoint);
                    startPoint = NumberFormatUtil.formatScore(startNumberResult);
                    endPoint = NumberFormatUtil.formatScore(endNumberResult);
                    String range =  getResources().getString(R.string.grading_criteria_item_range, startPoint, endPoint);
                    scoreText.setText(range);
                    scoreText.setVisibility(VISIBLE);
                }
                break;
            default: break;
        }
        // The title is set for every type, including ones the switch does not handle.
        titleText.setText(item.getName());

        // Animates only when expand differs from the state last shown, e.g. tag false and expand
        // true plays expandAnimation. A repeat call with the same state leaves the indicator
        // still.
        if(expand != (boolean)indicatorImage.getTag()) {
            if (expand) {
                indicatorImage.startAnimation(expandAnimation);
            } else {
                indicatorImage.startAnimation(collapseAnimation);
            }
        }

        // Stored after the comparison so the next call compares against this state.
        indicatorImage.setTag(expand);

        if (expand) {
            dividerView.setVisibility(GONE);
        } else {
            dividerView.setVisibility(VISIBLE);
            // The cast needs the divider's parent to hand out RelativeLayout params. Its start
            // margin is reset to 0 each time the collapsed divider is shown.
            LayoutParams layoutParams = (LayoutParams) this.dividerView.getLayoutParams();
            layoutParams.setMarginStart(0);
            this.dividerView.setLayoutParams(layoutParams);
        }
    }
}
