/*
 * Dialog kinds: create or edit a discussion or forum discussion, and add or edit a response or
 * draft.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion;

public enum DiscussionDialogTypeEnum {
  CREATE_DISCUSSION,
  EDIT_DISCUSSION,
  RESPONSE_ADD,
  RESPONSE_EDIT,
  RESPONSE_EDIT_DRAFT,
  EDIT_FORUM_DISCUSSION
}
