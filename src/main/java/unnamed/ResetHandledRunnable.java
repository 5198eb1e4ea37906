package unnamed;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.bbfileview.FileViewAllyFragment;

/**
 * Merged runnable chosen by a case number. Case 1: a few seconds after an Ally alternative format
 * was handled, the Ally view accepts the next format request again. Case 3: a second after a row click
 * guarded by Item.clickHandled (ClickDispatcher case 4), rows take clicks again.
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
        } else if (kind == 3) {
            Item.clickHandled = false;
        }
    }
}
