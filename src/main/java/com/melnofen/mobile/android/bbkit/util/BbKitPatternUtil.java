package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeFormatter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class BbKitPatternUtil {
    private static final String LOG_TAG = "BbKitPatternUtil";

    /**
     * Parses a score from String which is locale sensitive.
     * @param scoreText String
     * @return Number of the score text. If parsing failed, returns null
     */
    public static Number getScoreFromText(String scoreText) {
        return getScoreFromText(scoreText, Locale.getDefault());
    }


    /**
     * Parses a score from String with specific Locale.
     * @param scoreText String
     * @param locale Locale
     * @return Number of the score text. If parsing failed, returns null
     */
    public static Number getScoreFromText(String scoreText, Locale locale) {
        Number grade = null;
        try {
            if(scoreText.startsWith("+"))
                scoreText = scoreText.substring(1);
            grade = NumberFormat.getInstance(locale).parse(scoreText);
        } catch (Exception e) {
            Logr.error(LOG_TAG, "Failed to parse score string: " + scoreText, e);
        }
        return grade;
    }

    /**
     * Gets the raw string, i.e., the string without delimiters using default Locale
     * @param scoreNumber
     * @return String
     */
    public static String getRawScoreText(Number scoreNumber) {
        return getRawScoreText(scoreNumber, Locale.getDefault());
    }


    /**
     * Gets the raw string, i.e., the string without delimiters using specific Locale
     * @return String
     */
    public static String getRawScoreText(Number scoreNumber, final Locale locale) {
        final DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(locale);
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(Integer.MAX_VALUE);
        // Don't use String.format("%.x", ...) as it is rounding off
        // and is not locale specific
        return format.format(scoreNumber);
    }

    /**
     * Gets the formatted string using maximumDigits, maxIntegerDigits, maxFractionDigits built in GradeFormater
     * @return String
     */
    public static String getFormatText(@NonNull GradeFormatter gradeFormatter, String text) {
        if (StringUtil.isEmpty(text) || gradeFormatter == null)
            return text;
        final int maxDigits = gradeFormatter.getMaximumDigits();
        if(maxDigits > 0)
        {
            if (text.length() > maxDigits) {
                text = text.substring(0, maxDigits);
            }
        }
        else
        {
            final int maxIntDigits = gradeFormatter.getMaxIntegerDigits();
            final int maxFractDigits = gradeFormatter.getMaxFractionDigits();
            if(maxIntDigits + maxFractDigits > 0)
            {
                StringBuffer sb = new StringBuffer();
                DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getInstance();
                DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
                int index = text.indexOf(symbols.getDecimalSeparator());
                if(index > 0)
                {
                    int lastIntIndex = index, lastFractIndex = text.length();
                    if(maxIntDigits > 0)
                    {
                        lastIntIndex = Math.min(index, maxIntDigits);
                    }
                    sb.append(text.subSequence(0, lastIntIndex));
                    if(maxFractDigits > 0)
                    {
                        lastFractIndex = Math.min(text.length(), index + maxFractDigits + 1);
                    }
                    sb.append(text.subSequence(index, lastFractIndex));
                }
                else if(maxIntDigits > 0)
                {
                    sb.append(text.subSequence(0, Math.min(text.length(), maxIntDigits)));
                }
                else
                {
                    sb.append(text);
                }
                text = sb.toString();
            }
        }
        return text;
    }
}
