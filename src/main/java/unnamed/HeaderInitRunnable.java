package unnamed;

import com.melnofen.android.bbstudentshared.content.fragment.ContentBaseScrollableFragment;

/**
 * Runs once the document header is laid out: the header may then slide up by its own height.
 */
public final class HeaderInitRunnable implements Runnable {
    public final ContentBaseScrollableFragment fragment;

    public HeaderInitRunnable(ContentBaseScrollableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ContentBaseScrollableFragment.setScrollRange(this.fragment, this.fragment.mHeaderView.getHeight());
    }
}
