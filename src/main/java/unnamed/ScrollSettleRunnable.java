package unnamed;

import android.view.View;

import com.melnofen.android.bbstudentshared.content.fragment.ContentBaseScrollableFragment;
import com.melnofen.android.bbstudentshared.content.fragment.ContentBaseScrollableFragment$ScrollSettlingTouchListener;

/**
 * Runs a moment after the finger lifts: a header left partly shown slides to the nearer end, fully
 * shown or fully hidden. Nothing happens while a finger is down again.
 */
public final class ScrollSettleRunnable implements Runnable {
    // The header states of ContentBaseScrollableFragment: on screen, off screen, settling.
    private static final int STATE_ONSCREEN = 0;
    private static final int STATE_OFFSCREEN = 1;
    private static final int STATE_SETTLING = 2;

    public final ContentBaseScrollableFragment$ScrollSettlingTouchListener listener;
    public final View view;

    public ScrollSettleRunnable(ContentBaseScrollableFragment$ScrollSettlingTouchListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        ContentBaseScrollableFragment fragment = this.listener.fragment;
        if (ContentBaseScrollableFragment$ScrollSettlingTouchListener.isTouching(this.listener)
                || fragment.mHeaderState != STATE_SETTLING || fragment.mHeaderView == null) {
            return;
        }
        int range = ContentBaseScrollableFragment.getScrollRange(fragment);
        // More than half shown slides back in; otherwise it slides out.
        if (fragment.mHeaderView.getTranslationY() > -range / 2f) {
            fragment.mHeaderState = STATE_ONSCREEN;
            fragment.mHeaderView.animate().translationY(0f).setDuration(ContentBaseScrollableFragment.SCROLL_SETTLER_DELAY);
        } else {
            fragment.mHeaderState = STATE_OFFSCREEN;
            fragment.mHeaderView.animate().translationY(-range).setDuration(ContentBaseScrollableFragment.SCROLL_SETTLER_DELAY);
        }
    }
}
