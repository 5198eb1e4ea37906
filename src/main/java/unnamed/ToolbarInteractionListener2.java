/*
 * Handles taps on the attachment viewer's toolbar by smoothly scrolling the fragment's attachment
 * list to its first row. The tap counts as handled only when that scroll happened.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;

/**
 * Tapping the attachment viewer's toolbar scrolls the attachment list back to its top while the
 * list is shown.
 */
public final class ToolbarInteractionListener2 extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final ContentAttachmentViewerFragment fragment;

    public ToolbarInteractionListener2(ContentAttachmentViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
        // A null list, or one that is INVISIBLE or GONE, is left alone and false reports the tap
        // as unhandled.
        if (fragment.attachmentList != null && fragment.attachmentList.getVisibility() == View.VISIBLE) {
            fragment.attachmentList.smoothScrollToPosition(0);
            return true;
        }
        return false;
    }
}
