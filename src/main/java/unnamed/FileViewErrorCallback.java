/*
 * Error-handler callback that closes the file view fragment when the handler asks to finish, then
 * returns whatever the base adapter's handleFinish reports.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.bbfileview.FileViewComponentFragment;

public final class FileViewErrorCallback extends SpecialErrorHandler.CallbackAdapter {
    public final FileViewComponentFragment fragment;

    public FileViewErrorCallback(FileViewComponentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override // com.melnofen.android.appkit.exception.SpecialErrorHandler.CallbackAdapter, com.melnofen.android.appkit.exception.SpecialErrorHandler.Callback
    public final boolean handleFinish() {
        // Finishing comes before the super call, so the fragment closes whatever the base returns.
        this.fragment.finish();
        return super.handleFinish();
    }
}
