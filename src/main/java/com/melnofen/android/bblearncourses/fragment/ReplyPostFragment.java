/*
 * Composes a reply to a discussion post. onCreate reads the identifiers and the replied-to post's
 * content, author and date, and initView shows that post above the editor at half opacity. The
 * positive button sends the typed body and the anonymous flag through the courses service. The
 * reply handler is registered in initService and removed in recycleService, and loading callbacks
 * set the progress text and finish with the reply-success code.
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

import unnamed.ReplyCommentLongDelayRunnable;
import unnamed.ReplyCommentShortDelayRunnable;
import unnamed.ReplyPostServiceHandler;

public class ReplyPostFragment extends DiscussionBaseEditFragment
{
    private String repliedPostContent;
    private String repliedPostAuthor;
    /**
     * Bundle.getLong gives 0 when the key is absent, and that 0 is what formatDueDate receives.
     */
    private long repliedPostDate;

    private ReplyPostServiceHandler replyHandler;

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
            mDiscussionPostId = arg.getString("extra_discussion_post_id");
            mContentId = arg.getString("extra_discussion_content_id");
            // The post bean here is the post being replied to; it is passed to replyDiscussionPost
            // as the target.
            mPostBean = BundleUtil.getFromBundle(arg, "extra_post_bean", DiscussionPostBean.class);
            repliedPostContent = arg.getString("extra_discussion_replied_post_content");
            repliedPostAuthor = arg.getString("extra_discussion_replied_post_author");
            repliedPostDate = arg.getLong("extra_discussion_replied_post_date");

            mAllowAnonymous = arg.getBoolean("extra_allow_anonymous_post", false);

        }
        else
        {
            Logr.error("Argument is null");
        }

        // Set after the argument block, so the title comes from this string resource even when
        // arguments are missing.
        mLayerTitle = getString(R.string.student_course_discussions_start_reply_title);
    }

    @Override
    protected void initView(View rootView)
    {
        super.initView(rootView);

        // Replies have no subject, so both the subject label and the subject field are hidden.
        View subjectLayout = rootView.findViewById(R.id.subject_label);
        subjectLayout.setVisibility(View.GONE);

        TextView replyTextView = (TextView) rootView.findViewById(R.id.comment_label);
        replyTextView.setText(getString(R.string.student_course_discussions_start_reply_label_reply));
        mTvSubject.setVisibility(View.GONE);
        mPositiveBtn.setText(getString(R.string.student_course_discussions_thread_button_reply));

        // A null content string leaves the view's text as it was, but the view is still made
        // visible below.
        if(repliedPostContent != null)
        {
            mTvRepliedPost.setText(Html.fromHtml(repliedPostContent));
        }
        mTvRepliedPost.setAlpha(0.5f);
        mTvRepliedPost.setVisibility(View.VISIBLE);
        mTvRepliedPostAuthor.setText(repliedPostAuthor);
        mTvRepliedPostAuthor.setAlpha(0.5f);
        mTvRepliedPostAuthor.setVisibility(View.VISIBLE);
        mTvRepliedPostDate.setText(DateFuzzyUtil.formatDueDate(repliedPostDate, getActivity(), true));
        mTvRepliedPostDate.setAlpha(0.5f);
        mTvRepliedPostDate.setVisibility(View.VISIBLE);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The body takes focus at once, then two runnables given this fragment are posted 100 ms
        // and 200 ms later on the body view.
        mTvCommentBody.requestFocus();

        mTvCommentBody.postDelayed(new ReplyCommentShortDelayRunnable(this), 100);
        mTvCommentBody.postDelayed(new ReplyCommentLongDelayRunnable(this), 200);
    }

    @Override
    protected void initService()
    {
        super.initService();

        // The handler's id goes with each reply request and it listens for the
        // REPLY_DISCUSSION_POST action; it must exist before the positive button is pressed.
        replyHandler = new ReplyPostServiceHandler(this, null);
        mCoursesService.addHandler(CoursesServiceCallbackActions.REPLY_DISCUSSION_POST, replyHandler);
    }

    @Override
    protected void recycleService()
    {
        super.recycleService();

        // The base class is recycled first, then the same handler instance added in initService is
        // removed.
        mCoursesService.removeHandler(CoursesServiceCallbackActions.REPLY_DISCUSSION_POST, replyHandler);
    }

    @Override
    protected void onPositiveBtnClick()
    {
        super.onPositiveBtnClick();

        updateSubmitState();
    }

    /**
     * Focus is cleared before reading, and the body sent is getText().toString(), the plain
     * characters without span formatting.
     */
    private void updateSubmitState()
    {
        mTvCommentBody.clearFocus();

        String comment = mTvCommentBody.getText().toString();

        DiscussionPostSubmissionBean postSubmissionBean = new DiscussionPostSubmissionBean();
        postSubmissionBean.setBody(comment);
        postSubmissionBean.setIsAnonymous(mAnonymousCheckBox.isChecked());

        // The post bean is the target of the reply; the response is routed back through
        // replyHandler.
        mCoursesService.replyDiscussionPost(replyHandler.getId(), mCourseId, mDiscussionGroupId, mDiscussionId, mPostBean, postSubmissionBean, mContentId);
    }

    @Override
    protected void onLoadingStart()
    {
        mProgress.setText(getString(R.string.student_course_discussions_uploading_add_reply));
    }

    @Override
    protected void onLoadingSuccess()
    {
        // The ordinal of REPLY_POST_SUCCESS is the result code, so reordering that enum changes
        // what the receiver sees.
        finishWithResult(FeatureResultStatus.REPLY_POST_SUCCESS.ordinal(), null);
    }

    @Override
    protected void onLoadingFailed()
    {
        mProgress.setText(getString(R.string.student_course_discussions_thread_failed_to_add_reply));
    }

    /**
     * Static entry point that takes the fragment instance and moves the progress view to its
     * success state; handleReplyFailure does the same for the error state.
     */
    public static void handleReplySuccess(ReplyPostFragment inst)
    {
        inst.showSuccess();
    }

    public static void handleReplyFailure(ReplyPostFragment inst)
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
