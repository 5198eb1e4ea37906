package com.melnofen.android.bbassessmentgrading.library.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitPatternUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * Util class for common usage.
 */
public class AssessmentGradingUtils {

  /**
   * Replaces grading comment image view.
   *
   * @param commentImageView The image view want to replace.
   * @param isCompleted Has completed the grading comment or not.
   */
  public static void setCommentImageView(ImageView commentImageView, boolean isCompleted) {
    // A null view is ignored.
    if (null != commentImageView) {
      int drawableId = isCompleted ? R.drawable.bbassessment_grading_sticky_header_add_comment_completed :
          R.drawable.bbassessment_grading_sticky_header_add_comment_dark;
      commentImageView.setImageResource(drawableId);
    }

  }

  /**
   * Gets user raw score string formatted with custom fraction digits.
   *
   * @param userRawScore User raw score.
   * @return Get formatted string if it is a number, otherwise return origin string.
   */
  public static String getCustomFormatScoreText(String userRawScore) {
    // Non-numeric input is returned unchanged rather than formatted.
    Number number = BbKitPatternUtil.getScoreFromText(userRawScore, Locale.US);
    return number != null ? NumberFormatUtil.customStringFromNumber(number.doubleValue(), 1, 2) : userRawScore;
  }

  /**
   * Parses the raw score with US locale, formats it and returns it as raw score text.
   *
   * @param userRawScore User raw score.
   * @return Formatted raw score text if it is a number, otherwise the origin string.
   */
  public static String getFormatScoreText(String userRawScore) {
    Number number = BbKitPatternUtil.getScoreFromText(userRawScore, Locale.US);
    if (number != null) {
      // The input is parsed as US, but the formatted text is parsed again with the device locale,
      // so both steps must agree on that locale's separators.
      String truncatedDoubleString = NumberFormatUtil.formatScore(number.doubleValue());
      number = BbKitPatternUtil.getScoreFromText(truncatedDoubleString, Locale.getDefault());
      return BbKitPatternUtil.getRawScoreText(number);
    } else {
      return userRawScore;
    }
  }

  /**
   * Format lhs and rhs raw score input string to double and compare whether they are equals or not.
   *
   * @param lhs raw score -- left hand side.
   * @param rhs raw score -- right hand side.
   * @return true: in general same; false: totally different.
   */
  public static boolean isSameRawScore(String lhs, String rhs) {
    return isSameScore(lhs, rhs, Locale.US);
  }

  /**
   * Format lhs and rhs score input string to double and compare whether they are equals or not.
   *
   * @param lhs raw score -- left hand side.
   * @param rhs raw score -- right hand side.
   * @return true: in general same; false: totally different.
   */
  public static boolean isSameScore(String lhs, String rhs) {
    return isSameScore(lhs, rhs, null);
  }

  /**
   * Format lhs and rhs score input string to double and compare whether they are equals or not.
   *
   * @param lhs raw score -- left hand side.
   * @param rhs raw score -- right hand side.
   * @param locale locale used for parsing, the default locale if null.
   * @return true: in general same; false: totally different.
   */
  public static boolean isSameScore(String lhs, String rhs, @Nullable Locale locale) {
    // Null and empty strings count as the same, so two empty inputs match but one empty input
    // never matches.
    if (TextUtils.isEmpty(lhs)) {
      return TextUtils.isEmpty(rhs);
    } else if (TextUtils.isEmpty(rhs)) {
      return false; // lhs is not empty but the rhs is empty
    }

    // Identical strings match without any parsing.
    if (lhs.equals(rhs)) {
      return true;
    }
    // A new NumberFormat is made on each call because instances are not thread-safe. A null locale
    // means the device default.
    NumberFormat decimalFormat = null == locale ? NumberFormat.getInstance() : NumberFormat.getInstance(locale);
    try {
      decimalFormat.setMaximumFractionDigits(36);
      Number num1 = decimalFormat.parse(lhs);
      Number num2 = decimalFormat.parse(rhs);
      // DecimalFormat returns a Long for whole values, so "10" and "10.0" are equal here. Parsing
      // stops at the first character that can't be read, so "5abc" reads as 5.
      return num1.equals(num2);
    } catch (ParseException e) {
      Logr.error("AssessmentGradingUtils", "Exception caught", e);
    }
    return false;
  }
}
