/*
 * Connects the whiteboard's shared-file view to a CollabSessionFragment. The page arrows ask the
 * library cache to share the neighbouring page. Showing or hiding the controls also shows or hides
 * the fragment's page badge.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;
import com.melnofen.android.bblearnshared.collaborate.view.CollabView$CollabSharedFileCallback;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * A shared file on the whiteboard: the arrows share the next or previous page, and the page indicator shows with the controls.
 */
public class SharedFileCallback implements CollabView$CollabSharedFileCallback {

    private final CollabSessionFragment fragment;

    public SharedFileCallback(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSharedFileNextPageClicked() {
        // The arrows act only in share-file mode; outside it a tap is ignored.
        if (fragment.shareFileMode) {
            // The page is not bounded here. From slide 3 the next arrow asks for 4, and the
            // previous arrow asks for 2.
            CollabLibraryCache.getInstance().shareFile(fragment.shareUid, fragment.currentSlide + 1);
        }
    }

    @Override
    public void onSharedFilePreviousPageClicked() {
        if (fragment.shareFileMode) {
            CollabLibraryCache.getInstance().shareFile(fragment.shareUid, fragment.currentSlide - 1);
        }
    }

    @Override
    public void onSharedFilesControlsHidden() {
        fragment.sharedFilesBadge.setVisibility(View.GONE);
    }

    @Override
    public void onSharedFilesControlsRevealed() {
        // The badge text is rebuilt on each reveal from the current and total slide counts.
        fragment.sharedFilesBadge.setText(fragment.getSafeString(com.melnofen.android.collaborate.R.string.bbcollab_whiteboard_page_indication,
                fragment.currentSlide, fragment.totalSlides));
        fragment.sharedFilesBadge.setVisibility(View.VISIBLE);
    }
}
