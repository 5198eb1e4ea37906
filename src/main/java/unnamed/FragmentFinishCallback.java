/*
 * Lets the content attachment viewer fragment close itself when error handling asks to finish,
 * then returns the adapter's handleFinish result.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;

public final class FragmentFinishCallback extends SpecialErrorHandler.CallbackAdapter {
    public final ContentAttachmentViewerFragment fragment;

    public FragmentFinishCallback(ContentAttachmentViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleFinish() {
        this.fragment.finish();
        return super.handleFinish();
    }
}
