/*
 * Formats doubles as plain counts, money, percentages or decimals in the default locale. The
 * formatNumber overloads all pass through the four-argument version: the shorter ones default the
 * symbol to an empty string and the digit count to 1. Every format rounds HALF_UP, and the value
 * is rebuilt from its decimal string form before formatting.
 */
package com.melnofen.android.plannerdiscovery.utils;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumFormatUtil {
    public static enum NumType{
        COMMON_NUMBER,
        MONEY,
        RATE,
        DECIMAL,
        CREDIT_DECIMAL
    }

    /**
     * decimal is used only for RATE; CREDIT_DECIMAL always allows up to 3 fraction digits, and
     * DECIMAL allows up to 1.
     */
    public static String formatNumber(double number, String symbol,  NumType type, int decimal){
        switch (type){
            case COMMON_NUMBER:
                return formatWithPrefix("", number, false);
            case MONEY:
                return formatWithPrefix(symbol, number, true);
            case RATE:
                return formatPercent(number, decimal);
            case DECIMAL:
                return formatDecimal(number);
            case CREDIT_DECIMAL:
                final int creditMaxFrac = 3;
                return formatDecimalWithDigits(number, creditMaxFrac);
        }

        // Every current NumType returns inside the switch, so this fallback runs only for a
        // constant added later that has no case.
        Logr.error(NumFormatUtil.class.getSimpleName(), "type not match, please check");
        return formatWithPrefix("", number, false);
    }

    public static String formatNumber(double number, NumType type) {
        return formatNumber(number, "", type);
    }

    public static String formatNumber(double number, String symbol, NumType type) {
        return formatNumber(number, symbol, type, 1);
    }

    public static String formatRate(double number, int digit) {
        return formatNumber(number, "", NumType.RATE, digit);
    }

    private static String formatDecimal(double number){
        return formatDecimalWithDigits(number , 1);
    }

    private static String formatDecimalWithDigits(double input, int digits){
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Building the BigDecimal from String.valueOf rounds the number as it is printed, not the
        // binary double. For example, 2.345 with 2 digits gives 2.35 rather than 2.34.
        return numberFormat.format( new BigDecimal( String.valueOf(input) ) );
    }

    private static String formatPercent(double input, int maxDigit){
        // The percent format multiplies by 100: 0.1234 with one digit gives about "12.3%", with
        // the exact symbol placement set by the locale.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(maxDigit);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format( new BigDecimal( String.valueOf(input) ) );
    }

    /**
     * When showRoundPrefix is set and the prefix is empty, the locale's currency format supplies
     * the symbol. A non-empty prefix is put in front of a plain grouped number instead, for
     * example "$" and 1234.5 give "$1,235" in an English locale. Without showRoundPrefix, any
     * prefix is discarded.
     */
    private static String formatWithPrefix(String prefix, double input, boolean showRoundPrefix) {
        NumberFormat acceptedNumberFormat;
        if (showRoundPrefix) {
            if (StringUtil.isEmpty(prefix)) {
                acceptedNumberFormat = NumberFormat.getCurrencyInstance();
                prefix = "";
            } else {
                acceptedNumberFormat = NumberFormat.getNumberInstance();
            }
        } else {
            prefix = "";
            acceptedNumberFormat = NumberFormat.getNumberInstance();
        }
        // Money and common numbers are always rounded to whole units.
        acceptedNumberFormat.setMaximumFractionDigits(0);
        acceptedNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
        BigDecimal decimal = new BigDecimal(String.valueOf(input));
        String output = prefix + acceptedNumberFormat.format(decimal);
        return output;
    }
}
