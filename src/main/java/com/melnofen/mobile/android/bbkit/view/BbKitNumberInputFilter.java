/*
 * An input filter that only admits edits leaving the field as a locale-formatted plain decimal and
 * rejects exponent notation such as 1E1. The constructor sets up a locale NumberFormat with no
 * grouping or digit limits, then probes it twice. The first probe learns whether it parses a
 * leading minus; the second learns whether an empty exponent separator really stops parsing at a
 * minus. filter rebuilds the would-be text and finds how far the format parses it. It then keeps
 * only the part of the inserted text that falls inside that parsed prefix.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.BaseKeyListener;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class BbKitNumberInputFilter extends BaseKeyListener implements InputFilter {

    public BbKitNumberInputFilter() {
        numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
        numberFormat.setMaximumIntegerDigits(Integer.MAX_VALUE);

        // True only if "-1" parses to -1 and consumes both characters.
        ParsePosition parsePosition = new ParsePosition(0);
        Number parsed = numberFormat.parse("-1", parsePosition);
        parsesNegativeOne = (parsed != null && parsed.intValue() == -1 && parsePosition.getIndex() == 2);

        if (numberFormat instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            // With the exponent separator emptied, "1-1" should parse only up to index 1. If the
            // format reads further, needsDoubleCheck makes filter parse twice, with two distinct
            // one-letter separators instead.
            symbols.setExponentSeparator("");
            decimalFormat.setDecimalFormatSymbols(symbols);
            parsePosition = new ParsePosition(0);
            decimalFormat.parse("1-1", parsePosition);
            needsDoubleCheck = parsePosition.getIndex() != 1;
        } else {
            needsDoubleCheck = false;
        }

        logDebug("NeedDoubleCheck = " + needsDoubleCheck);
    }

    public final NumberFormat numberFormat;
    public final boolean parsesNegativeOne;
    public final boolean needsDoubleCheck;

    public static void logDebug(String message) {
        Logr.debug("BbKitNumberInputFilter", message);
    }

    /**
     * Part of the KeyListener framework that will approve only decimals, but not decimals in scientific notation, e.g. 1E1
     *
     * @param start  The start of source that we care about.
     * @param end    The end of source that we care about.
     * @param dest   A Spanned to get text that already exists.
     * @param dstart The start of the dest that we care about.
     * @param dend   The end of the dest that we care about.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        logDebug("source = " + source + ", start = " + start + ", end = " + end + ", dest = " + dest + ", dstart = " + dstart + ", dend = " + dend);
        String currentContent = dest.toString();
        String addition = source.subSequence(start, end).toString();
        // Simulates the edit by replacing dest's range [dstart, dend) with source[start, end). For
        // example, dest "12" with dstart = dend = 2 and addition "5" gives "125".
        String changedContent = currentContent.substring(0, dstart) + addition + currentContent.substring(dend, currentContent.length());
        int changeStart;
        if (needsDoubleCheck && numberFormat instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            ParsePosition parsePosition = new ParsePosition(0);
            // Parsing once with separator A and once with B, then taking the smaller index, means
            // no letter can count as an exponent in both runs. For example, "1A2" reaches index 3
            // with A but 1 with B, so it is cut at 1. getDecimalFormatSymbols returns a copy,
            // which is why the symbols are set back after each change.
            symbols.setExponentSeparator("A");
            decimalFormat.setDecimalFormatSymbols(symbols);
            Number number = numberFormat.parse(changedContent, parsePosition);
            int indexA = parsePosition.getIndex();
            logDebug("ANumber = " + number + ", index = " + indexA);
            parsePosition = new ParsePosition(0);
            symbols.setExponentSeparator("B");
            decimalFormat.setDecimalFormatSymbols(symbols);
            number = numberFormat.parse(changedContent, parsePosition);
            int indexB = parsePosition.getIndex();
            logDebug("BNumber = " + number + ", index = " + indexB);
            changeStart = Math.min(indexA, indexB);
        } else {
            ParsePosition pos = new ParsePosition(0);
            Number n = numberFormat.parse(changedContent, pos);
            logDebug("Number = " + n);
            changeStart = pos.getIndex();
        }

        CharSequence result = null;
        // Without minus parsing, or without a DecimalFormat, a lone minus gets no special case.
        if (!parsesNegativeOne || !(numberFormat instanceof DecimalFormat)) {
            // A nonzero parse end equal to the full length means the whole new text parses; result
            // stays null, which tells the framework to accept the edit unchanged.
            if (changeStart != 0 && changeStart == changedContent.length()) {
                //no-op
            } else {
                // Keeps only the inserted characters that come before the parse end. For example,
                // "12" plus "E5" at 2 gives "12E5", the parse ends at 2 and availableLen is 0, so
                // "" is returned and nothing is inserted. A deletion also lands here with an empty
                // addition, and returning "" leaves it in place.
                int availableLen = changeStart - currentContent.substring(0, dstart).length();
                if (availableLen <= 0) {
                    result = "";
                } else {
                    result = addition.subSequence(0, availableLen);
                }
            }
        } else {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            String negativePrefix = decimalFormat.getNegativePrefix();

            // A lone minus, or the locale's negative prefix, is accepted as-is so a negative
            // number can be started, even though it does not parse on its own.
            if (null != negativePrefix && negativePrefix.equals(changedContent) || "-".equals(changedContent)) {
                result = null;
            } else if (changeStart != 0 && changeStart == changedContent.length()) {
                //no-op
            } else {
                int availableLen = changeStart - currentContent.substring(0, dstart).length();
                if (availableLen <= 0) {
                    result = "";
                } else {
                    result = addition.subSequence(0, availableLen);
                }
            }
        }
        logDebug("result = >" + result + "<");
        return result;
    }

    @Override
    public int getInputType() {
        // A text input class rather than a number class, so the keyboard offers every character
        // and this filter alone decides what is kept.
        return (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }
}
