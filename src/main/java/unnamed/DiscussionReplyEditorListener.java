/*
 * Relays reply-editor events to the response thread fragment held by the controller. Text-change
 * and expand handling are moved onto the UI thread through small dispatch tasks, and raw editor
 * data is ignored.
 */
package unnamed;

import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class DiscussionReplyEditorListener implements UltraDiscussionReplyView.EditorListener {
    public final DiscussionReplyController controller;

    public DiscussionReplyEditorListener(DiscussionReplyController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBbEditorRawData(String rawData) {
    }

    @Override
    public final void onTextChanged(String rawData) {
        // An exception here, for example when a detached fragment's getActivity() returns null, is
        // only logged, so that text update is dropped.
        try {
            this.controller.fragment.getActivity().runOnUiThread(new DispatchTask2(9, this, rawData));
        } catch (Exception e) {
            Logr.error("CourseDiscussionResponseThreadFragment", "Exception caught", e);
        }
    }

    @Override
    public final void onViewExpand() {
        CourseDiscussionResponseThreadFragment fragment = this.controller.fragment;
        try {
            fragment.getActivity().runOnUiThread(new EditorUiTask(5, this));
        } catch (Exception e) {
            // If posting to the UI thread fails, the editor is expanded directly on the calling
            // thread instead.
            fragment.expandUltraBbEditor();
        }
    }

    @Override
    public final void saveDraft(String replyDraft) {
        CourseDiscussionResponseThreadFragment fragment = this.controller.fragment;
        // Queues a UI task, then resets the editor and hides the skeleton, then submits the draft
        // text as a reply to postId with the fragment's title.
        fragment.getActivity().runOnUiThread(new FragmentUiTask(fragment, 1));
        fragment.resetBBEditorReplyView();
        fragment.hideSkeletonDelayed();
        fragment.submitReply(true, 1, false, fragment.title, replyDraft, null, fragment.postId);
    }
}
