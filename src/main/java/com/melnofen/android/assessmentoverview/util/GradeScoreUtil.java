/*
 * Builds debug strings for grades, grade rules and lists of them, and turns a grade's score into a
 * percentage clamped to given bounds. Each method is static and works on its argument alone.
 */
package com.melnofen.android.assessmentoverview.util;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import java.util.List;

public class GradeScoreUtil {

        /**
         * Yields e.g. {mGradeType=..., mScore=8, mTotalScore=10, mColor='...', ...}: text fields
         * are wrapped in single quotes, numeric and type fields are not, and a null grade gives
         * the literal "null".
         */
        public static String toString(Grade grade) {
                if (grade == null) {
                        return "null";
                }
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                builder.append("mGradeType=")
                        .append(grade.getGradeType()).append(", ");
                builder.append("mScore=")
                        .append(grade.getScore()).append(", ");
                builder.append("mTotalScore=")
                        .append(grade.getTotalScore()).append(", ");
                builder.append("mColor='")
                        .append(grade.getColor()).append("\', ");
                builder.append("mText='")
                        .append(grade.getText()).append("\', ");
                builder.append("mContextTitle='")
                        .append(grade.getContextTitle()).append("\', ");
                builder.append("mContextSubtitle='")
                        .append(grade.getContextSubtitle()).append("\', ");
                builder.append("mMaxScoreText='")
                        .append(grade.getMaxScoreText()).append("\'");
                builder.append("}");
                return builder.toString();
        }

        /**
         * Same format for a rule; mGradeType comes last without a trailing separator.
         */
        public static String toString(GradeRule gradeRule) {
                if (gradeRule == null) {
                        return "null";
                }
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                builder.append("mMinScore=")
                        .append(gradeRule.getMinScore()).append(", ");
                builder.append("mMaxScore=")
                        .append(gradeRule.getMaxScore()).append(", ");
                builder.append("mDefaultScore=")
                        .append(gradeRule.getDefaultScore()).append(", ");
                builder.append("mColor='")
                        .append(gradeRule.getColor()).append("\', ");
                builder.append("mText='")
                        .append(gradeRule.getText()).append("\', ");
                builder.append("mGradeType=")
                        .append(gradeRule.getGradeType());
                builder.append("}");
                return builder.toString();
        }

        /**
         * Each element is formatted by its runtime type and ended with a newline, so an empty list
         * gives an empty string and other objects use their own toString.
         */
        public static String toString(List<?> grades) {
                if (grades == null) {
                        return "null";
                }
                StringBuilder builder = new StringBuilder();
                for (Object grade : grades) {
                        if (grade instanceof Grade) {
                                builder.append(toString((Grade) grade));
                        } else if (grade instanceof GradeRule) {
                                builder.append(toString((GradeRule) grade));
                        } else {
                                builder.append(grade);
                        }
                        builder.append('\n');
                }
                return builder.toString();
        }

        /**
         * Get proportion of score
         *
         * @param grade    data source
         * @param minBound requested minimum proportion
         * @param maxBound requested maximum proportion
         * @return minBound if score less than minBound
         *         <br>
         *         maxBound if score larger than maxBound
         *         <br>
         *         {@literal double.MAX_VALUE} if grade, grade.score or grade.totalScore is null
         */
        public static double getScoreProportion(Grade grade, double minBound, double maxBound) {
                // The Double.MAX_VALUE sentinel is returned unclamped, so it lies above any
                // maxBound and callers must test for it.
                if (grade == null || grade.getScore() == null || grade.getTotalScore() == null) {
                        return Double.MAX_VALUE;
                }
                // The result is on a 0-100 scale, so the bounds must be given in percent: score 45
                // of total 60 gives 75.0, and 130 with bounds 0 and 100 gives 100. A total of 0
                // gives Infinity, clamped to maxBound, or NaN when the score is also 0, which
                // passes through Math.min and Math.max unchanged.
                double percentile = grade.getScore().doubleValue() / grade.getTotalScore().doubleValue() * 100.0D;
                return Math.max(minBound, Math.min(percentile, maxBound));
        }
}
