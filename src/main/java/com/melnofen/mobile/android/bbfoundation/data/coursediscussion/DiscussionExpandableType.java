/*
 * Identifies which discussion sections can be expanded. Each constant carries a fixed numeric code
 * from 1 to 4, exposed by value(), which is not the zero-based ordinal.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursediscussion;

public enum DiscussionExpandableType {
  DISCUSSION_TOPIC_EXPANSION_STATUS(1),
  DISCUSSION_GRADE_DETAILS_EXPANSION_STATUS(2),
  DISCUSSION_FEEDBACK_EXPANSION_STATUS(3),
  DISCUSSION_DESCRIPTION_EXPANSION_STATUS(4);

  private final int value;

  DiscussionExpandableType(int value) {
    this.value = value;
  }

  public int value() {
    return this.value;
  }
}
