/*
 * Draws how grades are spread over the score ranges of grade rules. setGradeRules stores the rules
 * and registers a color filter for each range from the rule's color string. setGrade turns the
 * grades into ChartData through convert and hands it to the chart. convert merges rules with equal
 * ranges, counts the grades in each range and emits points of average position and count, then
 * pads the ends with zero points. setGrade needs setGradeRules first, and setGradeData calls them
 * in that order after clearing the chart.
 */
package com.melnofen.android.assessmentoverview.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melnofen.android.assessmentoverview.util.GradeScoreUtil;
import com.melnofen.android.assessmentoverview.view.chart.BbAssessmentChartView;
import com.melnofen.android.assessmentoverview.view.chart.NotifyCallback;
import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;
import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.KindComparator;
import unnamed.MapUtil;

public class BbAssessmentGradeChartView extends BbAssessmentChartView {

    public BbAssessmentGradeChartView(Context context) {
        super(context);
    }

    public BbAssessmentGradeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BbAssessmentGradeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentGradeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private static final String TAG = "BbGradeChartView";
    /**
     * Both lists are kept as given and returned by the getters; setGrade refuses to run while
     * gradeRules is null.
     */
    private List<GradeRule> gradeRules;
    private List<Grade> grades;

    public List<GradeRule> getGradeRules(){
        return gradeRules;
    }
    public List<Grade> getGrades(){
        return grades;
    }

    private static void logDebug(String message) {
        Logr.debug(TAG, message);
    }


    /**
     * Construct the ChartData with grades
     *
     * @param grades list of grades
     * @return ChartData
     */
    public static ChartData convert(@NotNull List<Grade> grades, @NotNull List<GradeRule> rules,
                                    NotifyCallback callback ) {
        logDebug(" ");
        logDebug("convert grades: " + GradeScoreUtil.toString(grades));
        logDebug("convert gradeRules: " + GradeScoreUtil.toString(rules));
        // A LinkedList, so points can be added at both ends after sorting.
        LinkedList<Point> gradePoints = new LinkedList<>();
        ArrayList<GradeRule> uniqueGradeRules = new ArrayList<>();
        // Two rules are merged when they are the same object or share both min and max. The later
        // rule takes the kept rule's color, which changes the caller's object, and is then
        // dropped. Example: [0-60 red, 60-100 green, 0-60 blue] keeps two rules, and the blue one
        // is recolored red.
        for (GradeRule rule : rules) {
            boolean duplicated = false;
            for (GradeRule uniqueRule : uniqueGradeRules) {
                if ((rule == uniqueRule) || (rule != null && uniqueRule != null && rule.getMinScore() == uniqueRule.getMinScore() &&
                        rule.getMaxScore() == uniqueRule.getMaxScore())) {
                    rule.setColor(uniqueRule.getColor());
                    duplicated = true;
                }
            }
            if (!duplicated) {
                uniqueGradeRules.add(rule);
            }
        }
        // Throws if no rules are given, so at least one rule is required. The scan below then
        // picks the rule with the largest max and the rule with the smallest min, with earlier
        // rules winning ties.
        GradeRule maxRule = uniqueGradeRules.get(0);
        GradeRule minRule = MapUtil.listItem(1, uniqueGradeRules);

        for (GradeRule rule : uniqueGradeRules) {
            if (rule.getMaxScore() > maxRule.getMaxScore()) {
                maxRule = rule;
            }

            if (rule.getMinScore() < minRule.getMinScore()) {
                minRule = rule;
            }
        }

        for (GradeRule rule : uniqueGradeRules) {
            int count = 0;
            double sum = 0;

            for (Grade grade : grades) {
                // A missing score is written back into the grade as 0.0, so the caller's grade
                // objects change.
                if (grade.getScore() == null) {
                    grade.setScore(0.0d);
                }

                // Each grade is placed by its proportion within the overall range, from minRule's
                // min to maxRule's max.
                double gradeProportion = GradeScoreUtil.getScoreProportion(grade, minRule.getMinScore(), maxRule.getMaxScore());
                boolean isMax = (rule == maxRule);
                // x : grade score proportion, y : number of grades within the rule's range
                boolean satisMinRule = gradeProportion >= rule.getMinScore();
                boolean satisMaxRule = false;

                // A range includes its lower bound and excludes its upper one, except the top
                // rule, which also includes its max, so a grade on a boundary between adjacent
                // rules lands only in the upper rule. Example: with 0-60 and 60-100, proportions
                // 30, 60 and 100 give one grade in 0-60 and two in 60-100.
                if (isMax) {
                    satisMaxRule = gradeProportion <= rule.getMaxScore();
                } else {
                    satisMaxRule = gradeProportion < rule.getMaxScore();
                }

                if (satisMinRule && satisMaxRule) {
                    count++;
                    sum += gradeProportion;
                }
            }
            // A range with no grades adds zero points at both its ends, so the curve lies flat at
            // zero across it. Otherwise one point is added, at the average proportion, with the
            // count as its height. Continuing the example: (30, 1) and (80, 2).
            if (count == 0) {
                gradePoints.add(new Point(Math.max((float) rule.getMinScore(), (float) rule.getMinScore()), count));
                gradePoints.add(new Point((float) rule.getMaxScore(), count));
            } else {
                gradePoints.add(new Point((float) (sum / count), count));
            }
        }


        if (gradePoints.size() > 0) {
            Collections.sort(gradePoints, new KindComparator(3));
            // Both bounds start from 0, so maxX is at least 0 and minX is at most 0. Continuing
            // the example: minX 0 and maxX 100 add (0, 0) before (30, 1) and (100, 0) after (80,
            // 2).
            double maxScore = 0;
            for (GradeRule rule : uniqueGradeRules) {
                maxScore = Math.max(maxScore, rule.getMaxScore());
            }
            float maxX = (float) maxScore;
            double minScore = 0;
            for (GradeRule rule : uniqueGradeRules) {
                minScore = Math.min(minScore, rule.getMinScore());
            }
            float minX = (float) minScore;
            if (gradePoints.getFirst().getX() > minX) {
                gradePoints.addFirst(new Point(minX, 0));
            }

            if (gradePoints.getLast().getX() < maxX) {
                gradePoints.addLast(new Point(maxX, 0));
            }
        }
        ChartData result = new ChartData(callback);
        // Never empty here, since each unique rule added at least one point.
        Point first = gradePoints.getFirst();
        // If the curve starts exactly at the lowest rule's min with a positive count, a zero point
        // just below that min is added so the curve rises from zero.
        if (first != null && first.x == minRule.getMinScore() && first.y > 0) {
            gradePoints.addFirst(new Point((float) (minRule.getMinScore() - 0.0001), 0));
        }
        result.addAll(gradePoints);
        logDebug("convert result: " + result);
        logDebug(" ");
        return result;
    }

