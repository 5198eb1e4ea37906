package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Logs the error a background step ended with. 16: resetting the disk-full dialog flag at start.
 */
public final class ErrorHandlerAction implements Action1 {
    public final int type;

    public ErrorHandlerAction(int type) {
        this.type = type;
    }

    @Override
    public final void call(Object error) {
        switch (type) {
            case 16:
                Logr.debug("DiskFullErrorUtil", "error when resetting the disk full dialog flag", (Throwable) error);
                break;
            default:
                Logr.error("ErrorHandlerAction", (Throwable) error);
                break;
        }
    }
}
