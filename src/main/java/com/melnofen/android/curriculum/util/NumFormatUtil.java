/*
 * Formats doubles for display with the default locale's NumberFormat and half-up rounding in every
 * branch. formatNumber picks a strategy from NumType. The shorter overloads fill in an empty
 * currency code and a fraction-digit count of 1, which only the RATE branch reads. Each branch
 * converts the double through its String form into a BigDecimal before formatting, so rounding
 * acts on the decimal value the double prints as.
 */
package com.melnofen.android.curriculum.util;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Description:
 *  Format Number to unified format
 */
public class NumFormatUtil {

    public static enum NumType {
        COMMON_NUMBER,
        MONEY,
        RATE,
        DECIMAL,
        CREDIT_DECIMAL
    }

    /**
     * digit sets the maximum fraction digits for RATE only; CREDIT_DECIMAL is fixed at three,
     * DECIMAL at one, and COMMON_NUMBER and MONEY at zero. For example, 1234.56 as COMMON_NUMBER
     * gives "1,235" in an English locale, and as MONEY with code "USD" it gives "USD1,235".
     */
    public static String formatNumber(double num, String currencyCode, NumType type, int digit) {

        String ret;
        switch (type) {
            case COMMON_NUMBER:
                ret = formatWithCurrency("", num, false);
                break;

            case MONEY:
                ret = formatWithCurrency(currencyCode, num, true);
                break;

            case RATE:
                ret = formatPercent(num, digit);
                break;

            case DECIMAL:
                ret = formatDecimal(num);
                break;

            case CREDIT_DECIMAL:
                ret = formatWithDigits(num, 3);
                break;

            default:
                Logr.error(NumFormatUtil.class.getSimpleName(), "type not match, please check");
                ret = formatWithCurrency("", num, false);
                break;
        }

        return ret;
    }

    public static String formatNumber(double num, NumType type){
        return formatNumber(num, "", type);
    }

    public static String formatNumber(double num, String currencyCode, NumType type){
        return formatNumber(num, currencyCode, type, 1);
    }

    /**
     * Percent formatting multiplies by 100, so a rate of 0.12345 with maxFracDigit 2 becomes
     * "12.35%" in an English locale.
     */
    public static String formatRate(double rate, int maxFracDigit){
        return formatNumber(rate, "", NumType.RATE, maxFracDigit);
    }

    private static String formatDecimal(double num) {
        // one decimal
        final int digit = 1;
        return formatWithDigits(num, digit);
    }

    private static String formatWithDigits(double num, int maxFracDigit) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(maxFracDigit);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Going through String.valueOf keeps 2.675 exactly 2.675, so two digits with half-up give
        // 2.68. The raw double sits just below 2.675 and would round to 2.67.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
        return numberFormat.format(bigDecimal);
    }

    private static String formatPercent(double num, int maxFracDigit) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(maxFracDigit);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
        return numberFormat.format(bigDecimal);
    }

    /**
     * Always drops the fraction, so 2.5 gives "3". A non-empty currency code is prepended verbatim
     * to a plain number, with no space.
     */
    private static String formatWithCurrency(String currencyCode, double num, boolean isMoney) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        String currency;
        if(isMoney){
            if(StringUtil.isEmpty(currencyCode)){
                // no currency code: use the locale's currency format without a prefix
                numberFormat = NumberFormat.getCurrencyInstance();
                currency = "";
            } else {
                currency = currencyCode;
            }
        } else {
            currency = "";
        }
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
        return currency + numberFormat.format(bigDecimal);
    }
}
