/*
 * Declares the contract for sending feedback: a short form with email, content and app version,
 * and a fuller form adding category, experience, legiblity and files; both throw CommonException
 * on failure.
 */
package com.melnofen.android.feedback;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;

import java.util.HashMap;

public interface FeedbackProvider extends DataProvider
{
  enum CategoryType {
    /**
     * Each category has a fixed integer code, 0 to 4 in declaration order.
     */
    HAS_QUESTION(0), REPORT_ISSUE(1), FEATURE_REQUEST(2), GOOD_FEEDBACK(3), OTHER(4);

    private final int mValue;

    CategoryType(int value) {
      mValue = value;
    }
  }

  void send(String email, String content, String appVersion) throws CommonException;

  void sendNewFeedback(String category, String content, String email, String experience, String legiblity, HashMap<String, String> files) throws CommonException;
}
