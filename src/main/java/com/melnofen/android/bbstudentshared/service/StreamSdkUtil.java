/*
 * Bridges the stream SDK's outline objects into the app's content model, and SDK responses into
 * exceptions. convertSDKCourseOutlineObject builds a fresh ContentItem field by field. It uses
 * CourseSDKUtil to convert the type, availability settings and attribute, and HtmlUtil to strip
 * markup from the description.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudentshared.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

/**
 * The util for objects which are used by the stream sdk.
 */
public class StreamSdkUtil {

  public static void checkException(SharedBaseResponse response) throws CommonException {
    // Behaves like CommonExceptionUtil.checkException(response): network failures are reported as
    // offline, and a null response throws the general error.
    CommonException e = CommonExceptionUtil.convert(response);
    if (null != e) {
      throw e;
    }
  }

  public static ContentItem convertSDKCourseOutlineObject(CourseOutlineObjectBean courseOutlineObject) {
    ContentItem contentItem = new ContentItem();
    // If the converted type is null, the journal flag below is false.
    contentItem.setType(CourseSDKUtil.convertContentTypeFromSdk(courseOutlineObject.getCourseOutLineType()));
    contentItem.setIsJournalEnabled(contentItem.getType() != null && contentItem.getType() == ContentType.JOURNAL);
    contentItem.setViewUrl(CourseOutlineObjectWebURLUtil.targetWebURL(courseOutlineObject));
    contentItem.setContentId(courseOutlineObject.getId());
    contentItem.setRwdUrl(courseOutlineObject.getRwdUrl());
    // Only the plain text of the outline's HTML body is kept as the description.
    contentItem.setDescription(HtmlUtil.getPlainText(courseOutlineObject.getText()));
    contentItem.setTotalItemsCount(courseOutlineObject.getTotalItemsCount());
    contentItem.setIsGroup(courseOutlineObject.isGroup());
    contentItem.setIsNew(courseOutlineObject.getIsNew());
    contentItem.setProctoringServiceEnabled(courseOutlineObject.getProctoringServiceEnabled());
    contentItem.setLaunchInNewWindow(courseOutlineObject.getLaunchInNewWindow());
    // Availability settings are converted only when present; otherwise the field stays null.
    if (courseOutlineObject.getConditionalAvailabilitySettings() != null) {
      contentItem.setConditionalAvailabilitySettings(CourseSDKUtil.convertConditionalAvailabilityFromSdk(courseOutlineObject));
    }
    contentItem.setContentAttribute(CourseSDKUtil.convertContentAttribute(courseOutlineObject));
    contentItem.setProgressTrackerState(courseOutlineObject.getState());
    // Without permissions, the review-state flag keeps its default of false.
    if(courseOutlineObject.getProgressTrackerPermissions() != null) {
      contentItem.setCanUpdateProgressTrackerReviewState(courseOutlineObject.getProgressTrackerPermissions().isCanUpdateReviewState());
    }

    return contentItem;
  }
}
