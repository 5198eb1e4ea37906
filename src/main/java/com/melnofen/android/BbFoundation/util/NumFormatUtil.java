/*
 * Formats a double in the default locale according to NumType: as a whole number, as money, as a
 * percentage, or as a decimal with one or three fraction digits. Each path formats a BigDecimal
 * built from String.valueOf(num) and rounds HALF_UP. That rounds the decimal text Java prints for
 * the double, not its binary value.
 */
package com.melnofen.android.BbFoundation.util;

import com.melnofen.android.BbFoundation.log.Logr;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumFormatUtil {

    public enum NumType {
        COMMON_NUMBER,
        MONEY,
        RATE,
        DECIMAL,        // 1 point decimal
        CREDIT_DECIMAL,  // 3 point decimal
    }

    public static String formatNumber(double num, String currencySymbol, NumType type, int points) {
        switch (type) {
            case COMMON_NUMBER:
                return formatWithOptionalCurrency("", num, false);
            case MONEY:
                return formatWithOptionalCurrency(currencySymbol, num, true);
            case RATE:
                // points is the maximum number of fraction digits; the overloads that omit it pass
                // 1.
                return formatPercent(num, points);
            case DECIMAL:
                return formatDecimal(num);
            case CREDIT_DECIMAL:
                return formatWithFractionDigits(num, 3);
            default:
                Logr.error(NumFormatUtil.class.getSimpleName(), "type not match, please check");
        }
        return formatWithOptionalCurrency("", num, false);
    }

    public static String formatNumber(double num, NumType type) {
        return formatNumber(num, "", type);
    }

    public static String formatNumber(double num, String currencySymbol, NumType type) {
        return formatNumber(num, currencySymbol, type, 1);
    }

    public static String formatWithOptionalCurrency(String currencySymbol, double num, boolean withCurrency) {
        // Retrieve a number format for the default locale
        NumberFormat format = NumberFormat.getNumberInstance();
        String currencyLabel = currencySymbol;
        if (withCurrency) {
            // With a symbol, the plain number format is used and the symbol is put in front, so
            // ("$", 1234.5) gives "$1,235" in an English locale. With no symbol, the locale's
            // currency format supplies its own symbol.
            if (StringUtil.isEmpty(currencySymbol)) {
                format = NumberFormat.getCurrencyInstance();
                currencyLabel = "";
            }

        } else {
            currencyLabel = "";
        }
        // This also applies to the currency format, so money never shows cents: 2.5 becomes "3".
        format.setMaximumFractionDigits(0);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return currencyLabel + format.format(new BigDecimal(String.valueOf(num)));
    }

    public static String formatDecimal(double num) {
        return formatWithFractionDigits(num, 1);
    }

    public static String formatWithFractionDigits(double num, int digits) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(digits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Because the BigDecimal comes from the printed text "2.675", two digits give "2.68";
        // rounding the binary double directly would give "2.67".
        return format.format(new BigDecimal(String.valueOf(num)));
    }

    public static String formatPercent(double num, int digits) {
        // The percent format multiplies by 100, so 0.1234 with one digit gives "12.3%" in an
        // English locale.
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(digits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(String.valueOf(num)));
    }

    public static String formatRate(double num, int digits) {
        return formatNumber(num, "", NumType.RATE, digits);
    }
}
