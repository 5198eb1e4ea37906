/*
 * Fills a grade pill view and its optional title, description and comment views from a GradeBean,
 * and works out the pill's colour. setData sets the text according to whether there is a grade and
 * whether it is final, then hands the pill the result of getGradePillData, which copies the bean's
 * fields and asks getGradePillColor for a colour. That colour comes either from a grade-to-total
 * ratio placed into threshold bands from GradeColor, or, for tabular grades, from the grade's
 * position in a scale of two to five levels. Colours are read through the application's Resources,
 * so that part needs no Context.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;

import java.text.NumberFormat;
import java.util.Date;

import unnamed.GradeScaleLevel;
import unnamed.GradeColor;

public class BbGradePillUtil {

    /**
     * Grade-scale sizes the TABULAR branch handles; each value is the number of levels, and the
     * scale runs from GREEN at the first level to RED at the last, so size 3 gives GREEN, YELLOW,
     * RED. Any other size gets grey.
     */
    public static final int CS_2_G_R = 2;
    public static final int CS_3_G_Y_R = 3;
    public static final int CS_4_G_Y_O_R = 4;
    public static final int CS_5_G_YG_Y_O_R = 5;

    /**
     * Sets the pill to the large size, then fills the text views; any of them may be null and is
     * then skipped. The title starts as the current-grade label and is replaced only for a final
     * grade. With no bean, the description depends on isHideGrade; a non-final grade shows the
     * running-tally description.
     */
    public static void setData(Context context, BbGradePillView gradePillView, GradeBean gradeBean, TextView title, TextView description, BbExpandableTextView commentView, boolean isHideGrade) {
        gradePillView.setGradePillSize(BbGradePillView.GradePillSize.LARGE);

        if (null != title) {
            title.setText(context.getString(R.string.course_grades_your_current_grade));
        }

        if (gradeBean == null) {
            if (null != description) {
                if (isHideGrade) {
                    description.setText(context.getString(R.string.grades_item_description_no_grade));
                }
                else {
                    description.setText(context.getString(R.string.grades_item_description_running_tally));
                }
            }
        }
        else
        {
            if (gradeBean.isFinalGrade())
            {
                // A graded date of Long.MAX_VALUE means there is no date to show
                if(title != null)
                    title.setText(gradeBean.isOfficial() ? context.getString(R.string.grades_description_final_grade) : context.getString(R.string.grades_description_unofficial_final_grade));
                // Formatted even when the graded date is Long.MAX_VALUE, but only read in the
                // branches that exclude that value.
                String date = DateUtil.getShortDate(new Date(gradeBean.getGradedDate()).getTime(), context);
                if (null != description)
                {
                    if(Long.MAX_VALUE == gradeBean.getGradedDate())
                    {
                        description.setText(gradeBean.isOfficial() ? context.getString(R.string.grades_description_final_grade) : context.getString(R.string.grades_description_unofficial_final_grade));
                    }
                    else
                    {
                        description.setText(gradeBean.isOfficial() ? String.format(context.getString(R.string.grades_item_description_final), date) : String.format(context.getString(R.string.grades_item_description_unofficial_final), date));
                    }
                }
                // When a comment view is given, the description set just above is rewritten with
                // the course-level final text, or hidden when there is no graded date, so the two
                // overloads leave different descriptions for a final grade.
                if(null != commentView)
                {
                    commentView.setVisibility(View.VISIBLE);
                    commentView.setTextEnd(String.format(context.getString(R.string.course_grades_comment_show_all)),String.format(context.getString(R.string.course_grades_comment_show_less)));
                    // Only the first comment in the list is shown; a list with no items hides the
                    // comment view.
                    if (CollectionUtil.isNotEmpty(gradeBean.getComments())) {
                        commentView.setVisibility(View.VISIBLE);
                        commentView.setExpandableText(gradeBean.getComments().get(0).getComment(), 2);
                    } else {
                        commentView.setVisibility(View.GONE);
                    }

                    if (null != description) {
                        if(Long.MAX_VALUE == gradeBean.getGradedDate())
                        {
                            description.setVisibility(View.GONE);
                        }
                        else
                        {
                            description.setText(String.format(context.getString(R.string.course_grades_description_final), date));
                        }
                    }
                }
            }
            else if (null != description)
            {
                description.setText(context.getString(R.string.grades_item_description_running_tally));
            }
        }

        // Reached on every path, including a null bean, in which case the pill receives null data.
        gradePillView.setGradePillData(getGradePillData(gradeBean));
    }

    /**
     * Same as the full version with no comment view, so the comment handling and the description
     * rewrite for final grades are skipped.
     */
    public static void setData(Context context, BbGradePillView gradePillView, GradeBean gradeBean, TextView title, TextView description, boolean isHideGrade) {
        setData(context, gradePillView,gradeBean,title,description,null,isHideGrade);
    }

    /**
     * Returns null for a null bean; otherwise copies the score, grade, format type, total and id,
     * and adds the colour from getGradePillColor.
     */
    public static BbGradePillView.GradePillData getGradePillData(GradeBean gradeBean) {
        BbGradePillView.GradePillData gradePillData = null;
        if (gradeBean != null) {
            gradePillData = new BbGradePillView.GradePillData();
            gradePillData.setDisplayScore(gradeBean.getDisplayScore());
            gradePillData.setGrade(gradeBean.getGrade());
            gradePillData.setGradeFormatType(gradeBean.getGradeFormatType());
            gradePillData.setTotalGrade(gradeBean.getTotalGrade());
            gradePillData.setId(gradeBean.getId());
            gradePillData.setDisplayColor(getGradePillColor(gradeBean));
        }
        return gradePillData;
    }

    /**
     * Each band in getColorForRatio takes the colour of its upper threshold, for example [YELLOW,
     * YELLOW_GREEN) is yellow-green. Subtracting 0.01 from a scale's threshold puts the ratio just
     * inside the band below it, which carries that scale's own colour, provided neighbouring
     * thresholds are more than 0.01 apart; RED's value minus 0.01 reaches the final else and gives
     * red.
     */
    private static int getColorForScale(GradeColor scale) {
        return getColorForRatio(GradeColor.getScaleValue(scale) - 0.01);
    }

    /**
     * Bands are tested from the top down; ratios at or above GREEN are also green, and anything
     * below RED, including NaN because every comparison with it is false, ends in red.
     */
    private static int getColorForRatio(double ratio) {
        int color;

        if (ratio >= GradeColor.getScaleValue(GradeColor.YELLOW_GREEN) && ratio < GradeColor.getScaleValue(GradeColor.GREEN) || ratio >= GradeColor.getScaleValue(GradeColor.GREEN))
            color = getResources().getColor(R.color.grades_green);
        else if (ratio >= GradeColor.getScaleValue(GradeColor.YELLOW) && ratio < GradeColor.getScaleValue(GradeColor.YELLOW_GREEN))
            color = getResources().getColor(R.color.grades_yellow_green);
        else if (ratio >= GradeColor.getScaleValue(GradeColor.ORANGE) && ratio < GradeColor.getScaleValue(GradeColor.YELLOW))
            color = getResources().getColor(R.color.grades_yellow);
        else if (ratio >= GradeColor.getScaleValue(GradeColor.RED) && ratio < GradeColor.getScaleValue(GradeColor.ORANGE))
            color = getResources().getColor(R.color.grades_orange);
        else
            color = getResources().getColor(R.color.grades_red);

        return color;
    }

    /**
     * Goes through the application singleton so colours can be read without a Context from the
     * caller.
     */
    private static Resources getResources() {
        return BbLearnApplication.getInstance().getResources();
    }

    /**
     * Example: grade 45 of total 50 gives 0.9, which getColorForRatio then places in a band. A
     * zero total would divide to infinity or NaN, so it maps to GREEN's threshold instead, which
     * lands in the green band.
     */
    private static double getRatio(double grade, double totalGrade) {
        if (totalGrade == 0) {
            // No total grade: treat as the top of the scale
            return GradeColor.getScaleValue(GradeColor.GREEN);
        }
        return grade / totalGrade;
    }

    private static int getGradePillColor(GradeBean gradeBean) {
        // Green is what a null bean, or a format type with no case below, ends up with.
        int color = getResources().getColor(R.color.grades_green);
        if (gradeBean == null) {
            Logr.error("Grade is null in Grade Pill!!!");
        } else {
            Constants.GradeFormatType gradeFormatType = Constants.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());
            NumberFormat decimalFormat = NumberFormat.getNumberInstance();
            decimalFormat.setMaximumFractionDigits(2);
            switch (gradeFormatType) {
                case PERCENT:
                case SCORE:
                case TEXT: {
                    double ratio = getRatio(gradeBean.getGrade(), gradeBean.getTotalGrade());
                    color = getColorForRatio(ratio);
                    break;
                }
                case TABULAR: {
                    GradeColor scale = GradeColor.GREEN;
                    // The index is compared with GradeScaleLevel ordinals; an index matching none
                    // of the listed levels, such as the first level, keeps GREEN. Example: size 4
                    // with an index equal to THIRD.ordinal() gives ORANGE.
                    int gradeScaleSize = gradeBean.getGradeScaleSize();
                    int currentIndex = gradeBean.getCurrentGradeScaleIndex();
                    switch (gradeScaleSize) {
                        case CS_2_G_R:
                            if (currentIndex == GradeScaleLevel.SECOND.ordinal()) {
                                scale = GradeColor.RED;
                            }
                            break;
                        case CS_3_G_Y_R:
                            if (currentIndex == GradeScaleLevel.SECOND.ordinal()) {
                                scale = GradeColor.YELLOW;
                            } else if (currentIndex == GradeScaleLevel.THIRD.ordinal()) {
                                scale = GradeColor.RED;
                            }
                            break;
                        case CS_4_G_Y_O_R:
                            if (currentIndex == GradeScaleLevel.SECOND.ordinal()) {
                                scale = GradeColor.YELLOW;
                            } else if (currentIndex == GradeScaleLevel.THIRD.ordinal()) {
                                scale = GradeColor.ORANGE;
                            } else if (currentIndex == GradeScaleLevel.FORTH.ordinal()) {
                                scale = GradeColor.RED;
                            }
                            break;
                        case CS_5_G_YG_Y_O_R:
                            if (currentIndex == GradeScaleLevel.SECOND.ordinal()) {
                                scale = GradeColor.YELLOW_GREEN;
                            } else if (currentIndex == GradeScaleLevel.THIRD.ordinal()) {
                                scale = GradeColor.YELLOW;
                            } else if (currentIndex == GradeScaleLevel.FORTH.ordinal()) {
                                scale = GradeColor.ORANGE;
                            } else if (currentIndex == GradeScaleLevel.FIFTH.ordinal()) {
                                scale = GradeColor.RED;
                            }
                            break;
                        default:
                            // An unknown scale size returns grey at once, skipping the
                            // scale-to-colour step after the switch.
                            color = getResources().getColor(com.melnofen.android.bbkit.R.color.middle_grey);
                            return color;
                    }
                    color = getColorForScale(scale);
                    break;
                }
                case COMPLETE: {
                    String complete = "Incomplete";
                    // Only a display score equal to "Incomplete", ignoring case, is red; any other
                    // text, or a null display score, is green.
                    if (complete.equalsIgnoreCase(gradeBean.getDisplayScore())) {
                        color = getResources().getColor(R.color.grades_red);
                    } else {
                        color = getResources().getColor(R.color.grades_green);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return color;
    }
}