    /**
     * Set grade rules on chart view,
     *
     * @param gradeRules: gradeRules
     */
    public void setGradeRules(List<GradeRule> gradeRules) {
        // The list is stored as given and must be non-null. A color string starting with "0x" is
        // read as hexadecimal, and the parsed long is narrowed to an int, so "0xFF336699" keeps
        // all 32 ARGB bits. A string starting with "#" goes through Color.parseColor.
        this.gradeRules = gradeRules;
        logDebug("setGradeRules: " + GradeScoreUtil.toString(gradeRules));
        for (GradeRule rule : gradeRules) {
            String s = rule.getColor();
            int color = 0;
            boolean parsed = false;
            if (s.startsWith("0x")) {
                try {
                    color = (int) Long.parseLong(s.substring(2), 16);
                    parsed = true;
                } catch (NumberFormatException ne) {
                    Log.e(TAG, "NumberFormatException: s = " + s, ne);
                }
            } else if (s.startsWith("#")) {
                try {
                    color = Color.parseColor(s);
                    parsed = true;
                } catch (Exception ne) {
                    Log.e(TAG, "ParseColorException: s = " + s, ne);
                }
            }
            // fall back to the generic parser when the specific one is not used or fails
            if (!parsed) {
                // The fallback argument is 0 here, since a failed parse never assigns color.
                color = UiUtil.parseColor(s, color);
            }
            // Every rule registers a filter over its own min-to-max range, including rules that
            // convert later treats as duplicates.
            addColorFilter(rule.getMinScore(), rule.getMaxScore(), color);
        }
    }

    /**
     * set grade and grade rules on chart view
     *
     * @param grades: grade list
     */
    public void setGrade(@NonNull List<Grade> grades) {
        // The view itself is passed as the chart data's NotifyCallback.
        if (gradeRules != null) {
            this.grades = grades;
            super.setChartData(convert(grades, gradeRules,this));
        } else {
            throw new NullPointerException("Grade rules is null. You should call setGradeRules(List<GradeRule>)");
        }
    }

    /**
     * set grade rules and data on chart view
     *
     * @param gradeRules gradeRules
     * @param grades list of grades
     */
    public void setGradeData(List<GradeRule> gradeRules, @NonNull List<Grade> grades) {
        // Clears the chart first. The order of the next two calls matters because setGrade throws
        // unless gradeRules has been set.
        clearData();
        setGradeRules(gradeRules);
        setGrade(grades);
    }

}
