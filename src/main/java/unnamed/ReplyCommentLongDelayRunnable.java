package unnamed;

import com.melnofen.android.bblearncourses.fragment.ReplyPostFragment;

/**
 * After the keyboard has opened: the page scrolls past the replied post so the comment field
 * stays in view.
 */
public final class ReplyCommentLongDelayRunnable implements Runnable {
    public final ReplyPostFragment fragment;

    public ReplyCommentLongDelayRunnable(ReplyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.mScrollView != null && fragment.mTvRepliedPostDate != null) {
            fragment.mScrollView.smoothScrollTo(0, fragment.mTvRepliedPostDate.getBottom());
        }
    }
}
