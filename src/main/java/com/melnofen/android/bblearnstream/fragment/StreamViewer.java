/*
 * Operations a stream screen's host supplies: fetching a content item by course, parent course and
 * content type, opening a web URL, showing and closing a loading dialog with its final state, and
 * starting a component from an outline object or from a course id with parameters.
 */
package com.melnofen.android.bblearnstream.fragment;

import com.melnofen.android.bbstudentshared.service.ContentItem;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.Map;

public interface StreamViewer {
    Response<ContentItem> getContentItem(String courseId, String parentCourseId, ContentType contentType);

    void openWebUrl(String url);

    void showLoadingDialog();

    void stopLoadingDialog(boolean isComplete, BbKitAlertDialog.DialogState state);

    void startComponent(CourseOutlineObjectBean outlineObjectBean);

    void doStartComponent(String courseId, Map<String, String> componentParams, boolean isLegacyCourse);
}
