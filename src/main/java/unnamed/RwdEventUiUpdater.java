package unnamed;

import com.melnofen.android.bbfileview.FileViewRWDFragment;
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil;

/**
 * After an event is posted to the RWD page, the bottom bar shows only for the main tab callbacks.
 */
public final class RwdEventUiUpdater implements Runnable {
    public final FileViewRWDFragment fragment;
    public final String callback;

    public RwdEventUiUpdater(FileViewRWDFragment fragment, String callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void run() {
        fragment.showBottomBarMenu(RwdCallbacksUtil.INSTANCE.getMainTabCallbacks().contains(callback));
    }
}
