/*
 * Lets the user revise an existing discussion post or a thread's seed post. onCreate reads the
 * course, discussion and post identifiers and the replied-to post's content, author and date from
 * the arguments. initView prefills the editor from the post bean, and a positive-button click
 * builds a submission bean and sends it through the courses service, tagged with the id of the
 * handler registered in initService. Loading callbacks set the progress text and, on success,
 * close the layer with a result code.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.DateFuzzyUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureResultStatus;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostSubmissionBean;

import unnamed.EditPostServiceHandler;

public class EditPostFragment extends DiscussionBaseEditFragment
{
    /**
     * Not shown in the UI; it is only handed to editDiscussionPost along with the post being
     * edited.
     */
    private DiscussionPostBean parentPost;
    /**
     * Whether this is null also picks the thread or reply wording in onLoadingStart and
     * onLoadingFailed, separately from editSeedPost.
     */
    private String repliedPostContent;
    private String repliedPostAuthor;
    /**
     * Stays 0 when there are no arguments; Bundle.getLong also returns 0 for a missing key, so an
     * absent date reaches formatDueDate as 0.
     */
    private long repliedPostDate = 0;
    /**
     * Selects which success code onLoadingSuccess returns; it has no effect on the view.
     */
    private boolean editRootPost;
    /**
     * Selects the button label and whether the replied-post views are hidden in initView.
     */
    private boolean editSeedPost = false;

    /**
     * Created in initService; updateSubmitState reads its id, so initService must have run before
     * the positive button is pressed.
     */
    private EditPostServiceHandler editPostHandler;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        Bundle arg = getArguments();

        if(arg != null)
        {
            mCourseId = arg.getString("extra_course_id");
            mDiscussionGroupId = arg.getString("extra_discussion_group_id");
            mDiscussionId = arg.getString("extra_discussion_id");
            mContentId = arg.getString("extra_discussion_content_id");

            parentPost = BundleUtil.getFromBundle(arg, "extra_parent_post", DiscussionPostBean.class);
            mPostBean = BundleUtil.getFromBundle(arg, "extra_post_bean", DiscussionPostBean.class);
            repliedPostContent = arg.getString("extra_discussion_replied_post_content");
            repliedPostAuthor = arg.getString("extra_discussion_replied_post_author");
            repliedPostDate = arg.getLong("extra_discussion_replied_post_date");

            mLayerTitle = arg.getString("extra_layer_title");

            editRootPost = arg.getBoolean("extra_edit_root_post");
            // The explicit false matches what the one-argument getBoolean returns for a missing
            // key.
            editSeedPost = arg.getBoolean("extra_edit_seed_post", false);

            mAllowAnonymous = arg.getBoolean("extra_allow_anonymous_post", false);

        }
        else
        {
            Logr.error("Argument is null");
        }

    }

    @Override
    protected void initService()
    {
        super.initService();

        // The handler's id goes with each edit request, and it is registered for the
        // EDIT_DISCUSSION_POST action so the response reaches it.
        editPostHandler = new EditPostServiceHandler(this, null);
        mCoursesService.addHandler(CoursesServiceCallbackActions.EDIT_DISCUSSION_POST, editPostHandler);
    }

    @Override
    protected void recycleService()
    {
        // Unregisters the same instance added in initService, so the pair must use the same action
        // key.
        mCoursesService.removeHandler(CoursesServiceCallbackActions.EDIT_DISCUSSION_POST, editPostHandler);
    }

    @Override
    protected void initView(View rootView)
    {

        super.initView(rootView);

        // Without a post bean the anonymous box, subject label and body keep the defaults set by
        // the base view setup.
        if(mPostBean != null) {
            mAnonymousCheckBox.setChecked(mPostBean.isAnonymous());
            View subjectLayout = rootView.findViewById(R.id.subject_label);
            subjectLayout.setVisibility(View.GONE);

            if (mPostBean.getComment() != null) {
                // The stored comment is HTML and is shown as styled text; updateSubmitState later
                // sends getText().toString(), which is the plain characters only, so formatting
                // held in spans is not sent back.
                mTvCommentBody.setText(Html.fromHtml(mPostBean.getComment()));
            }
        }

        TextView replyTextView = (TextView) rootView.findViewById(R.id.comment_label);
        replyTextView.setText(getString(R.string.student_course_discussions_start_reply_label_reply));
        mTvSubject.setVisibility(View.GONE);
        if(editSeedPost) {
            mPositiveBtn.setText(getString(R.string.student_course_discussions_update_thread_button_reply));
        } else {
            mPositiveBtn.setText(getString(R.string.student_course_discussions_update_reply_button_reply));
        }

        // A seed post starts the thread, so the replied-post context views are hidden; otherwise
        // they are shown at half opacity beneath the editor.
        if(editSeedPost)
        {
            mTvRepliedPost.setVisibility(View.GONE);
            mTvRepliedPostAuthor.setVisibility(View.GONE);
            mTvRepliedPostDate.setVisibility(View.GONE);
        }
        else
        {
            // A missing content string is replaced by an empty one before HTML conversion.
            mTvRepliedPost.setText(Html.fromHtml(repliedPostContent != null ? repliedPostContent : ""));
            mTvRepliedPost.setAlpha(0.5f);
            mTvRepliedPost.setVisibility(View.VISIBLE);
            mTvRepliedPostAuthor.setText(repliedPostAuthor);
            mTvRepliedPostAuthor.setAlpha(0.5f);
            mTvRepliedPostAuthor.setVisibility(View.VISIBLE);
            mTvRepliedPostDate.setText(DateFuzzyUtil.formatDueDate(repliedPostDate, getActivity(), true));
            mTvRepliedPostDate.setAlpha(0.5f);
            mTvRepliedPostDate.setVisibility(View.VISIBLE);
        }

    }

    private void updateSubmitState()
    {
        // Focus is cleared before the text is read and submitted.
        mTvCommentBody.clearFocus();

        String comment = mTvCommentBody.getText().toString();

        DiscussionPostSubmissionBean postSubmissionBean = new DiscussionPostSubmissionBean();
        postSubmissionBean.setBody(comment);
        postSubmissionBean.setIsAnonymous(mAnonymousCheckBox.isChecked());

        // Both parentPost and mPostBean are passed, the latter being the post being edited; the
        // response comes back through editPostHandler.
        mCoursesService.editDiscussionPost(editPostHandler.getId(), mCourseId, mDiscussionGroupId, mDiscussionId, parentPost, mPostBean, postSubmissionBean, mContentId);
    }

    @Override
    protected void onPositiveBtnClick()
    {
        super.onPositiveBtnClick();

        updateSubmitState();
    }

    @Override
    protected void onLoadingStart()
    {
        if(repliedPostContent == null)
        {
            mProgress.setText(getString(R.string.student_course_discussions_uploading_update_thread));
        }
        else
        {
            mProgress.setText(getString(R.string.student_course_discussions_uploading_update_reply));
        }
    }

    @Override
    protected void onLoadingSuccess()
    {
        // The enum constant's ordinal is the result code, so reordering FeatureResultStatus
        // changes the number the receiving layer sees; for example, with editRootPost true, the
        // code is the position of EDIT_ROOT_POST_SUCCESS.
        int eventId = editRootPost? FeatureResultStatus.EDIT_ROOT_POST_SUCCESS.ordinal():FeatureResultStatus.EDIT_POST_SUCCESS.ordinal();

        finishWithResult(eventId, null);
    }

    @Override
    protected void onLoadingFailed()
    {
        if(repliedPostContent == null)
        {
            mProgress.setText(getString(R.string.student_course_discussions_thread_failed_to_update_thread));
        }
        else
        {
            mProgress.setText(getString(R.string.student_course_discussions_thread_failed_to_update_reply));
        }
    }

    /**
     * Static entry point that takes the fragment instance and moves the progress view to its
     * success state; handleEditFailure does the same for the error state.
     */
    public static void handleEditSuccess(EditPostFragment inst)
    {
        inst.showSuccess();
    }

    public static void handleEditFailure(EditPostFragment inst)
    {
        inst.showError();
    }

    private void showSuccess()
    {
        mProgress.showSuccess();
    }

    private void showError()
    {
        mProgress.showError();
    }
}
