package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import kotlin.jvm.internal.Ref;

/**
 * Merged runnable chosen by a case number, holding a reference that is read when it runs.
 * Case 1: the RWD view's home button opened the landing page; the URI it opened is logged.
 */
public final class ObjectRefRunnable implements Runnable {
    public final int kind;
    public final Ref.ObjectRef<String> ref;

    public ObjectRefRunnable(int kind, Ref.ObjectRef<String> ref) {
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            Logr.debug("FileViewRwdFragmentWithHeaderRemoved", "landing page opened: " + ref.element);
        }
    }
}
