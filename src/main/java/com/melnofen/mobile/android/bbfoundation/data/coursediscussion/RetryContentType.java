/*
 * Lists the discussion and journal operations that can be retried. Each constant carries a numeric
 * code from 0 to 10, exposed by value(), and each code equals the constant's ordinal.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursediscussion;

public enum RetryContentType {
  START_DISCUSSION_THREAD_WITH_RETRY(0),
  REPLY_DISCUSSION_POST_WITH_RETRY(1),
  EDIT_DISCUSSION_POST_WITH_RETRY(2),
  DELETE_DISCUSSION_POST_WITH_RETRY(3),
  POST_DRAFTED_DISCUSSION_WITH_RETRY(4),
  POST_JOURNAL_ENTRY_WITH_RETRY(5),
  POST_JOURNAL_COMMENT_WITH_RETRY(6),
  EDIT_JOURNAL_ENTRY_WITH_RETRY(7),
  EDIT_JOURNAL_COMMENT_WITH_RETRY(8),
  DELETE_JOURNAL_ENTRY_WITH_RETRY(9),
  DELETE_JOURNAL_COMMENT_WITH_RETRY(10);

  private final int mValue;

  RetryContentType(int value) {
    this.mValue = value;
  }

  public int value() {
    return this.mValue;
  }
}
