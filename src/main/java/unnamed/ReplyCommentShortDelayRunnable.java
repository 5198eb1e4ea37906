package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnofen.android.bblearncourses.fragment.ReplyPostFragment;

/**
 * Shortly after the reply page shows: the keyboard opens for the field that has the focus (the
 * comment field).
 */
public final class ReplyCommentShortDelayRunnable implements Runnable {
    public final ReplyPostFragment fragment;

    public ReplyCommentShortDelayRunnable(ReplyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        View focused = fragment.getActivity().getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
