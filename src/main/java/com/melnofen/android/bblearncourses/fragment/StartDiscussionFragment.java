/*
 * Builds and submits a new discussion thread from the shared edit form and closes the page when
 * the course service reports success. onCreate reads the course, group, folder, content, title and
 * anonymity settings from the arguments, and initView relabels the inherited checkbox and button.
 * initService registers a StartDiscussionThreadHandler under START_DISCUSSION_THREAD, and
 * recycleService removes that same instance. A positive-button click sends the subject, body and
 * anonymous flag to the service tagged with that handler's id, and the loading callbacks then
 * update the progress text or post a StartNewThreadEvent and finish.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.event.StartNewThreadEvent;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionSubmissionBean;

import org.greenrobot.eventbus.EventBus;

import unnamed.StartDiscussionThreadHandler;

public class StartDiscussionFragment extends DiscussionBaseEditFragment {
    private StartDiscussionThreadHandler startThreadHandler;
    private String discussionFolderId;
    private String discussionContentId;

    /**
     * Static entry points that let outside code reach the private showSuccess and showError of a
     * given fragment instance.
     */
    public static void showSuccessState(StartDiscussionFragment fragment) {
        fragment.showSuccess();
    }

    public static void showErrorState(StartDiscussionFragment fragment) {
        fragment.showError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments every field stays at its default, so the later submit sends null ids;
        // the anonymous flag falls back to false when its key is absent.
        if (args != null) {
            mCourseId = args.getString("extra_course_id");
            mDiscussionGroupId = args.getString("extra_discussion_group_id");
            discussionContentId = args.getString("extra_discussion_content_id");
            discussionFolderId = args.getString("extra_discussion_folder_id");
            mLayerTitle = args.getString("extra_layer_title");
            mAllowAnonymous = args.getBoolean("extra_allow_anonymous_post", false);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mAnonymousCheckBox.setText(getString(R.string.student_course_discussions_start_discussion_checkbox_start_discussion_anonymous));
        mPositiveBtn.setText(getString(R.string.student_course_discussions_start_discussion_button_start));
    }

    @Override
    protected void initService() {
        mCoursesService = ServiceManagerBase.getInstance().get(CoursesService.class);
        // The handler is kept in a field because recycleService must remove the very instance
        // added here, and its id tags the request in updateSubmitState.
        startThreadHandler = new StartDiscussionThreadHandler(this, null);
        mCoursesService.addHandler(CoursesServiceCallbackActions.START_DISCUSSION_THREAD, startThreadHandler);
    }

    @Override
    protected void recycleService() {
        mCoursesService.removeHandler(CoursesServiceCallbackActions.START_DISCUSSION_THREAD, startThreadHandler);
    }

    @Override
    protected void onPositiveBtnClick() {
        super.onPositiveBtnClick();
        updateSubmitState();
    }

    /**
     * Despite its name, this sends the request: it copies the current subject, body and checkbox
     * state into a new bean each time and passes the folder and content ids read in onCreate.
     */
    private void updateSubmitState() {
        mTvCommentBody.clearFocus();
        DiscussionSubmissionBean submission = new DiscussionSubmissionBean();
        submission.setSubject(mTvSubject.getText().toString());
        submission.setBody(mTvCommentBody.getText().toString());
        submission.setIsAnonymous(mAnonymousCheckBox.isChecked());
        mCoursesService.startDiscussionThread(startThreadHandler.getId(), mCourseId, mDiscussionGroupId,
                StudentConstantEnum.CourseOutlineType.DISCUSSION_THREAD.value(), submission,
                discussionFolderId, discussionContentId);
    }

    @Override
    protected void onLoadingStart() {
        mProgress.setText(getString(R.string.student_course_discussions_uploading_start_thread));
    }

    @Override
    protected void onLoadingSuccess() {
        // The event is posted before finishWithResult, so other subscribers learn of the new
        // thread before this page closes with START_DISCUSSION_SUCCESS as its result code.
        EventBus.getDefault().post(new StartNewThreadEvent());
        finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.START_DISCUSSION_SUCCESS.ordinal(), null);
    }

    @Override
    protected void onLoadingFailed() {
        // On failure only the progress text changes; the page stays open, so the user can press
        // the button again to resend.
        mProgress.setText(getString(R.string.student_course_discussions_thread_failed_to_start_thread));
    }

    private void showSuccess() {
        mProgress.showSuccess();
    }

    private void showError() {
        mProgress.showError();
    }
}
