package com.melnofen.android.coursemessages.library.basemessagedetail;

import android.view.View;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A screen that shows the messages of one conversation and the progress dialog of an action on
 * them (delete and the like).
 */
public interface CourseMessageBaseDetailViewer extends AbstractViewer {
    /** Looks up the screen's views once its layout is inflated. */
    void initView(View rootView);

    void showMessageDetailsList(ArrayList<CourseMessageListModel> messageDetailList, boolean revalidateData);

    void showSkeletonLoading(boolean enable);

    void showLoadingDialogView(CourseMessageConstants.ProcessLoading processLoading,
                               HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModals);

    void showErrorLoadingDialog(CourseMessageConstants.ProcessLoading processLoading, Throwable e);

    void showSuccessLoadingDialog(CourseMessageConstants.ProcessLoading processLoading);

    void showDetailErrorMessage(Throwable throwable);
}
