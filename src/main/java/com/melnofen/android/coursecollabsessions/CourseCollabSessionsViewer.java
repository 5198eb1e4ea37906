/*
 * View contract the collab sessions presenter drives: starting components, loading and error
 * display, option dialogs, the title, room access refresh, and rendering the converted session
 * view data.
 */
package com.melnofen.android.coursecollabsessions;

import android.content.Context;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.List;
import java.util.Map;

public interface CourseCollabSessionsViewer extends AbstractViewer {

    void doStartComponent(String targetUrl);

    Context getActivity();

    /**
     * Returns true when the implementation handled the error itself; the presenter then neither
     * logs nor shows it.
     */
    boolean handleSpecialError(CommonException commonException, boolean isInstructor);

    void saveGuestLinkUrl(String guestLinkUrl);

    void showBottomSheetDialog();

    void showBottomSheetFilterDialog();

    void showError(Throwable th);

    void showLoadingDialog();

    void showTitle();

    /**
     * The presenter's openRwdPage passes the component name and a map of course id, title, full
     * URL and page flag.
     */
    void startComponent(String component, Map<String, String> params);

    void stopLoadingDialog(boolean success, BbKitAlertDialog.DialogState dialogState);

    void updateCourseCollabRoomAccess();

    void updateCourseCollabSessionsViewDatas(List<CourseCollabSessionsViewData> list);
}
