package unnamed;

import com.melnofen.android.bbfileview.FileViewAllyFragment;

/**
 * Merged runnable chosen by a case number. Case 1: a few seconds after an Ally alternative format
 * was handled, the Ally view accepts the next format request again.
 */
public final class ResetHandledRunnable implements Runnable {
    public final int kind;

    public ResetHandledRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            FileViewAllyFragment.formatHandled = false;
        }
    }
}
