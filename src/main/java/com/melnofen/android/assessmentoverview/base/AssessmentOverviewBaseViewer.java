/*
 * Declares what the presenter and load subscriber call on the screen: the status-change notice,
 * showing the overview with its post flag, the post toggle, the header title and the posting
 * result. The loading and error calls the subscriber makes come from AbstractViewer.
 */
package com.melnofen.android.assessmentoverview.base;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.base.mvp.AbstractViewer;

import java.util.List;

public interface AssessmentOverviewBaseViewer extends AbstractViewer {
    String KEY_COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    String KEY_PARAMETER_COLUMN_ID = "column_id";
    String KEY_PARAMETER_COURSE_ID = "course_id";
    String KEY_PARAMETER_IS_ORGANIZATION = "is_organization";
    String KEY_PARAMETER_TITLE = "title";
    String SAVE_SELECTED_ITEMS = "SAVE_SELECTED_ITEMS";

    void onAssessmentStatusChanged(boolean isChanged);

    void onPostingCallFinished(boolean isSuccess, List<SubmissionItem> list, CommonException commonException);

    void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean isToPost);

    void togglePost(boolean isToPost);

    void updateHeaderTitle(CharSequence charSequence);
}
