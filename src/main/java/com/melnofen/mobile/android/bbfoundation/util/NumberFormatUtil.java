/*
 * Formats numbers as plain, percent and currency strings in the default locale, with HALF_UP or
 * DOWN rounding and bounded fraction digits. Every path ends in formatNumber, which routes the
 * value through BigDecimal before formatting. The size-specific helpers only fix the
 * fraction-digit count. The UltraLogic methods measure how many digits a value shows, then pass
 * those counts to formatTruncatedWithSuffix, which cuts the value and marks it with an ellipsis.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberFormatUtil {

    public static String formatNumber(NumberFormat format, Number number) {
        String res = "";
        try {
            // The value goes through its decimal string so rounding works on the digits as
            // written: 2.345 formats to 2.35 with two HALF_UP digits, although the double itself
            // lies just below 2.345. A null number becomes "null", and NaN or infinity cannot be
            // parsed, so these cases throw here.
            BigDecimal decimal = new BigDecimal(String.valueOf(number));
            res = format.format(decimal);
        } catch (NumberFormatException nfe) {
            // Null falls back to the empty string, while NaN or infinity is returned as its plain
            // toString text.
            if (number != null) {
                res = String.valueOf(number);
            }
        }
        return res;
    }

    public static String formatWithFractionDigits(Number number, int fractionDigits) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(fractionDigits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return formatNumber(format, number);
    }

    public static String formatPercentWithFractionDigits(Number number, int fractionDigits) {
        // Percent formats multiply by 100, so 0.12345 with 2 digits gives 12.35%.
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(fractionDigits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return formatNumber(format, number);
    }

    public static String percentageStringFromNumber(Number number) {
        return formatPercentWithFractionDigits(number, 0);
    }

    public static String shortPercentageStringFromNumber(Number number) {
        return formatPercentWithFractionDigits(number, 1);
    }

    public static String mediumPercentageStringFromNumber(Number number) {
        return formatPercentWithFractionDigits(number, 2);
    }

    public static String longPercentageStringFromNumber(Number number) {
        return formatPercentWithFractionDigits(number, 3);
    }

    public static String fullPercentageStringFromNumber(Number number) {
        return formatPercentWithFractionDigits(number, 18);
    }

    public static String wholeStringFromNumber(Number number) {
        return formatWithFractionDigits(number, 0);
    }

    public static String shortStringFromNumber(Number number) {
        return formatWithFractionDigits(number, 1);
    }

    public static String mediumStringFromNumber(Number number) {
        return formatWithFractionDigits(number, 2);
    }

    public static String longStringFromNumber(Number number) {
        return formatWithFractionDigits(number, 3);
    }

    public static String fullStringFromNumber(Number number) {
        return formatWithFractionDigits(number, 18);
    }

    public static String currencyStringFromNumber(Number number) {
        String curValue;
        NumberFormat format = NumberFormat.getCurrencyInstance();
        // No fraction digits are kept, so 12.5 rounds HALF_UP to 13 in the locale's currency.
        format.setMaximumFractionDigits(0);
        format.setRoundingMode(RoundingMode.HALF_UP);
        curValue = formatNumber(format, number);
        return curValue;
    }

    /**
     * Formats the number with at least {@code from} and at most {@code to} fraction digits, rounding half up.
     */
    public static String customStringFromNumber(Number number, int from, int to) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(from);
        format.setMaximumFractionDigits(to);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return formatNumber(format, number);
    }

    public static String formatTruncatedWithSuffix(NumberFormat format, Double number, int maxIntegerDigits,
                                                   int maxFractionDigits) {
        String comma = "";
        int defaultFractionDigits = 0;
        format.setMinimumFractionDigits(0);
        // The fraction digits kept shrink as the integer part grows: under 4 integer chars keeps
        // 2, exactly 4 keeps 1, and more keeps none. "..." is appended when the value had more
        // fraction digits than are kept. With RoundingMode.DOWN the extra digits are cut, not
        // rounded.
        if (maxFractionDigits > 0) {
            if (maxIntegerDigits < 4) {
                defaultFractionDigits = 2;
                if (maxFractionDigits > 2) {
                    comma = "...";
                }
            } else if (maxIntegerDigits == 4) {
                defaultFractionDigits = 1;
                if (maxFractionDigits > 1) {
                    comma = "...";
                }
            } else {
                comma = "...";
            }
        }
        format.setMaximumFractionDigits(defaultFractionDigits);
        format.setRoundingMode(RoundingMode.DOWN);
        return formatNumber(format, number) + comma;
    }

    public static String formatItemsAmountByThousand(Resources res, int amt) {
        if (Integer.MAX_VALUE == amt || amt < 0) {
            return "";
        }
        if (amt < 1000) {
            return NumberFormatUtil.shortStringFromNumber(amt);
        }
        // Amounts of 1000 or more are shown in thousands with one fraction digit: 1500 becomes
        // 1.5, which is placed into the resource string, while 999 stays 999.
        String amtStr = NumberFormatUtil.shortStringFromNumber(((float) amt) / 1000);
        return res.getString(R.string.bbfoundation_number_format_to_grade, amtStr);
    }

    public static String formatPercentage(double value) {
        // Values within ±1 (±100%) keep two fraction digits, and larger ones become whole
        // percents, so 1.5 gives 150%.
        if (Math.abs(value) <= 1) {
            return NumberFormatUtil.mediumPercentageStringFromNumber(value);
        }
        return NumberFormatUtil.percentageStringFromNumber(value);
    }

    public static String formatPercentageDown(double value) {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(RoundingMode.DOWN);
        return formatNumber(format, value);
    }

    public static String formatPercentageWithUltraLogic(double value) {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(10);

        String s = formatNumber(format, value);
        String i = "";
        String d = "";
        // The formatted text is split at the first '.' or ','. Here d keeps the separator and the
        // trailing '%', hence the minus 2 below. For 0.123456, "12.3456%" gives 2 integer chars
        // and 4 fraction chars, so the result is "12.34%..." with the suffix after the percent
        // sign. With no separator both parts are empty and no fraction digits are kept.
        if (s.contains(".")) {
            i = s.substring(0, s.indexOf('.'));
            d = s.substring(s.indexOf('.'));
        } else if (s.contains(",")) {
            i = s.substring(0, s.indexOf(','));
            d = s.substring(s.indexOf(','));
        }

        // The same format object is reconfigured by formatTruncatedWithSuffix, which drops the
        // 10-digit maximum and switches to DOWN rounding.
        return formatTruncatedWithSuffix(format, value, i.length(), d.length() - 2);
    }

    public static String formatScore(double value) {
        if (Math.abs(value) <= 100) {
            return NumberFormatUtil.mediumStringFromNumber(value);
        }
        return NumberFormatUtil.wholeStringFromNumber(value);
    }

    public static String formatScoreDown(double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(RoundingMode.DOWN);
        return formatNumber(format, value);
    }

    public static String formatScoreWithUltraLogic(double value) {
        NumberFormat format = NumberFormat.getInstance();

        // Digits are counted from Double.toString, and the i part includes any minus sign; ".0"
        // counts as no fraction. For 3.14159 there is 1 integer char and there are 5 fraction
        // digits, giving "3.14...".
        String s = Double.toString(value);
        String i = s.substring(0, s.indexOf('.'));
        String d = s.substring(s.indexOf('.'));

        return formatTruncatedWithSuffix(format, value, i.length(), d.equals(".0") ? 0 : d.length() - 1);
    }
}
