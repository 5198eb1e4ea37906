package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;

/**
 * Layout listener of the tablet message list (Ultra courses): while the soft keyboard covers part
 * of the window the new-message button is hidden, and it comes back when the keyboard closes.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CourseMessagesTabletListFragment fragment;
    /**
     * Set instead of fragment for the change password screen (ChangePasswordComponentFragment):
     * while the keyboard is shown, the focused field is kept in view.
     */
    public final Fragment passwordFragment;

    public GlobalLayoutListener(CourseMessagesTabletListFragment fragment) {
        this.fragment = fragment;
        this.passwordFragment = null;
    }

    public GlobalLayoutListener(Fragment passwordFragment) {
        this.fragment = null;
        this.passwordFragment = passwordFragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (passwordFragment != null) {
            View passwordView = passwordFragment.getView();
            if (passwordView == null || passwordFragment.getActivity() == null) {
                return;
            }
            View root = passwordView.getRootView();
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            View focused = passwordView.findFocus();
            if (focused != null && root.getHeight() - frame.height() > root.getHeight() * 0.15f) {
                Rect focusedRect = new Rect(0, 0, focused.getWidth(), focused.getHeight());
                focused.requestRectangleOnScreen(focusedRect);
            }
            return;
        }
        View view = fragment.getView();
        if (view == null || fragment.getActivity() == null) {
            return;
        }
        View rootView = view.getRootView();
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getHeight();
        // The keyboard is taken as shown when more than 15% of the window is covered.
        boolean keyboardShown = rootHeight - visible.height() > rootHeight * 0.15f;
        if (keyboardShown != fragment.isFabHidden) {
            fragment.isFabHidden = keyboardShown;
            fragment.showFabButton(!keyboardShown);
        }
    }
}
